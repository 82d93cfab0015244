/*
 * Fills AccountSzActivity's twelve annotated view fields from the source by resource id, casting
 * each view to its field's declared type, and unbind sets the same twelve fields back to null.
 * Every lookup is required, so a layout missing any of these ids makes bind fail with a message
 * naming the field. The ids cover the title bar, the two account sections, the verification-code
 * row, the payee name, the identity number and the account edit box.
 */
package com.example.iningke.huijulinyi.activity.my.account;

import android.view.View;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class AccountSzActivity$$ViewBinder<T extends AccountSzActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.yinhang_linear, "field 'yinhangLinear'");
    target.yinhangLinear = finder.castView(view, R.id.yinhang_linear, "field 'yinhangLinear'");
    view = finder.findRequiredView(source, R.id.zhifubao_linear, "field 'zhifubaoLinear'");
    target.zhifubaoLinear = finder.castView(view, R.id.zhifubao_linear, "field 'zhifubaoLinear'");
    view = finder.findRequiredView(source, R.id.queding_btn, "field 'quedingBtn'");
    target.quedingBtn = finder.castView(view, R.id.queding_btn, "field 'quedingBtn'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.yanzhengma_edit, "field 'yanzhengmaEdit'");
    target.yanzhengmaEdit = finder.castView(view, R.id.yanzhengma_edit, "field 'yanzhengmaEdit'");
    view = finder.findRequiredView(source, R.id.yanzhengma_btn, "field 'yanzhengmaBtn'");
    target.yanzhengmaBtn = finder.castView(view, R.id.yanzhengma_btn, "field 'yanzhengmaBtn'");
    // The name id fills nameText; the activity's separate name field is a plain string taken from
    // the intent.
    view = finder.findRequiredView(source, R.id.name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.shenfenzheng_edit, "field 'shenfenzhengEdit'");
    target.shenfenzhengEdit = finder.castView(view, R.id.shenfenzheng_edit, "field 'shenfenzhengEdit'");
    view = finder.findRequiredView(source, R.id.zhifubao_edit, "field 'zhifubaoEdit'");
    target.zhifubaoEdit = finder.castView(view, R.id.zhifubao_edit, "field 'zhifubaoEdit'");
  }

  /**
   * After this, every bound field is null, so code that runs after unbind must not touch these
   * views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.img = null;
    target.yinhangLinear = null;
    target.zhifubaoLinear = null;
    target.quedingBtn = null;
    target.phone = null;
    target.yanzhengmaEdit = null;
    target.yanzhengmaBtn = null;
    target.nameText = null;
    target.shenfenzhengEdit = null;
    target.zhifubaoEdit = null;
  }
}
