/*
 * Connects RuzhuDh2Activity's fields to the views in its layout. bind looks up each required id,
 * casts it into the matching field, and gives the back button a click listener that calls the
 * activity's onClick. unbind nulls every field that bind set. Only the back button gets a listener
 * here, so the other rows and the confirm button get none from this class.
 */
package com.example.iningke.huijulinyi.activity.my.rzdh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.iningke.huijulinyi.R;

public class RuzhuDh2Activity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.my.rzdh.RuzhuDh2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the onClick method, so a missing btnBack is
    // reported against both bindings.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    // ButterKnife's debouncing listener passes the click to target.onClick, which switches on the
    // view id. target is final so the anonymous class can capture it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The local view variable is reused for each lookup. Only btnBack received a listener, so the
    // later views are merely cast and stored.
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.xuanze_leixing_linear, "field 'xuanzeLeixingLinear'");
    target.xuanzeLeixingLinear = finder.castView(view, R.id.xuanze_leixing_linear, "field 'xuanzeLeixingLinear'");
    view = finder.findRequiredView(source, R.id.xuanze_address_linear, "field 'xuanzeAddressLinear'");
    target.xuanzeAddressLinear = finder.castView(view, R.id.xuanze_address_linear, "field 'xuanzeAddressLinear'");
    view = finder.findRequiredView(source, R.id.xuanzeQuyu_linear, "field 'xuanzeQuyuLinear'");
    target.xuanzeQuyuLinear = finder.castView(view, R.id.xuanzeQuyu_linear, "field 'xuanzeQuyuLinear'");
    view = finder.findRequiredView(source, R.id.xuanzeQuyu_text, "field 'xuanzeQuyu_text'");
    target.xuanzeQuyu_text = finder.castView(view, R.id.xuanzeQuyu_text, "field 'xuanzeQuyu_text'");
    view = finder.findRequiredView(source, R.id.hangye_text, "field 'hangye_text'");
    target.hangye_text = finder.castView(view, R.id.hangye_text, "field 'hangye_text'");
    view = finder.findRequiredView(source, R.id.queding_btn, "field 'queding_btn'");
    target.queding_btn = finder.castView(view, R.id.queding_btn, "field 'queding_btn'");
    view = finder.findRequiredView(source, R.id.shangjiaName, "field 'shangjiaName'");
    target.shangjiaName = finder.castView(view, R.id.shangjiaName, "field 'shangjiaName'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.dingwei_text, "field 'dingweiText'");
    target.dingweiText = finder.castView(view, R.id.dingwei_text, "field 'dingweiText'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tupian_btn, "field 'tupian_btn'");
    target.tupian_btn = finder.castView(view, R.id.tupian_btn, "field 'tupian_btn'");
  }

  /**
   * Clears the fifteen fields that bind assigned, so the activity keeps no view references after
   * unbinding. The listener set on the back button view is left in place.
   */
  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.xuanzeLeixingLinear = null;
    target.xuanzeAddressLinear = null;
    target.xuanzeQuyuLinear = null;
    target.xuanzeQuyu_text = null;
    target.hangye_text = null;
    target.queding_btn = null;
    target.shangjiaName = null;
    target.name = null;
    target.phone = null;
    target.dingweiText = null;
    target.content = null;
    target.gridView = null;
    target.tupian_btn = null;
  }
}
