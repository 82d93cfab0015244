/*
 * Finds the back button, title text and list view by id in the given source, casts each to its
 * field's type and stores it on the activity; a missing view fails with the quoted field name.
 * Unbind clears the same three fields.
 */
package com.example.iningke.huijulinyi.activity.my.ruzhugg;

import android.view.View;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class GgHyActivity$$ViewBinder<T extends GgHyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.zhiye_listView, "field 'zhiye_listView'");
    target.zhiye_listView = finder.castView(view, R.id.zhiye_listView, "field 'zhiye_listView'");
  }

  /**
   * After this the activity holds no references to its views, so any later use of these fields in
   * it gets null.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.zhiye_listView = null;
  }
}
