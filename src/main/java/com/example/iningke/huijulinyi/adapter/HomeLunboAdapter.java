/*
 * Supplies home carousel pages to a ViewPager. Each page shows imgUrls[i] in imgs[i] and, when
 * tapped, opens a screen chosen by webUrls[i]. The item type string picks the target: "1" sends
 * the whole bean to HomeLunboActivity, "2" sends the item id to BianminXqActivity, and "3" sends
 * the id with a "shoucang" entry to RenwuXqActivity. Counts follow imgUrls alone, so the other two
 * lists need at least as many entries.
 */
package com.example.iningke.huijulinyi.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.iningke.huijulinyi.activity.bianmin.BianminXqActivity;
import com.example.iningke.huijulinyi.activity.home.HomeLunboActivity;
import com.example.iningke.huijulinyi.activity.renwu.RenwuXqActivity;
import com.example.iningke.huijulinyi.bean.HomeListBean;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;

import java.util.List;

public class HomeLunboAdapter extends PagerAdapter {

    private List<String> imgUrls;
    private List<ImageView> imgs;
    private List<HomeListBean.ResultBean.LunboInfoBean> webUrls;

    public HomeLunboAdapter(List<String> imgUrls, List<ImageView> imgs,
                            List<HomeListBean.ResultBean.LunboInfoBean> webUrls) {
        this.imgUrls = imgUrls;
        this.imgs = imgs;
        this.webUrls = webUrls;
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
        ImagLoaderUtils.showImage(imgUrls.get(position), imgs.get(position));
        imgs.get(position).setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(imgs.get(position));
        imgs.get(position).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // equals is called on the literal, so a null item type doesn't throw; a type other
                // than "1", "2" or "3" makes the tap do nothing.
                if("1".equals(webUrls.get(position).getItemType())){
                    // The Intent is built from the container's Context, so this adapter keeps no
                    // Context field.
                    Intent intent = new Intent(container.getContext(), HomeLunboActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean",webUrls.get(position));
                    // For types 1 and 3 the extras travel inside a Bundle stored under "data",
                    // while type 2 puts "id" directly on the Intent, so each target screen reads a
                    // different shape.
                    intent.putExtra("data",bundle);
                    container.getContext().startActivity(intent);
                }else if("2".equals(webUrls.get(position).getItemType())){
                    Intent intent = new Intent(container.getContext(), BianminXqActivity.class);
                    intent.putExtra("id", webUrls.get(position).getItemId()+"");
                    container.getContext().startActivity(intent);
                }else if("3".equals(webUrls.get(position).getItemType())){
                    Bundle bundle = new Bundle();
                    // Example: itemId 7 is sent as id "7".
                    bundle.putString("id", webUrls.get(position).getItemId()+"");
                    bundle.putString("shoucang","");
                    Intent intent = new Intent(container.getContext(), RenwuXqActivity.class);
                    intent.putExtra("data",bundle);
                    container.getContext().startActivity(intent);

                }

            }
        });
        return imgs.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
