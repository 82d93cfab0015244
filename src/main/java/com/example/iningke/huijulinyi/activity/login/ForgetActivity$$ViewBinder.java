/*
 * Implements ButterKnife's ViewBinder for ForgetActivity: bind finds seven required views,
 * including the back button and title directly, and stores each cast to its field's type; unbind
 * nulls the same seven fields.
 */
package com.example.iningke.huijulinyi.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class ForgetActivity$$ViewBinder<T extends ForgetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description text if an id is absent, so the layout must hold
    // all seven ids, the yuanmima_linear row included.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.yuanmima_linear, "field 'yuanmima_linear'");
    target.yuanmima_linear = finder.castView(view, R.id.yuanmima_linear, "field 'yuanmima_linear'");
    view = finder.findRequiredView(source, R.id.pass, "field 'pass'");
    target.pass = finder.castView(view, R.id.pass, "field 'pass'");
    view = finder.findRequiredView(source, R.id.pass1, "field 'pass1'");
    target.pass1 = finder.castView(view, R.id.pass1, "field 'pass1'");
    view = finder.findRequiredView(source, R.id.pass2, "field 'pass2'");
    target.pass2 = finder.castView(view, R.id.pass2, "field 'pass2'");
    // The quedingBtn field takes the view with id queding_btn.
    view = finder.findRequiredView(source, R.id.queding_btn, "field 'quedingBtn'");
    target.quedingBtn = finder.castView(view, R.id.queding_btn, "field 'quedingBtn'");
  }

  /**
   * Clears every field that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.yuanmima_linear = null;
    target.pass = null;
    target.pass1 = null;
    target.pass2 = null;
    target.quedingBtn = null;
  }
}
