/*
 * Looks up each view the activity needs by its resource id in the source and casts it to the
 * field's declared type. It then stores the view on the target, and unbind clears those same
 * fields again. bind has to run before the activity reads any of these fields. After unbind they
 * are null, so the target no longer refers to the views.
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

public class WeitongguoActivity$$ViewBinder<T extends WeitongguoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is missing from the
    // source, so all fourteen views must exist in the layout that is bound.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    // The view with id common_right_img is stored in the field renwuxinxi. Because the id and the
    // field name differ, renaming either one means changing both the description string and the
    // assignment.
    view = finder.findRequiredView(source, R.id.common_right_img, "field 'renwuxinxi'");
    target.renwuxinxi = finder.castView(view, R.id.common_right_img, "field 'renwuxinxi'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.leixing, "field 'leixing'");
    target.leixing = finder.castView(view, R.id.leixing, "field 'leixing'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.shensu_btn, "field 'shensuBtn'");
    target.shensuBtn = finder.castView(view, R.id.shensu_btn, "field 'shensuBtn'");
    view = finder.findRequiredView(source, R.id.cuowu_text, "field 'cuowuText'");
    target.cuowuText = finder.castView(view, R.id.cuowu_text, "field 'cuowuText'");
    view = finder.findRequiredView(source, R.id.cuowu_time, "field 'cuowuTime'");
    target.cuowuTime = finder.castView(view, R.id.cuowu_time, "field 'cuowuTime'");
    view = finder.findRequiredView(source, R.id.weitongguo_linear, "field 'weitongguoLinear'");
    target.weitongguoLinear = finder.castView(view, R.id.weitongguo_linear, "field 'weitongguoLinear'");
    view = finder.findRequiredView(source, R.id.queding_btn, "field 'quedingBtn'");
    target.quedingBtn = finder.castView(view, R.id.queding_btn, "field 'quedingBtn'");
    view = finder.findRequiredView(source, R.id.shangchuanTime, "field 'shangchuanTime'");
    target.shangchuanTime = finder.castView(view, R.id.shangchuanTime, "field 'shangchuanTime'");
    // The GridView here is the grid whose column count and width the activity resets each time its
    // image list changes.
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tupian_btn, "field 'tupian_btn'");
    target.tupian_btn = finder.castView(view, R.id.tupian_btn, "field 'tupian_btn'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order they were bound. From here until bind runs again, the
    // activity must not touch any of these views.
    target.btnBack = null;
    target.titleTv = null;
    target.renwuxinxi = null;
    target.price = null;
    target.leixing = null;
    target.title = null;
    target.shensuBtn = null;
    target.cuowuText = null;
    target.cuowuTime = null;
    target.weitongguoLinear = null;
    target.quedingBtn = null;
    target.shangchuanTime = null;
    target.gridView = null;
    target.tupian_btn = null;
  }
}
