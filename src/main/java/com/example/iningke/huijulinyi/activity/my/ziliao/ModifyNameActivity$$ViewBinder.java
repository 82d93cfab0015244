/*
 * Binds the four views that ModifyNameActivity declares with @Bind to its fields, looking each up
 * by resource id in the given source and casting it to the field's type, and clears them again on
 * unbind. Each lookup is required, so a layout lacking any of these ids fails at bind time with a
 * message naming the field instead of leaving a null field.
 */
package com.example.iningke.huijulinyi.activity.my.ziliao;

import android.view.View;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class ModifyNameActivity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.my.ziliao.ModifyNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.queding_btn, "field 'quedingBtn'");
    target.quedingBtn = finder.castView(view, R.id.queding_btn, "field 'quedingBtn'");
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.userName = null;
    target.quedingBtn = null;
  }
}
