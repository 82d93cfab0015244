/*
 * Looks up every view ShoppingDhXq2Activity displays by id in the given source and stores each in
 * the matching field, cast to the field's declared type. unbind sets all seventeen fields back to
 * null. No click listeners are attached here, because the activity sets its own on btnBack,
 * wuliu_linear and quedingBtn in initData. That code depends on bind having run first.
 */
package com.example.iningke.huijulinyi.activity.my.shoppingdh;

import android.view.View;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class ShoppingDhXq2Activity$$ViewBinder<T extends ShoppingDhXq2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks an id, and castView fails if the
    // found view cannot be cast to the field's type. A changed layout therefore surfaces here
    // rather than as a null field later.
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    // quedingBtn is only stored here with no listener; whatever click handling it gets is set by
    // the activity.
    view = finder.findRequiredView(source, R.id.queding_btn, "field 'quedingBtn'");
    target.quedingBtn = finder.castView(view, R.id.queding_btn, "field 'quedingBtn'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.address_name, "field 'addressName'");
    target.addressName = finder.castView(view, R.id.address_name, "field 'addressName'");
    view = finder.findRequiredView(source, R.id.address_phone, "field 'addressPhone'");
    target.addressPhone = finder.castView(view, R.id.address_phone, "field 'addressPhone'");
    view = finder.findRequiredView(source, R.id.address_address, "field 'addressAddress'");
    target.addressAddress = finder.castView(view, R.id.address_address, "field 'addressAddress'");
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.danhao_text, "field 'danhaoText'");
    target.danhaoText = finder.castView(view, R.id.danhao_text, "field 'danhaoText'");
    view = finder.findRequiredView(source, R.id.duihuan_time, "field 'duihuanTime'");
    target.duihuanTime = finder.castView(view, R.id.duihuan_time, "field 'duihuanTime'");
    view = finder.findRequiredView(source, R.id.wuliu_text, "field 'wuliuText'");
    target.wuliuText = finder.castView(view, R.id.wuliu_text, "field 'wuliuText'");
    view = finder.findRequiredView(source, R.id.wuliu_edit, "field 'wuliuEdit'");
    target.wuliuEdit = finder.castView(view, R.id.wuliu_edit, "field 'wuliuEdit'");
    // The field keeps the underscore name wuliu_linear, matching the activity's declaration that
    // this line assigns to.
    view = finder.findRequiredView(source, R.id.wuliu_linear, "field 'wuliu_linear'");
    target.wuliu_linear = finder.castView(view, R.id.wuliu_linear, "field 'wuliu_linear'");
  }

  /**
   * Nulling the fields drops the activity's view references; bind must run again before any of
   * them is used.
   */
  @Override public void unbind(T target) {
    target.photo = null;
    target.price = null;
    target.quedingBtn = null;
    target.btnBack = null;
    target.titleTv = null;
    target.name = null;
    target.phone = null;
    target.addressName = null;
    target.addressPhone = null;
    target.addressAddress = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.danhaoText = null;
    target.duihuanTime = null;
    target.wuliuText = null;
    target.wuliuEdit = null;
    target.wuliu_linear = null;
  }
}
