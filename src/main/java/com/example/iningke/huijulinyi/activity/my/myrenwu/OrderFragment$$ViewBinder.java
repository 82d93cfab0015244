/*
 * Connects OrderFragment's orderPullTo field to the view with id order_pullTo when bind runs,
 * failing if that view is absent, and unbind clears the field so the fragment no longer holds that
 * view.
 */
package com.example.iningke.huijulinyi.activity.my.myrenwu;

import android.view.View;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_pullTo, "field 'orderPullTo'");
    target.orderPullTo = finder.castView(view, R.id.order_pullTo, "field 'orderPullTo'");
  }

  @Override
  public void unbind(T target) {
    target.orderPullTo = null;
  }
}
