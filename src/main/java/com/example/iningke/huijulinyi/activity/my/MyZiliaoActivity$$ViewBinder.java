/*
 * Binds the seven view fields of MyZiliaoActivity to views in its layout and clears them again.
 * bind looks each id up in the source through the ButterKnife Finder and casts the result to the
 * field's declared type. unbind nulls those same fields, so the activity stops holding views from
 * a layout that has been torn down.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.view.CircleImageView;

public class MyZiliaoActivity$$ViewBinder<T extends MyZiliaoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field. If a required view is missing or has the
   * wrong type, the Finder's error says which field failed.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
    view = finder.findRequiredView(source, R.id.nicheng_linear, "field 'nicheng_linear'");
    target.nicheng_linear = finder.castView(view, R.id.nicheng_linear, "field 'nicheng_linear'");
    view = finder.findRequiredView(source, R.id.dh_linear, "field 'dh_linear'");
    target.dh_linear = finder.castView(view, R.id.dh_linear, "field 'dh_linear'");
    view = finder.findRequiredView(source, R.id.gg_linear, "field 'gg_linear'");
    target.gg_linear = finder.castView(view, R.id.gg_linear, "field 'gg_linear'");
  }

  /**
   * Clears exactly the fields that bind set, and in the same order, so the two methods stay in
   * step when a binding is added.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.photo = null;
    target.user_name = null;
    target.nicheng_linear = null;
    target.dh_linear = null;
    target.gg_linear = null;
  }
}
