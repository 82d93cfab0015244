/*
 * Supplies pages to a ViewPager from parallel lists: imgUrls gives each page's image URL, imgs
 * gives the ImageView shown for it, and dataSource gives the carousel record whose uid a tap sends
 * to BianminXqActivity as the "id" extra. The page count follows imgUrls alone, so imgs and
 * dataSource need at least as many entries. Each page's view is its ImageView, which destroyItem
 * removes and isViewFromObject matches by identity.
 */
package com.example.iningke.huijulinyi.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.iningke.huijulinyi.activity.bianmin.BianminXqActivity;
import com.example.iningke.huijulinyi.bean.BianminListBean;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;

import java.util.List;

public class BianminListLunboAdapter extends PagerAdapter {

    private List<String> imgUrls;
    private List<ImageView> imgs;
    private List<BianminListBean.ResultBean.CarouselInfoBean> dataSource;
    private Context context;

    public BianminListLunboAdapter(List<String> imgUrls, List<ImageView> imgs,
                                   Context context, List<BianminListBean.ResultBean.CarouselInfoBean> dataSource) {
        this.imgUrls = imgUrls;
        this.imgs = imgs;
        this.context = context;
        this.dataSource = dataSource;
    }

    @Override
    public int getCount() {
        return imgUrls != null ? imgUrls.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // ImageViews come from the list rather than being created, so instantiating a position
        // again re-adds the same view after destroyItem has removed it.
        ImagLoaderUtils.showImage(imgUrls.get(position), imgs.get(position));
        imgs.get(position).setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(imgs.get(position));
        imgs.get(position).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BianminXqActivity.class);
                // The uid is sent as a String; for example, 42 becomes "42".
                intent.putExtra("id", dataSource.get(position).getUid()+"");
                context.startActivity(intent);
            }
        });
        return imgs.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
