/*
 * Connects the five view fields of RenwuFragment to the layout through ButterKnife's Finder. bind
 * looks up each id in source, casts the view to the field's type and assigns it on target, and
 * unbind sets the same five fields back to null.
 */
package com.example.iningke.huijulinyi.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class RenwuFragment$$ViewBinder<T extends RenwuFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error that findRequiredView raises when source has no
    // view with this id.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.shaixuan_btn, "field 'shaixuan_btn'");
    target.shaixuan_btn = finder.castView(view, R.id.shaixuan_btn, "field 'shaixuan_btn'");
    // The id renwu_shaixuan feeds the field shaixuan_linear, so the description uses the field
    // name rather than the id.
    view = finder.findRequiredView(source, R.id.renwu_shaixuan, "field 'shaixuan_linear'");
    target.shaixuan_linear = finder.castView(view, R.id.renwu_shaixuan, "field 'shaixuan_linear'");
    view = finder.findRequiredView(source, R.id.zuixin, "field 'zuixin'");
    target.zuixin = finder.castView(view, R.id.zuixin, "field 'zuixin'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field drops the fragment's references to views of the unbound layout.
    target.listView = null;
    target.shaixuan_btn = null;
    target.shaixuan_linear = null;
    target.zuixin = null;
    target.price = null;
  }
}
