/*
 * Looks up each of ShoppingDhActivity's five view fields by resource id in the source, casts it to
 * the field's type and stores it on the target; unbind later clears the same five. Each lookup is
 * required, so a layout missing any id makes bind fail, with the quoted field name in the message.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class ShoppingDhActivity$$ViewBinder<T extends ShoppingDhActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    // The ids differ from the field names: common_right_img fills saoyisao, and zuixin_radio and
    // price_radio fill peisongRadio and ziquRadio.
    view = finder.findRequiredView(source, R.id.common_right_img, "field 'saoyisao'");
    target.saoyisao = finder.castView(view, R.id.common_right_img, "field 'saoyisao'");
    view = finder.findRequiredView(source, R.id.zuixin_radio, "field 'peisongRadio'");
    target.peisongRadio = finder.castView(view, R.id.zuixin_radio, "field 'peisongRadio'");
    view = finder.findRequiredView(source, R.id.price_radio, "field 'ziquRadio'");
    target.ziquRadio = finder.castView(view, R.id.price_radio, "field 'ziquRadio'");
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.saoyisao = null;
    target.peisongRadio = null;
    target.ziquRadio = null;
  }
}
