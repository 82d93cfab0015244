/*
 * Looks up the views SignupActivity needs by resource id and casts each into its field. Only
 * code_btn and queding_btn get click handlers, both routed to the activity's onClick. btnBack is
 * bound as a field only, so its click behaviour is set by the activity itself. unbind nulls all
 * eight fields again so the activity no longer holds the views.
 */
package com.example.iningke.huijulinyi.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.iningke.huijulinyi.R;

public class SignupActivity$$ViewBinder<T extends SignupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    // The field codeEdit is bound from the id code_edit, so the name and the id differ.
    view = finder.findRequiredView(source, R.id.code_edit, "field 'codeEdit'");
    target.codeEdit = finder.castView(view, R.id.code_edit, "field 'codeEdit'");
    view = finder.findRequiredView(source, R.id.code_btn, "field 'code_btn' and method 'onClick'");
    target.code_btn = finder.castView(view, R.id.code_btn, "field 'code_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pass1, "field 'pass1'");
    target.pass1 = finder.castView(view, R.id.pass1, "field 'pass1'");
    view = finder.findRequiredView(source, R.id.pass2, "field 'pass2'");
    target.pass2 = finder.castView(view, R.id.pass2, "field 'pass2'");
    view = finder.findRequiredView(source, R.id.queding_btn, "field 'quedingBtn' and method 'onClick'");
    target.quedingBtn = finder.castView(view, R.id.queding_btn, "field 'quedingBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is attached here. SignupActivity sets its own finish listener in initData.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
  }

  @Override public void unbind(T target) {
    target.phone = null;
    target.codeEdit = null;
    target.code_btn = null;
    target.pass1 = null;
    target.pass2 = null;
    target.quedingBtn = null;
    target.btnBack = null;
    target.titleTv = null;
  }
}
