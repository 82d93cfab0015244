/*
 * Shows a list of images as ViewPager pages; tapping any page opens BigPic2Activity with the whole
 * URL list under "list" and the tapped index under "post". The page count follows imgUrls, and
 * each page is the ImageView already built at the same index.
 */
package com.example.iningke.huijulinyi.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.iningke.huijulinyi.view.BigPic2Activity;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class LunboViewPagerAdapter extends PagerAdapter {

	private List<String> imgUrls;
	private List<ImageView> imgs;
	private Context context;

	public LunboViewPagerAdapter(List<String> imgUrls, List<ImageView> imgs, Context context) {
		this.imgUrls = imgUrls;
		this.imgs = imgs;
		this.context = context;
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
		ImagLoaderUtils.showImage(imgUrls.get(position),imgs.get(position));
		// CENTER_CROP fills the page and trims any overflow, unlike the FIT_XY stretch used by the
		// other carousels.
		imgs.get(position).setScaleType(ImageView.ScaleType.CENTER_CROP);
		container.addView(imgs.get(position));
		imgs.get(position).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(container.getContext(), BigPic2Activity.class);
				// The cast needs imgUrls to be an ArrayList; any other List implementation throws
				// ClassCastException when a page is tapped.
				intent.putStringArrayListExtra("list",(ArrayList<String>)imgUrls);
				intent.putExtra("post",position);
				container.getContext().startActivity(intent);
			}
		});
		return imgs.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
