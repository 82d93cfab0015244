/*
 * Fills the five view fields of ShoppingXqActivity from a layout. It finds each required view by
 * id, casts it to the field's declared type and assigns it, and it nulls all five when unbound.
 */
package com.example.iningke.huijulinyi.activity.my.myshopping;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class ShoppingXqActivity$$ViewBinder<T extends ShoppingXqActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The view variable is reused for each id, so every castView must directly follow the lookup of
   * the same id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.dongtai_viewpager, "field 'dongtaiViewpager'");
    target.dongtaiViewpager = finder.castView(view, R.id.dongtai_viewpager, "field 'dongtaiViewpager'");
    view = finder.findRequiredView(source, R.id.home_radioGroup, "field 'homeRadioGroup'");
    target.homeRadioGroup = finder.castView(view, R.id.home_radioGroup, "field 'homeRadioGroup'");
    // rl is the container whose height ShoppingXqActivity resizes from the screen width.
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
  }

  /**
   * Clears the five fields bind assigned, so the activity keeps no references to the views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.dongtaiViewpager = null;
    target.homeRadioGroup = null;
    target.rl = null;
  }
}
