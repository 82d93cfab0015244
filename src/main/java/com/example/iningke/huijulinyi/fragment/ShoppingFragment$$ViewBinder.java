/*
 * Binds ShoppingFragment's loadmoreview and topView fields to the layout views with the same ids
 * through ButterKnife's Finder. unbind sets both fields back to null.
 */
package com.example.iningke.huijulinyi.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class ShoppingFragment$$ViewBinder<T extends ShoppingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loadmoreview, "field 'loadmoreview'");
    target.loadmoreview = finder.castView(view, R.id.loadmoreview, "field 'loadmoreview'");
    view = finder.findRequiredView(source, R.id.topView, "field 'topView'");
    target.topView = finder.castView(view, R.id.topView, "field 'topView'");
  }

  @Override
  public void unbind(T target) {
    // Drops the fragment's hold on views from the unbound layout.
    target.loadmoreview = null;
    target.topView = null;
  }
}
