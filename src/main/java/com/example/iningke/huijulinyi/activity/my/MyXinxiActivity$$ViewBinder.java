/*
 * Binds MyXinxiActivity's back button, title text and pull-to-refresh list by id, and nulls all
 * three in unbind. No click handlers are attached here, because the activity sets the back
 * button's listener itself.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class MyXinxiActivity$$ViewBinder<T extends MyXinxiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.listView = null;
  }
}
