/*
 * Shows a swipeable pager with one full-screen page per URL in imgUrls. initData must fill imgUrls
 * before it sets the adapter, because the adapter reads that same list for its page count and for
 * each page's URL. Each page is a new ImageView loaded through ImagLoaderUtils. The pager adds
 * each page in instantiateItem and removes it again in destroyItem.
 */
package com.example.iningke.huijulinyi.view;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures of the String list extra "list", opened at the int extra "post"; tapping a
 * picture closes the screen.
 */
public class BigPic2Activity extends HuijuLinyiActivity {
    ViewPager viewPager;
    /**
     * Shared with the adapter. It is filled once in initData and is empty when the intent carries
     * no list.
     */
    List<String> imgUrls = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_bigpic2;
    }

    @Override
    public void initView() {
        viewPager = (ViewPager) findViewById(R.id.bigpic_viewPager);
    }

    @Override
    public void initData() {
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        if (list != null) {
            imgUrls.addAll(list);
        }
        viewPager.setAdapter(new BigPicAdapter());
        int post = getIntent().getIntExtra("post", 0);
        // A position outside 0..size-1 is ignored and the pager stays on its first page. The
        // default 0 with an empty list is one such case.
        if (post >= 0 && post < imgUrls.size()) {
            viewPager.setCurrentItem(post);
        }
    }

    class BigPicAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imgUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ImageView itself, returned from instantiateItem, so an
            // identity check is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            // FIT_CENTER scales the whole picture to fit the page without cropping it.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImagLoaderUtils.showImage(imgUrls.get(position), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the ImageView that instantiateItem returned for this position.
            container.removeView((View) object);
        }
    }
}
