/*
 * Binds RuzhuDh3Activity's fifteen view fields to views in its layout and sends clicks on six of
 * them to its onClick, then clears those fields again. bind looks each id up in source through
 * finder, casts it and stores it in target, and attaches a listener to the clickable ones. unbind
 * nulls the same fields, so it belongs after bind, once the views are no longer needed.
 */
package com.example.iningke.huijulinyi.activity.my.rzdh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.iningke.huijulinyi.R;

public class RuzhuDh3Activity$$ViewBinder<T extends RuzhuDh3Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    // DebouncingOnClickListener drops further clicks until the main thread resets it, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares target.onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    // titleTv only displays text, so it is bound without a listener.
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.xuanze_leixing_linear, "field 'xuanzeLeixingLinear' and method 'onClick'");
    target.xuanzeLeixingLinear = finder.castView(view, R.id.xuanze_leixing_linear, "field 'xuanzeLeixingLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xuanze_address_linear, "field 'xuanzeAddressLinear' and method 'onClick'");
    target.xuanzeAddressLinear = finder.castView(view, R.id.xuanze_address_linear, "field 'xuanzeAddressLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xuanzeQuyu_linear, "field 'xuanzeQuyuLinear' and method 'onClick'");
    target.xuanzeQuyuLinear = finder.castView(view, R.id.xuanzeQuyu_linear, "field 'xuanzeQuyuLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text and input views here are read and filled by the activity but take no clicks.
    view = finder.findRequiredView(source, R.id.xuanzeQuyu_text, "field 'xuanzeQuyu_text'");
    target.xuanzeQuyu_text = finder.castView(view, R.id.xuanzeQuyu_text, "field 'xuanzeQuyu_text'");
    view = finder.findRequiredView(source, R.id.hangye_text, "field 'hangye_text'");
    target.hangye_text = finder.castView(view, R.id.hangye_text, "field 'hangye_text'");
    view = finder.findRequiredView(source, R.id.queding_btn, "field 'queding_btn' and method 'onClick'");
    target.queding_btn = finder.castView(view, R.id.queding_btn, "field 'queding_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The photo button is the last binding; its clicks open the image selector through the same
    // onClick.
    view = finder.findRequiredView(source, R.id.tupian_btn, "field 'tupian_btn' and method 'onClick'");
    target.tupian_btn = finder.castView(view, R.id.tupian_btn, "field 'tupian_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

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
