/*
 * Connects MyAccountAcitivity to its layout: bind looks up each required view by id in source,
 * casts it into the matching target field and routes three buttons' clicks to target.onClick, and
 * unbind clears those fields. bind must run before the activity uses any of these fields.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.iningke.huijulinyi.R;

public class MyAccountAcitivity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.my.MyAccountAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout lacking
    // btnBack stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.duihuan_btn, "field 'duihuanBtn' and method 'onClick'");
    target.duihuanBtn = finder.castView(view, R.id.duihuan_btn, "field 'duihuanBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.shouru_radio, "field 'shouruRadio'");
    target.shouruRadio = finder.castView(view, R.id.shouru_radio, "field 'shouruRadio'");
    view = finder.findRequiredView(source, R.id.zhichu_radio, "field 'zhichuRadio'");
    target.zhichuRadio = finder.castView(view, R.id.zhichu_radio, "field 'zhichuRadio'");
    // tixian_btn has no field on the target; it is looked up only to attach the click forwarder.
    view = finder.findRequiredView(source, R.id.tixian_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields set in bind are cleared; the click listeners stay on the views.
    target.btnBack = null;
    target.duihuanBtn = null;
    target.price = null;
    target.shouruRadio = null;
    target.zhichuRadio = null;
  }
}
