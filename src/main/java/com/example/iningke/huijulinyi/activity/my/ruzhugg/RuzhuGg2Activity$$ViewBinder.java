/*
 * Finds each view of the advertiser sign-up screen by id in the given source and casts it to the
 * type of the matching activity field. A missing view or wrong type fails with the quoted field
 * description. The back button is bound twice. It is stored in btnBack, and it also gets a click
 * listener that forwards to the activity's onClick. The listener is a DebouncingOnClickListener,
 * so a rapid second tap is dropped instead of being handled twice. Unbind sets every field that
 * bind assigned back to null.
 */
package com.example.iningke.huijulinyi.activity.my.ruzhugg;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.iningke.huijulinyi.R;

public class RuzhuGg2Activity$$ViewBinder<T extends RuzhuGg2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, because this single view serves the
    // btnBack field and the onClick handler.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    // Only the back button gets a listener here. All other views are bound as fields only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    // The field name differs from the id's spelling, so the error text uses the field name, not
    // the id.
    view = finder.findRequiredView(source, R.id.xuanze_leixing_linear, "field 'xuanzeLeixingLinear'");
    target.xuanzeLeixingLinear = finder.castView(view, R.id.xuanze_leixing_linear, "field 'xuanzeLeixingLinear'");
    view = finder.findRequiredView(source, R.id.xuanzeQuyu_linear, "field 'xuanzeQuyuLinear'");
    target.xuanzeQuyuLinear = finder.castView(view, R.id.xuanzeQuyu_linear, "field 'xuanzeQuyuLinear'");
    view = finder.findRequiredView(source, R.id.xuanzeQuyu_text, "field 'xuanzeQuyu_text'");
    target.xuanzeQuyu_text = finder.castView(view, R.id.xuanzeQuyu_text, "field 'xuanzeQuyu_text'");
    view = finder.findRequiredView(source, R.id.hangye_text, "field 'hangye_text'");
    target.hangye_text = finder.castView(view, R.id.hangye_text, "field 'hangye_text'");
    view = finder.findRequiredView(source, R.id.shangjiaName, "field 'shangjiaName'");
    target.shangjiaName = finder.castView(view, R.id.shangjiaName, "field 'shangjiaName'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tupian_btn, "field 'tupianBtn'");
    target.tupianBtn = finder.castView(view, R.id.tupian_btn, "field 'tupianBtn'");
    view = finder.findRequiredView(source, R.id.queding_btn, "field 'queding_btn'");
    target.queding_btn = finder.castView(view, R.id.queding_btn, "field 'queding_btn'");
  }

  /**
   * Clears the fields but leaves the back button's click listener on the view itself.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.xuanzeLeixingLinear = null;
    target.xuanzeQuyuLinear = null;
    target.xuanzeQuyu_text = null;
    target.hangye_text = null;
    target.shangjiaName = null;
    target.userName = null;
    target.phone = null;
    target.address = null;
    target.content = null;
    target.gridView = null;
    target.tupianBtn = null;
    target.queding_btn = null;
  }
}
