/*
 * Binds the list, back button and title of ZiquListActivity to its fields by resource id, failing
 * with the field's name if the layout lacks any of them, and clears all three on unbind so the
 * activity holds no view references afterward.
 */
package com.example.iningke.huijulinyi.activity.shopping;

import android.view.View;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class ZiquListActivity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.shopping.ZiquListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.btnBack = null;
    target.titleTv = null;
  }
}
