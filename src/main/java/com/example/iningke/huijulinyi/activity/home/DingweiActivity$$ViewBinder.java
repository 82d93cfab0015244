/*
 * Connects DingweiActivity's buxian field to the layout's R.id.buxian view: bind looks the view up
 * as required and casts it into the field, and unbind clears the field again.
 */
package com.example.iningke.huijulinyi.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class DingweiActivity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.home.DingweiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.buxian, "field 'buxian'");
    target.buxian = finder.castView(view, R.id.buxian, "field 'buxian'");
  }

  @Override
  public void unbind(T target) {
    target.buxian = null;
  }
}
