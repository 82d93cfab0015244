/*
 * Binds MyAddressActivity's list, back button, title and queding_btn views by id into the target's
 * fields, and unbind clears them; no click handlers are attached here.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class MyAddressActivity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.my.MyAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    // The queding_btn view is stored in the field named add_btn, so the id and field name differ.
    view = finder.findRequiredView(source, R.id.queding_btn, "field 'add_btn'");
    target.add_btn = finder.castView(view, R.id.queding_btn, "field 'add_btn'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views.
    target.listView = null;
    target.btnBack = null;
    target.titleTv = null;
    target.add_btn = null;
  }
}
