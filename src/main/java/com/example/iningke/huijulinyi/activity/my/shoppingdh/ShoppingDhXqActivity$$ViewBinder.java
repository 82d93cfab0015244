/*
 * Connects the ten view fields of ShoppingDhXqActivity to their widgets in the inflated layout,
 * then clears them again. bind finds each id in source through the finder and casts the view to
 * the field's declared type. unbind sets the same ten fields to null. Unlike the binder for the
 * third detail screen, it has no address or logistics fields, so its layout needs none of those
 * ids.
 */
package com.example.iningke.huijulinyi.activity.my.shoppingdh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.view.CircleImageView;

public class ShoppingDhXqActivity$$ViewBinder<T extends ShoppingDhXqActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with an error quoting the field name, so all ten of
   * these ids must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.danhao_text, "field 'danhaoText'");
    target.danhaoText = finder.castView(view, R.id.danhao_text, "field 'danhaoText'");
    view = finder.findRequiredView(source, R.id.duihuan_time, "field 'duihuanTime'");
    target.duihuanTime = finder.castView(view, R.id.duihuan_time, "field 'duihuanTime'");
  }

  /**
   * Each field assigned in bind is nulled here. Keep the two lists in step when adding a view.
   */
  @Override public void unbind(T target) {
    target.photo = null;
    target.price = null;
    target.btnBack = null;
    target.titleTv = null;
    target.name = null;
    target.phone = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.danhaoText = null;
    target.duihuanTime = null;
  }
}
