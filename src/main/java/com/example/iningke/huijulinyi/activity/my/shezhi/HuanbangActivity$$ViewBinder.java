/*
 * Finds HuanbangActivity's annotated views by id in the given source and stores them in its
 * fields. It also routes clicks on three of them to the activity's single onClick handler. bind
 * must run before the activity touches any field, and unbind clears the references afterwards.
 * Every lookup uses findRequiredView, so a layout missing any listed id fails during bind rather
 * than later.
 */
package com.example.iningke.huijulinyi.activity.my.shezhi;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.iningke.huijulinyi.R;

public class HuanbangActivity$$ViewBinder<T extends HuanbangActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    // btnBack, queding_btn and yanzhengma_btn all call the same target.onClick, which tells them
    // apart by view id. The debouncing listener filters out a rapid repeat click before it reaches
    // the handler.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id queding_btn fills the field nextBtn, so the view id and the field name differ here.
    view = finder.findRequiredView(source, R.id.queding_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = finder.castView(view, R.id.queding_btn, "field 'nextBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.yanzhengma_edit, "field 'yanzhengmaEdit'");
    target.yanzhengmaEdit = finder.castView(view, R.id.yanzhengma_edit, "field 'yanzhengmaEdit'");
    view = finder.findRequiredView(source, R.id.yanzhengma_btn, "field 'yanzhengmaBtn' and method 'onClick'");
    target.yanzhengmaBtn = finder.castView(view, R.id.yanzhengma_btn, "field 'yanzhengmaBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.kefu, "field 'kefu'");
    target.kefu = finder.castView(view, R.id.kefu, "field 'kefu'");
    view = finder.findRequiredView(source, R.id.huanbang_linear, "field 'huanbangLinear'");
    target.huanbangLinear = finder.castView(view, R.id.huanbang_linear, "field 'huanbangLinear'");
  }

  /**
   * Only the field references are cleared; click listeners already set on the views stay attached.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.btnBack = null;
    target.nextBtn = null;
    target.phone = null;
    target.yanzhengmaEdit = null;
    target.yanzhengmaBtn = null;
    target.kefu = null;
    target.huanbangLinear = null;
  }
}
