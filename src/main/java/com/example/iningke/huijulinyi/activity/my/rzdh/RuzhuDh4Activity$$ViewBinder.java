/*
 * Connects RuzhuDh4Activity's annotated view fields to the views of its inflated layout and wires
 * two click handlers. bind looks up each view in source by resource id, casts it to the field's
 * type and stores it on target. The btnBack and queding_btn views also get a click listener that
 * forwards to target.onClick, which tells them apart by id. unbind sets every field back to null,
 * so bind must run before the activity touches these fields, and unbind only once it is done with
 * them.
 */
package com.example.iningke.huijulinyi.activity.my.rzdh;

import android.view.View;

import com.example.iningke.huijulinyi.R;

public class RuzhuDh4Activity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.my.rzdh.RuzhuDh4Activity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so every id bound here must exist in the layout behind source. The description names both a
    // field and a method because this view feeds both.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    // The debouncing listener drops a click that arrives too soon after one it has just handled,
    // and otherwise hands the clicked view on to target.onClick.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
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
    // Same pattern as btnBack: queding_btn is stored and also routed to the shared onClick, where
    // its id selects the branch that passes price on.
    view = finder.findRequiredView(source, R.id.queding_btn, "field 'queding_btn' and method 'onClick'");
    target.queding_btn = finder.castView(view, R.id.queding_btn, "field 'queding_btn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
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
   * Clears all fifteen fields set in bind, in the same order, so the activity keeps no reference
   * to the views afterwards. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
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
