/*
 * Binds MyShoppingActivity's back button, title and right-hand title text by id, and nulls them in
 * unbind. It attaches no listeners, because the activity sets its own in initData.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class MyShoppingActivity$$ViewBinder<T extends MyShoppingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    // The layout id common_right_title is stored in the field weifabu, so the field name and the
    // id differ.
    view = finder.findRequiredView(source, R.id.common_right_title, "field 'weifabu'");
    target.weifabu = finder.castView(view, R.id.common_right_title, "field 'weifabu'");
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.weifabu = null;
  }
}
