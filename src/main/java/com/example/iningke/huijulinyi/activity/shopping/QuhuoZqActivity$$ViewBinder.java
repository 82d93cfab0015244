/*
 * Binds the self-pickup row, price text, title and back button of QuhuoZqActivity to its fields by
 * resource id, and sets them back to null on unbind. Each id is required, so the layout the
 * activity inflates must hold all four, or binding fails with a message naming the field.
 */
package com.example.iningke.huijulinyi.activity.shopping;

import android.view.View;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class QuhuoZqActivity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.shopping.QuhuoZqActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_ziqu_linear, "field 'myZiquLinear'");
    target.myZiquLinear = finder.castView(view, R.id.my_ziqu_linear, "field 'myZiquLinear'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
  }

  @Override
  public void unbind(T target) {
    target.myZiquLinear = null;
    target.price = null;
    target.titleTv = null;
    target.btnBack = null;
  }
}
