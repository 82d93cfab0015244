/*
 * Fills the ten view fields of ShoppingWXqActivity from a layout. bind looks up each id with
 * findRequiredView, casts the found view to the field's declared type with castView and assigns it
 * to the target. unbind sets the same ten fields back to null. Each description string names the
 * field in use, for the lookup and for the cast.
 */
package com.example.iningke.huijulinyi.activity.my.myshopping;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class ShoppingWXqActivity$$ViewBinder<T extends ShoppingWXqActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view variable is reused for every field, so each castView call must come straight
   * after the lookup of the same id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.leixing, "field 'leixing'");
    target.leixing = finder.castView(view, R.id.leixing, "field 'leixing'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.beizhu, "field 'beizhu'");
    target.beizhu = finder.castView(view, R.id.beizhu, "field 'beizhu'");
    view = finder.findRequiredView(source, R.id.zhichiFangshi, "field 'zhichiFangshi'");
    target.zhichiFangshi = finder.castView(view, R.id.zhichiFangshi, "field 'zhichiFangshi'");
    // gridView is the one field cast to GridView rather than a TextView or ImageView, matching its
    // declared type in the activity.
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.fabuquyu, "field 'fabuquyu'");
    target.fabuquyu = finder.castView(view, R.id.fabuquyu, "field 'fabuquyu'");
  }

  /**
   * Clears the same ten fields bind set, leaving the activity with no view references.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.leixing = null;
    target.name = null;
    target.price = null;
    target.number = null;
    target.beizhu = null;
    target.zhichiFangshi = null;
    target.gridView = null;
    target.fabuquyu = null;
  }
}
