/*
 * Connects Faxinxi2Activity's view fields to the views in its layout and sends their taps to the
 * activity. bind runs once against a source view hierarchy. For each id it looks up the required
 * view, casts it to the field's type and stores it on the target. Six of the views (back,
 * category, region, address, image button and confirm) also get a click listener. Every one of
 * those listeners calls the same target.onClick, so the activity's switch on the view id decides
 * what each tap does. unbind clears every field it set, so the activity stops holding references
 * to the views.
 */
package com.example.iningke.huijulinyi.activity.my.xinxi;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.iningke.huijulinyi.R;

public class Faxinxi2Activity$$ViewBinder<T extends Faxinxi2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup runs in a fixed order and is required, so a layout missing any one of these ids
   * makes bind fail before the activity can use the view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the onClick method, so an error for this id
    // says which binding needed it.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    // The listener is a ButterKnife debouncing listener that guards against repeated taps. It
    // passes the tapped view on, so onClick can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // titleTv is display-only, so it gets a field but no listener; the same holds for each lookup
    // whose description names only a field.
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.xuanze_leixing_linear, "field 'xuanzeLeixingLinear' and method 'onClick'");
    target.xuanzeLeixingLinear = finder.castView(view, R.id.xuanze_leixing_linear, "field 'xuanzeLeixingLinear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.xuanze_quyu_linear, "field 'xuanzeQuyuLinear' and method 'onClick'");
    target.xuanzeQuyuLinear = finder.castView(view, R.id.xuanze_quyu_linear, "field 'xuanzeQuyuLinear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.xuanze_address_linear, "field 'xuanzeAddressLinear' and method 'onClick'");
    target.xuanzeAddressLinear = finder.castView(view, R.id.xuanze_address_linear, "field 'xuanzeAddressLinear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.hangye_text, "field 'hangye_text'");
    target.hangye_text = finder.castView(view, R.id.hangye_text, "field 'hangye_text'");
    // tupian_btn opens the image selector through onClick.
    view = finder.findRequiredView(source, R.id.tupian_btn, "field 'tupian_btn' and method 'onClick'");
    target.tupian_btn = finder.castView(view, R.id.tupian_btn, "field 'tupian_btn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.zhiding_linear, "field 'zhiding_linear'");
    target.zhiding_linear = finder.castView(view, R.id.zhiding_linear, "field 'zhiding_linear'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.address_text, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.address_text, "field 'addressText'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.dingwei_text, "field 'dingweiText'");
    target.dingweiText = finder.castView(view, R.id.dingwei_text, "field 'dingweiText'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    // quedingBtn is the submit button, which onClick checks and then uses to send the edit
    // request.
    view = finder.findRequiredView(source, R.id.queding_btn, "field 'quedingBtn' and method 'onClick'");
    target.quedingBtn = finder.castView(view, R.id.queding_btn, "field 'quedingBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * unbind nulls all seventeen fields that bind assigned, in the same order, and leaves the click
   * listeners on the views themselves.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.xuanzeLeixingLinear = null;
    target.xuanzeQuyuLinear = null;
    target.xuanzeAddressLinear = null;
    target.hangye_text = null;
    target.tupian_btn = null;
    target.time = null;
    target.zhiding_linear = null;
    target.gridView = null;
    target.addressText = null;
    target.title = null;
    target.name = null;
    target.phone = null;
    target.dingweiText = null;
    target.content = null;
    target.quedingBtn = null;
  }
}
