/*
 * ButterKnife binder for RenwuGlFragment: bind finds the view with id order_pullTo in source,
 * casts it to the field's type and stores it in orderPullTo; unbind sets that field back to null.
 */
package com.example.iningke.huijulinyi.activity.my.renwugl;

import android.view.View;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class RenwuGlFragment$$ViewBinder<T extends RenwuGlFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_pullTo, "field 'orderPullTo'");
    target.orderPullTo = finder.castView(view, R.id.order_pullTo, "field 'orderPullTo'");
  }

  @Override public void unbind(T target) {
    target.orderPullTo = null;
  }
}
