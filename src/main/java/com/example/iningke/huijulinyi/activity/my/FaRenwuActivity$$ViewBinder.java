/*
 * Binds the views of FaRenwuActivity's layout to its fields and routes clicks on seven of them to
 * the activity's onClick. bind looks up each view by id in source, casts it to the field's
 * declared type and stores it on target. For the clickable views it attaches a
 * DebouncingOnClickListener that forwards the clicked view to target.onClick, where the activity
 * switches on the view id. unbind later clears every field that bind set, so bind has to run
 * before the fields are used and unbind after the views are no longer needed.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.iningke.huijulinyi.R;

public class FaRenwuActivity$$ViewBinder<T extends FaRenwuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Reuses one local view for each lookup. It is stored on target and, where a click handler
   * exists, gets the listener before the next lookup replaces it. The description string names the
   * field and method so that a failed lookup or cast reports which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, so each
    // bound field is non-null after bind returns.
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    // The back button is both stored and made clickable, so onClick receives it and can match
    // R.id.btnBack.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    // The debouncing listener drops a click that arrives before the previous one has been handled
    // on the main thread, so a quick double tap runs onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The age text starts disabled in the activity and is enabled only while its checkbox is
    // checked; a disabled view does not deliver this click.
    view = finder.findRequiredView(source, R.id.age_text, "field 'quAge' and method 'onClick'");
    target.quAge = finder.castView(view, R.id.age_text, "field 'quAge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sex_text, "field 'sexText' and method 'onClick'");
    target.sexText = finder.castView(view, R.id.sex_text, "field 'sexText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The publish button's click starts the activity's validation and upload path, and debouncing
    // keeps a double tap from sending two publish requests.
    view = finder.findRequiredView(source, R.id.queding_btn, "field 'fabuBtn' and method 'onClick'");
    target.fabuBtn = finder.castView(view, R.id.queding_btn, "field 'fabuBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Plain bindings with no listener, like this one, only give the activity a reference for
    // reading or setting text.
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    // The image button opens the image selector from onClick; the activity also hides it once nine
    // images are chosen.
    view = finder.findRequiredView(source, R.id.tupian_btn, "field 'tupian_btn' and method 'onClick'");
    target.tupian_btn = finder.castView(view, R.id.tupian_btn, "field 'tupian_btn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.zhuanfa_check, "field 'zhuanfaCheck'");
    target.zhuanfaCheck = finder.castView(view, R.id.zhuanfa_check, "field 'zhuanfaCheck'");
    view = finder.findRequiredView(source, R.id.zhuanfa_edit, "field 'zhuanfaEdit'");
    target.zhuanfaEdit = finder.castView(view, R.id.zhuanfa_edit, "field 'zhuanfaEdit'");
    view = finder.findRequiredView(source, R.id.jiahaoyou_check, "field 'jiahaoyouCheck'");
    target.jiahaoyouCheck = finder.castView(view, R.id.jiahaoyou_check, "field 'jiahaoyouCheck'");
    view = finder.findRequiredView(source, R.id.jiahaoyou_edit, "field 'jiahaoyouEdit'");
    target.jiahaoyouEdit = finder.castView(view, R.id.jiahaoyou_edit, "field 'jiahaoyouEdit'");
    view = finder.findRequiredView(source, R.id.age_check, "field 'ageCheck'");
    target.ageCheck = finder.castView(view, R.id.age_check, "field 'ageCheck'");
    view = finder.findRequiredView(source, R.id.sex_check, "field 'sexCheck'");
    target.sexCheck = finder.castView(view, R.id.sex_check, "field 'sexCheck'");
    view = finder.findRequiredView(source, R.id.haoyouNumber_check, "field 'haoyouNumberCheck'");
    target.haoyouNumberCheck = finder.castView(view, R.id.haoyouNumber_check, "field 'haoyouNumberCheck'");
    view = finder.findRequiredView(source, R.id.haoyouNumber_text, "field 'haoyouNumberText' and method 'onClick'");
    target.haoyouNumberText = finder.castView(view, R.id.haoyouNumber_text, "field 'haoyouNumberText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The whole region row is clickable, not just its text, and its click opens the region picker.
    view = finder.findRequiredView(source, R.id.xuanzeQuyu_linear, "field 'xuanzeQuyuLinear' and method 'onClick'");
    target.xuanzeQuyuLinear = finder.castView(view, R.id.xuanzeQuyu_linear, "field 'xuanzeQuyuLinear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.xuanzeQuyu_text, "field 'xuanzeQuyu_text'");
    target.xuanzeQuyu_text = finder.castView(view, R.id.xuanzeQuyu_text, "field 'xuanzeQuyu_text'");
    view = finder.findRequiredView(source, R.id.suoxuRenshu_edit, "field 'suoxuRenshuEdit'");
    target.suoxuRenshuEdit = finder.castView(view, R.id.suoxuRenshu_edit, "field 'suoxuRenshuEdit'");
    view = finder.findRequiredView(source, R.id.title_edit, "field 'titleEdit'");
    target.titleEdit = finder.castView(view, R.id.title_edit, "field 'titleEdit'");
    view = finder.findRequiredView(source, R.id.zhifayu_edit, "field 'zhifayuEdit'");
    target.zhifayuEdit = finder.castView(view, R.id.zhifayu_edit, "field 'zhifayuEdit'");
    view = finder.findRequiredView(source, R.id.weixinhao_edit, "field 'weixinEdit'");
    target.weixinEdit = finder.castView(view, R.id.weixinhao_edit, "field 'weixinEdit'");
    view = finder.findRequiredView(source, R.id.tuiguang_text, "field 'tuiguangText'");
    target.tuiguangText = finder.castView(view, R.id.tuiguang_text, "field 'tuiguangText'");
  }

  /**
   * Nulls each of the 23 fields set in bind, so the activity holds no view references after
   * unbinding; any field use after this throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.btnBack = null;
    target.quAge = null;
    target.sexText = null;
    target.fabuBtn = null;
    target.price = null;
    target.tupian_btn = null;
    target.gridView = null;
    target.zhuanfaCheck = null;
    target.zhuanfaEdit = null;
    target.jiahaoyouCheck = null;
    target.jiahaoyouEdit = null;
    target.ageCheck = null;
    target.sexCheck = null;
    target.haoyouNumberCheck = null;
    target.haoyouNumberText = null;
    target.xuanzeQuyuLinear = null;
    target.xuanzeQuyu_text = null;
    target.suoxuRenshuEdit = null;
    target.titleEdit = null;
    target.zhifayuEdit = null;
    target.weixinEdit = null;
    target.tuiguangText = null;
  }
}
