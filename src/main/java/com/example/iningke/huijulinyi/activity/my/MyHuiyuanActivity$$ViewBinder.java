/*
 * Binds MyHuiyuanActivity's view fields from a view source and clears them again. bind looks up
 * each id with findRequiredView and casts it into the matching target field. For the six clickable
 * views it also attaches a DebouncingOnClickListener that passes the tapped view to
 * target.onClick, where the activity switches on the view id. unbind nulls the same ten fields, so
 * the target no longer holds the views.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.iningke.huijulinyi.R;

public class MyHuiyuanActivity$$ViewBinder<T extends MyHuiyuanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings appear only in the error that findRequiredView or castView raises when
   * an id is missing or has the wrong type. A layout that lacks any of these ten ids therefore
   * fails during bind, not later through a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.layout_title = finder.castView(view, R.id.layout_title, "field 'layout_title'");
    view = finder.findRequiredView(source, R.id.touxiang, "field 'touxiang'");
    target.touxiang = finder.castView(view, R.id.touxiang, "field 'touxiang'");
    view = finder.findRequiredView(source, R.id.lijikaitong, "field 'lijikaitong' and method 'onClick'");
    target.lijikaitong = finder.castView(view, R.id.lijikaitong, "field 'lijikaitong'");
    // DebouncingOnClickListener ignores a click that arrives before an earlier one has been
    // handled, so a fast double tap reaches onClick once rather than opening the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // p0 is the clicked view itself, which lets the activity's single onClick tell the six
        // sources apart by getId.
        target.onClick(p0);
      }
    });
    // Same pattern as lijikaitong: the field is bound first, then taps on the same view are routed
    // to the shared onClick.
    view = finder.findRequiredView(source, R.id.shengji, "field 'shengji' and method 'onClick'");
    target.shengji = finder.castView(view, R.id.shengji, "field 'shengji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.suoyou_linear, "field 'suoyouLinear' and method 'onClick'");
    target.suoyouLinear = finder.castView(view, R.id.suoyou_linear, "field 'suoyouLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhuanqu_linear, "field 'zhuanquLinear' and method 'onClick'");
    target.zhuanquLinear = finder.castView(view, R.id.zhuanqu_linear, "field 'zhuanquLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myjinbi_linear, "field 'myjinbiLinear' and method 'onClick'");
    target.myjinbiLinear = finder.castView(view, R.id.myjinbi_linear, "field 'myjinbiLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned. The click listeners remain set on the views, but the
   * target no longer reaches those views through its fields.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.titleTv = null;
    target.layout_title = null;
    target.touxiang = null;
    target.lijikaitong = null;
    target.shengji = null;
    target.suoyouLinear = null;
    target.zhuanquLinear = null;
    target.myjinbiLinear = null;
    target.btnBack = null;
  }
}
