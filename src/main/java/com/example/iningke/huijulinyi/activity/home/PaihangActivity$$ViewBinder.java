/*
 * Fills PaihangActivity's btnBack, titleTv and two CheckBox fields from the layout, requiring each
 * view and casting it to the field's type. The ids and field names differ: peisongRadio comes from
 * R.id.zuixin_radio and ziquRadio from R.id.price_radio. unbind nulls all four fields.
 */
package com.example.iningke.huijulinyi.activity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class PaihangActivity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.home.PaihangActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.zuixin_radio, "field 'peisongRadio'");
    target.peisongRadio = finder.castView(view, R.id.zuixin_radio, "field 'peisongRadio'");
    view = finder.findRequiredView(source, R.id.price_radio, "field 'ziquRadio'");
    target.ziquRadio = finder.castView(view, R.id.price_radio, "field 'ziquRadio'");
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.peisongRadio = null;
    target.ziquRadio = null;
  }
}
