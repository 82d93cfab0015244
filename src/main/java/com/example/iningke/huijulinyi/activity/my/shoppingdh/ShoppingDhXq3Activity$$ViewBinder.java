/*
 * Connects each view field of ShoppingDhXq3Activity to its widget in the inflated layout, then
 * clears the fields again. bind looks up each of fifteen ids in source through the finder. It
 * casts each found view to the field's declared type before assigning it. unbind sets the same
 * fifteen fields to null. bind must run after the layout is inflated and before the activity reads
 * any of these fields, or they are still null.
 */
package com.example.iningke.huijulinyi.activity.my.shoppingdh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.view.CircleImageView;

public class ShoppingDhXq3Activity$$ViewBinder<T extends ShoppingDhXq3Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * If an id is absent from source, findRequiredView fails with an error that names the quoted
   * field. A layout missing any of these ids therefore stops binding at that line instead of
   * leaving a null field. The same string labels a failed cast in castView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    // castView takes its target type from the field, so price receives a TextView. If a field's
    // type changes in the activity but the layout widget does not, this cast fails.
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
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
    view = finder.findRequiredView(source, R.id.wulou_edit, "field 'wulouEdit'");
    target.wulouEdit = finder.castView(view, R.id.wulou_edit, "field 'wulouEdit'");
    view = finder.findRequiredView(source, R.id.danhao_edit, "field 'danhaoEdit'");
    target.danhaoEdit = finder.castView(view, R.id.danhao_edit, "field 'danhaoEdit'");
  }

  /**
   * Nulls every field that bind sets, so the activity holds no widget references after unbinding.
   * Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.price = null;
    target.btnBack = null;
    target.titleTv = null;
    target.photo = null;
    target.name = null;
    target.phone = null;
    target.addressName = null;
    target.addressPhone = null;
    target.addressAddress = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.danhaoText = null;
    target.duihuanTime = null;
    target.wulouEdit = null;
    target.danhaoEdit = null;
  }
}
