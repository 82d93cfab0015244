/*
 * Binds DaishenheActivity's fifteen view fields to the matching ids in its layout through
 * ButterKnife. bind finds each view in source, casts it to the field's type and assigns it to
 * target, and unbind sets all the same fields to null. Every view field the activity reads in
 * initData and setView is assigned here.
 */
package com.example.iningke.huijulinyi.activity.my.myrenwu;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class DaishenheActivity$$ViewBinder<T extends DaishenheActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// findRequiredView throws with the quoted description when the id is missing from source,
		// and castView throws if the view is not of the field's type. So each of these ids must
		// exist in the layout with a matching widget type.
		view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
		target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
		view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
		target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
		// The common_right_img id is stored in the field named renwuxinxi.
		view = finder.findRequiredView(
				source, R.id.common_right_img, "field 'renwuxinxi'");
		target.renwuxinxi = finder.castView(view, R.id.common_right_img, "field 'renwuxinxi'");
		view = finder.findRequiredView(source, R.id.zhuangtaiTab, "field 'zhuangtaiTab'");
		target.zhuangtaiTab = finder.castView(view, R.id.zhuangtaiTab, "field 'zhuangtaiTab'");
		view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
		target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
		view = finder.findRequiredView(source, R.id.daishenhe_btn, "field 'daishenheBtn'");
		target.daishenheBtn = finder.castView(view, R.id.daishenhe_btn, "field 'daishenheBtn'");
		// The activity switches the visibility of yiwancheng_linear and of the yishixiao_f and
		// yishixiao_t pair according to the task's type, so all three are bound whether or not
		// they are shown at first.
		view = finder.findRequiredView(source, R.id.yiwancheng_linear, "field 'yiwanchengLinear'");
		target.yiwanchengLinear = finder.castView(view, R.id.yiwancheng_linear, "field 'yiwanchengLinear'");
		view = finder.findRequiredView(source, R.id.yishixiao_f, "field 'yishixiao_f'");
		target.yishixiao_f = finder.castView(view, R.id.yishixiao_f, "field 'yishixiao_f'");
		view = finder.findRequiredView(source, R.id.yishixiao_t, "field 'yishixiao_t'");
		target.yishixiao_t = finder.castView(view, R.id.yishixiao_t, "field 'yishixiao_t'");
		view = finder.findRequiredView(source, R.id.shangchuanTime, "field 'shangchuanTime'");
		target.shangchuanTime = finder.castView(view, R.id.shangchuanTime, "field 'shangchuanTime'");
		view = finder.findRequiredView(source, R.id.price, "field 'price'");
		target.price = finder.castView(view, R.id.price, "field 'price'");
		view = finder.findRequiredView(source, R.id.leixing, "field 'leixing'");
		target.leixing = finder.castView(view, R.id.leixing, "field 'leixing'");
		view = finder.findRequiredView(source, R.id.title, "field 'title'");
		target.title = finder.castView(view, R.id.title, "field 'title'");
		// Two separate delete buttons are bound, and the activity wires each one to a delete
		// request with a different second argument.
		view = finder.findRequiredView(source, R.id.shanchu_btn1, "field 'shanchuBtn1'");
		target.shanchuBtn1 = finder.castView(view, R.id.shanchu_btn1, "field 'shanchuBtn1'");
		view = finder.findRequiredView(source, R.id.shanchu_btn2, "field 'shanchuBtn2'");
		target.shanchuBtn2 = finder.castView(view, R.id.shanchu_btn2, "field 'shanchuBtn2'");
	}

	@Override
	public void unbind(T target) {
		// Nulling each field releases the views; this list matches the fifteen assignments in
		// bind.
		target.btnBack = null;
		target.titleTv = null;
		target.renwuxinxi = null;
		target.zhuangtaiTab = null;
		target.gridView = null;
		target.daishenheBtn = null;
		target.yiwanchengLinear = null;
		target.yishixiao_f = null;
		target.yishixiao_t = null;
		target.shangchuanTime = null;
		target.price = null;
		target.leixing = null;
		target.title = null;
		target.shanchuBtn1 = null;
		target.shanchuBtn2 = null;
	}
}
