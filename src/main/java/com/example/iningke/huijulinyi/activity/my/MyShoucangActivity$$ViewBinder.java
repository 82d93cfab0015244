/*
 * Binds MyShoucangActivity's title text and back button by id, and clears both in unbind. The
 * activity's other views, such as the radio group, are looked up in its own code.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class MyShoucangActivity$$ViewBinder<T extends MyShoucangActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.btnBack = null;
  }
}
