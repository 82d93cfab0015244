/*
 * Looks up each view that ForgetNextActivity needs by resource id and casts it into the matching
 * field. Clicks on the back, next, code and hotline views all go to the activity's one onClick,
 * which switches on the view id. bind must run after the layout is in place, because
 * findRequiredView fails when an id is missing. unbind clears the same eight fields so the
 * activity stops holding the views.
 */
package com.example.iningke.huijulinyi.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.iningke.huijulinyi.R;

public class ForgetNextActivity$$ViewBinder<T extends ForgetNextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only describes the target for the error that is raised when no view has
    // this id.
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    // DebouncingOnClickListener drops a click that comes in while an earlier debounced click is
    // still pending, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = finder.castView(view, R.id.next_btn, "field 'nextBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.huanbang_linear, "field 'huanbang_linear'");
    target.huanbang_linear = finder.castView(view, R.id.huanbang_linear, "field 'huanbang_linear'");
    view = finder.findRequiredView(source, R.id.yzm_btn, "field 'yzm_btn' and method 'onClick'");
    target.yzm_btn = finder.castView(view, R.id.yzm_btn, "field 'yzm_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.kefu, "field 'kefu' and method 'onClick'");
    target.kefu = finder.castView(view, R.id.kefu, "field 'kefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.code_edit, "field 'code_edit'");
    target.code_edit = finder.castView(view, R.id.code_edit, "field 'code_edit'");
  }

  /**
   * unbind nulls exactly the fields that bind set, and no others.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.btnBack = null;
    target.nextBtn = null;
    target.huanbang_linear = null;
    target.yzm_btn = null;
    target.kefu = null;
    target.phone = null;
    target.code_edit = null;
  }
}
