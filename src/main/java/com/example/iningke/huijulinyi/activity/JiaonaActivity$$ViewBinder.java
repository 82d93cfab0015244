/*
 * Binds JiaonaActivity's eight view fields. bind looks up each view by id in source, casts it to
 * the field's type and assigns it; unbind sets the same eight fields back to null.
 * findRequiredView throws when an id is missing, and the quoted field text is used in that error.
 * The assignments work because the target's fields are package-private and this class is in the
 * same package.
 */
package com.example.iningke.huijulinyi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class JiaonaActivity$$ViewBinder<T extends JiaonaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is assigned to its field before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    // The field typeText is bound to the view with id "type"; field names and ids don't always
    // match.
    view = finder.findRequiredView(source, R.id.type, "field 'typeText'");
    target.typeText = finder.castView(view, R.id.type, "field 'typeText'");
    view = finder.findRequiredView(source, R.id.sum_amount, "field 'sumAmount'");
    target.sumAmount = finder.castView(view, R.id.sum_amount, "field 'sumAmount'");
    view = finder.findRequiredView(source, R.id.zhifu_btn, "field 'zhifuBtn'");
    target.zhifuBtn = finder.castView(view, R.id.zhifu_btn, "field 'zhifuBtn'");
    view = finder.findRequiredView(source, R.id.zhifubao_radio, "field 'zhifubaoRadio'");
    target.zhifubaoRadio = finder.castView(view, R.id.zhifubao_radio, "field 'zhifubaoRadio'");
    view = finder.findRequiredView(source, R.id.weixin_radio, "field 'weixinRadio'");
    target.weixinRadio = finder.castView(view, R.id.weixin_radio, "field 'weixinRadio'");
    view = finder.findRequiredView(source, R.id.jisuan_text, "field 'jisuanText'");
    target.jisuanText = finder.castView(view, R.id.jisuan_text, "field 'jisuanText'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields means the activity holds no view references after unbinding.
    target.btnBack = null;
    target.titleTv = null;
    target.typeText = null;
    target.sumAmount = null;
    target.zhifuBtn = null;
    target.zhifubaoRadio = null;
    target.weixinRadio = null;
    target.jisuanText = null;
  }
}
