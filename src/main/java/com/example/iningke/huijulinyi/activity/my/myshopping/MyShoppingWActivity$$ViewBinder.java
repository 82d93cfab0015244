/*
 * Attaches MyShoppingWActivity to its layout by finding the back button and title views by id,
 * casting them to the field types and storing them in the activity. When unbound, it clears both
 * fields.
 */
package com.example.iningke.huijulinyi.activity.my.myshopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class MyShoppingWActivity$$ViewBinder<T extends MyShoppingWActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnback'");
    target.btnback = finder.castView(view, R.id.btnBack, "field 'btnback'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
  }

  /**
   * Nulls exactly the two fields bind filled, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.btnback = null;
    target.titleTv = null;
  }
}
