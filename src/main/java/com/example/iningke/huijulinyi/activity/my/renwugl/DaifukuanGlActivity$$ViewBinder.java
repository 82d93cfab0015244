/*
 * Connects a DaifukuanGlActivity's view fields to the views in its layout. bind looks up each
 * required view in source by resource id, casts it to the field's type and stores it on the
 * target. unbind sets the same fourteen fields back to null. bind must run once the layout views
 * exist in source and before any code reads these fields; unbind should come last, after which the
 * fields can no longer be used.
 */
package com.example.iningke.huijulinyi.activity.my.renwugl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class DaifukuanGlActivity$$ViewBinder<T extends DaifukuanGlActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds the view by id and casts it to the field's declared type. The quoted
   * text names the field in ButterKnife's error when a required id is missing from source or the
   * view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    // The id and the field name differ here: the queding_btn view is stored in zhifu_btn. The same
    // holds for price, which goes into priceText.
    view = finder.findRequiredView(source, R.id.queding_btn, "field 'zhifu_btn'");
    target.zhifu_btn = finder.castView(view, R.id.queding_btn, "field 'zhifu_btn'");
    view = finder.findRequiredView(source, R.id.zhuangtaiTab, "field 'zhuangtaiTab'");
    target.zhuangtaiTab = finder.castView(view, R.id.zhuangtaiTab, "field 'zhuangtaiTab'");
    view = finder.findRequiredView(source, R.id.danhao_text, "field 'danhaoText'");
    target.danhaoText = finder.castView(view, R.id.danhao_text, "field 'danhaoText'");
    view = finder.findRequiredView(source, R.id.price, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.price, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.suoxuRenshu_text, "field 'suoxuRenshuText'");
    target.suoxuRenshuText = finder.castView(view, R.id.suoxuRenshu_text, "field 'suoxuRenshuText'");
    view = finder.findRequiredView(source, R.id.zhifayu_text, "field 'zhifayuText'");
    target.zhifayuText = finder.castView(view, R.id.zhifayu_text, "field 'zhifayuText'");
    view = finder.findRequiredView(source, R.id.weixinhao_text, "field 'weixinhaoText'");
    target.weixinhaoText = finder.castView(view, R.id.weixinhao_text, "field 'weixinhaoText'");
    view = finder.findRequiredView(source, R.id.tuiguang_text, "field 'tuiguangText'");
    target.tuiguangText = finder.castView(view, R.id.tuiguang_text, "field 'tuiguangText'");
    view = finder.findRequiredView(source, R.id.daishenhe_linear, "field 'daishenhe_linear'");
    target.daishenhe_linear = finder.castView(view, R.id.daishenhe_linear, "field 'daishenhe_linear'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds the views once they are
   * released.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.zhifu_btn = null;
    target.zhuangtaiTab = null;
    target.danhaoText = null;
    target.priceText = null;
    target.state = null;
    target.title = null;
    target.address = null;
    target.suoxuRenshuText = null;
    target.zhifayuText = null;
    target.weixinhaoText = null;
    target.tuiguangText = null;
    target.daishenhe_linear = null;
  }
}
