/*
 * Fills HomeLunboActivity's btnBack, titleTv and webView fields from the layout by id, requiring
 * each view to exist and casting it to the field's type; the text argument names the field in the
 * failure message. unbind sets all three back to null so the activity no longer holds the views.
 */
package com.example.iningke.huijulinyi.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class HomeLunboActivity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.home.HomeLunboActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.webView = null;
  }
}
