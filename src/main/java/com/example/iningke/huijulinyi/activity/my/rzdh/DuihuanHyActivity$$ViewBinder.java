/*
 * Wires DuihuanHyActivity's back button, title text and list view to their layout ids when bind
 * runs, and clears the same three fields in unbind. No listeners are attached here, because the
 * activity sets its own in initData.
 */
package com.example.iningke.huijulinyi.activity.my.rzdh;

import android.view.View;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class DuihuanHyActivity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.my.rzdh.DuihuanHyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.zhiye_listView, "field 'zhiye_listView'");
    target.zhiye_listView = finder.castView(view, R.id.zhiye_listView, "field 'zhiye_listView'");
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.zhiye_listView = null;
  }
}
