/*
 * Connects the five @Bind fields of MymassageXqActivity. bind finds btnBack, titleTv, title, time
 * and content by resource id and casts each to its field's type, and unbind sets the same five
 * fields to null.
 */
package com.example.iningke.huijulinyi.activity.my.massage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class MymassageXqActivity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.my.massage.MymassageXqActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    // titleTv is the screen's header text, while title shows the message title. Each has its own
    // id, and both ids must exist in the bound source or findRequiredView fails.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.title = null;
    target.time = null;
    target.content = null;
  }
}
