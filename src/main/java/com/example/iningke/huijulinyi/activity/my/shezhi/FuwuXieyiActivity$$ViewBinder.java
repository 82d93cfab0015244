/*
 * Binds FuwuXieyiActivity's back button, title and web view fields to views in source by resource
 * id, casting each to its field's type. unbind sets all three back to null. No listeners are set
 * here, so the activity attaches its own back handler in initData, after bind has filled the
 * fields.
 */
package com.example.iningke.huijulinyi.activity.my.shezhi;

import android.view.View;

import com.example.iningke.huijulinyi.R;

public class FuwuXieyiActivity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.my.shezhi.FuwuXieyiActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.webView = null;
  }
}
