/*
 * Implements ButterKnife's ViewBinder for Binding2Activity: bind finds five required views in the
 * source and stores each, cast to its field's type, in the target, and unbind sets the same five
 * fields back to null.
 */
package com.example.iningke.huijulinyi.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class Binding2Activity$$ViewBinder<T extends Binding2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description text when the id is absent, so every one
    // of these ids must be present in the layout.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.layout_title = finder.castView(view, R.id.layout_title, "field 'layout_title'");
    view = finder.findRequiredView(source, R.id.huoqu_btn, "field 'huoqu_btn'");
    target.huoqu_btn = finder.castView(view, R.id.huoqu_btn, "field 'huoqu_btn'");
    // Field names and ids differ here: queding takes R.id.queding_btn, and code_edit below takes
    // R.id.code.
    view = finder.findRequiredView(source, R.id.queding_btn, "field 'queding'");
    target.queding = finder.castView(view, R.id.queding_btn, "field 'queding'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.code, "field 'code_edit'");
    target.code_edit = finder.castView(view, R.id.code, "field 'code_edit'");
  }

  @Override public void unbind(T target) {
    target.layout_title = null;
    target.huoqu_btn = null;
    target.queding = null;
    target.phone = null;
    target.code_edit = null;
  }
}
