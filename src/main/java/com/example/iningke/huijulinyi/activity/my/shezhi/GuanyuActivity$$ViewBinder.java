/*
 * Binds GuanyuActivity's text, back button and title fields to views in source by resource id,
 * casting each to its field's type. unbind sets all three back to null. Click handling is left to
 * the activity, which sets its own back listener once these fields are filled.
 */
package com.example.iningke.huijulinyi.activity.my.shezhi;

import android.view.View;

import com.example.iningke.huijulinyi.R;

public class GuanyuActivity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.my.shezhi.GuanyuActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guanyu_text, "field 'guanyuText'");
    target.guanyuText = finder.castView(view, R.id.guanyu_text, "field 'guanyuText'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
  }

  @Override public void unbind(T target) {
    target.guanyuText = null;
    target.btnBack = null;
    target.titleTv = null;
  }
}
