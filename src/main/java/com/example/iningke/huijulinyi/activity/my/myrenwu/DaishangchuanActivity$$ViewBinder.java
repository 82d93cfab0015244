/*
 * Binds the views of DaishangchuanActivity's layout to its fields through ButterKnife. bind looks
 * up each id in source, casts the view to the field's type and stores it on target. unbind sets
 * the same nine fields back to null.
 */
package com.example.iningke.huijulinyi.activity.my.myrenwu;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class DaishangchuanActivity$$ViewBinder<T extends DaishangchuanActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// findRequiredView throws with the given description when the id is absent from source, so
		// each of these views must exist in the layout. castView throws in the same way if the
		// view is not of the field's type.
		view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
		target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
		view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
		target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
		// The common_right_img view is stored under the field name renwuxinxi, so here the id and
		// the field name differ.
		view = finder.findRequiredView(
				source, R.id.common_right_img, "field 'renwuxinxi'");
		target.renwuxinxi = finder.castView(view, R.id.common_right_img, "field 'renwuxinxi'");
		view = finder.findRequiredView(source, R.id.tupian_btn, "field 'tupian_btn'");
		target.tupian_btn = finder.castView(view, R.id.tupian_btn, "field 'tupian_btn'");
		view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
		target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
		view = finder.findRequiredView(source, R.id.price, "field 'price'");
		target.price = finder.castView(view, R.id.price, "field 'price'");
		view = finder.findRequiredView(source, R.id.leixing, "field 'leixing'");
		target.leixing = finder.castView(view, R.id.leixing, "field 'leixing'");
		view = finder.findRequiredView(source, R.id.title, "field 'title'");
		target.title = finder.castView(view, R.id.title, "field 'title'");
		view = finder.findRequiredView(source, R.id.queding_btn, "field 'quedingBtn'");
		target.quedingBtn = finder.castView(view, R.id.queding_btn, "field 'quedingBtn'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the fields drops the activity's references to its views, so any use of them
		// after unbind sees null.
		target.btnBack = null;
		target.titleTv = null;
		target.renwuxinxi = null;
		target.tupian_btn = null;
		target.gridView = null;
		target.price = null;
		target.leixing = null;
		target.title = null;
		target.quedingBtn = null;
	}
}
