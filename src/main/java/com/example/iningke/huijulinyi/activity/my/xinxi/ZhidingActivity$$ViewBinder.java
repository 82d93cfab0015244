/*
 * Wires the views of a ZhidingActivity layout into that activity's fields. bind looks up each id
 * in the given source, casts the view to the field's declared type and stores it. unbind sets the
 * same eight fields back to null. bind must run before the activity touches any of these fields.
 */
package com.example.iningke.huijulinyi.activity.my.xinxi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class ZhidingActivity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.my.xinxi.ZhidingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused holder: each lookup is cast and assigned before the next id replaces it.
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from source, so
    // a layout missing any of these ids stops binding here.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.queding_btn, "field 'quedingBtn'");
    target.quedingBtn = finder.castView(view, R.id.queding_btn, "field 'quedingBtn'");
    view = finder.findRequiredView(source, R.id.time, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.sum_amount, "field 'sumAmount'");
    target.sumAmount = finder.castView(view, R.id.sum_amount, "field 'sumAmount'");
    view = finder.findRequiredView(source, R.id.sumAmount_linear, "field 'sumAmount_linear'");
    target.sumAmount_linear = finder.castView(view, R.id.sumAmount_linear, "field 'sumAmount_linear'");
  }

  @Override
  public void unbind(T target) {
    // Dropping every reference lets the views be released once the activity is done; any later use
    // of these fields sees null.
    target.btnBack = null;
    target.titleTv = null;
    target.quedingBtn = null;
    target.timeText = null;
    target.price = null;
    target.number = null;
    target.sumAmount = null;
    target.sumAmount_linear = null;
  }
}
