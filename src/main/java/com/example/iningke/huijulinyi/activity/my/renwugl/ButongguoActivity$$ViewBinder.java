/*
 * Attaches ButongguoActivity's four annotated fields to views in its layout by resource id,
 * casting each view to its declared type. Each view is required, so a missing id or a mismatched
 * type makes bind fail with the quoted field name, and fields assigned before that point stay set.
 */
package com.example.iningke.huijulinyi.activity.my.renwugl;

import android.view.View;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class ButongguoActivity$$ViewBinder<T extends ButongguoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yuanyin_edit, "field 'yuanyinEdit'");
    target.yuanyinEdit = finder.castView(view, R.id.yuanyin_edit, "field 'yuanyinEdit'");
    view = finder.findRequiredView(source, R.id.queding_btn, "field 'quedingBtn'");
    target.quedingBtn = finder.castView(view, R.id.queding_btn, "field 'quedingBtn'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
  }

  /**
   * Clears the same four fields so the activity holds no views afterwards; no lookups run here.
   */
  @Override public void unbind(T target) {
    target.yuanyinEdit = null;
    target.quedingBtn = null;
    target.btnBack = null;
    target.titleTv = null;
  }
}
