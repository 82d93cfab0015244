/*
 * Binds eleven views of GoodsDetailActivity to its fields by resource id and nulls them again on
 * unbind. Each lookup uses findRequiredView, so a layout missing any id stops binding with an
 * error naming the field, and castView checks that the view fits the field's declared type. The
 * field shoucangImg is filled from the id common_right_img, not from an id matching its name, so
 * renaming either side needs the pair kept in step.
 */
package com.example.iningke.huijulinyi.activity.shopping;

import android.view.View;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class GoodsDetailActivity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.shopping.GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.common_right_img, "field 'shoucangImg'");
    target.shoucangImg = finder.castView(view, R.id.common_right_img, "field 'shoucangImg'");
    view = finder.findRequiredView(source, R.id.dongtai_viewpager, "field 'dongtaiViewpager'");
    target.dongtaiViewpager = finder.castView(view, R.id.dongtai_viewpager, "field 'dongtaiViewpager'");
    view = finder.findRequiredView(source, R.id.home_radioGroup, "field 'homeRadioGroup'");
    target.homeRadioGroup = finder.castView(view, R.id.home_radioGroup, "field 'homeRadioGroup'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.duihuan_btn, "field 'duihuan_btn'");
    target.duihuan_btn = finder.castView(view, R.id.duihuan_btn, "field 'duihuan_btn'");
    view = finder.findRequiredView(source, R.id.radio_ziqu, "field 'radioZiqu'");
    target.radioZiqu = finder.castView(view, R.id.radio_ziqu, "field 'radioZiqu'");
    view = finder.findRequiredView(source, R.id.radio_peisong, "field 'radioPeisong'");
    target.radioPeisong = finder.castView(view, R.id.radio_peisong, "field 'radioPeisong'");
    view = finder.findRequiredView(source, R.id.minRadio, "field 'minRadio'");
    target.minRadio = finder.castView(view, R.id.minRadio, "field 'minRadio'");
    view = finder.findRequiredView(source, R.id.maxRadio, "field 'maxRadio'");
    target.maxRadio = finder.castView(view, R.id.maxRadio, "field 'maxRadio'");
  }

  @Override
  public void unbind(T target) {
    // The set of fields cleared here must match the set assigned in bind, so no field keeps a
    // reference to the views after unbinding.
    target.btnBack = null;
    target.titleTv = null;
    target.shoucangImg = null;
    target.dongtaiViewpager = null;
    target.homeRadioGroup = null;
    target.rl = null;
    target.duihuan_btn = null;
    target.radioZiqu = null;
    target.radioPeisong = null;
    target.minRadio = null;
    target.maxRadio = null;
  }
}
