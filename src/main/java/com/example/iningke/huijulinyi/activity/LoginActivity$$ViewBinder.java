/*
 * Connects the seven view fields of LoginActivity to views in its layout. bind finds each view in
 * source by resource ID through the finder and casts it to the field's type. unbind sets the same
 * fields back to null.
 */
package com.example.iningke.huijulinyi.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class LoginActivity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the ID is absent from source, and the quoted field name is the
    // text it reports. castView infers its target type from the field being assigned.
    view = finder.findRequiredView(source, R.id.sign_btn, "field 'signBtn'");
    target.signBtn = finder.castView(view, R.id.sign_btn, "field 'signBtn'");
    view = finder.findRequiredView(source, R.id.forget_btn, "field 'forgetBtn'");
    target.forgetBtn = finder.castView(view, R.id.forget_btn, "field 'forgetBtn'");
    view = finder.findRequiredView(source, R.id.loginBtn, "field 'loginBtn'");
    target.loginBtn = finder.castView(view, R.id.loginBtn, "field 'loginBtn'");
    view = finder.findRequiredView(source, R.id.tvlogqq, "field 'tvlogqq'");
    target.tvlogqq = finder.castView(view, R.id.tvlogqq, "field 'tvlogqq'");
    view = finder.findRequiredView(source, R.id.tvweixin, "field 'tvweixin'");
    target.tvweixin = finder.castView(view, R.id.tvweixin, "field 'tvweixin'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.pass, "field 'pass'");
    target.pass = finder.castView(view, R.id.pass, "field 'pass'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same order bind set them, so any code that reads these fields after
    // unbind gets null.
    target.signBtn = null;
    target.forgetBtn = null;
    target.loginBtn = null;
    target.tvlogqq = null;
    target.tvweixin = null;
    target.phone = null;
    target.pass = null;
  }
}
