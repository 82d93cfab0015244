/*
 * Binds the views of FaxinxiActivity's layout to its fields and connects six of them to its single
 * onClick handler. bind must run after the layout exists in source, because every lookup is
 * required. unbind must run afterwards to drop the view references the activity holds. The view
 * ids and the clickable set match the @Bind and @OnClick annotations on the activity's fields and
 * method.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.iningke.huijulinyi.R;

public class FaxinxiActivity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.my.FaxinxiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, so each listener is attached to the view found just
    // before it.
    View view;
    // findRequiredView fails with an error built from the description string if the id is absent
    // from the layout, so a renamed or removed view breaks binding at startup rather than leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    // castView checks the found view against the field's declared type, ImageView here; a
    // mismatched layout widget fails here instead of at first use.
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    // The debouncing listener drops repeated taps that arrive before the previous click is
    // handled, then routes the view to the activity's shared onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener are only read or updated by the activity, never clicked
    // through this binder.
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.xuanze_leixing_linear, "field 'xuanzeLeixingLinear' and method 'onClick'");
    target.xuanzeLeixingLinear = finder.castView(view, R.id.xuanze_leixing_linear, "field 'xuanzeLeixingLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xuanze_quyu_linear, "field 'xuanzeQuyuLinear' and method 'onClick'");
    target.xuanzeQuyuLinear = finder.castView(view, R.id.xuanze_quyu_linear, "field 'xuanzeQuyuLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xuanze_address_linear, "field 'xuanzeAddressLinear' and method 'onClick'");
    target.xuanzeAddressLinear = finder.castView(view, R.id.xuanze_address_linear, "field 'xuanzeAddressLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hangye_text, "field 'hangye_text'");
    target.hangye_text = finder.castView(view, R.id.hangye_text, "field 'hangye_text'");
    view = finder.findRequiredView(source, R.id.tupian_btn, "field 'tupian_btn' and method 'onClick'");
    target.tupian_btn = finder.castView(view, R.id.tupian_btn, "field 'tupian_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid gets no click listener; its thumbnails are handled by the adapter's delete callback
    // in the activity.
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.address_text, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.address_text, "field 'addressText'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.dingwei_text, "field 'dingweiText'");
    target.dingweiText = finder.castView(view, R.id.dingwei_text, "field 'dingweiText'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    // The submit button is the last of the six clickable views, matching the ids listed in the
    // activity's @OnClick annotation.
    view = finder.findRequiredView(source, R.id.queding_btn, "field 'quedingBtn' and method 'onClick'");
    target.quedingBtn = finder.castView(view, R.id.queding_btn, "field 'quedingBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.xuanzeLeixingLinear = null;
    target.xuanzeQuyuLinear = null;
    target.xuanzeAddressLinear = null;
    target.hangye_text = null;
    target.tupian_btn = null;
    target.gridView = null;
    target.addressText = null;
    target.title = null;
    target.name = null;
    target.phone = null;
    target.dingweiText = null;
    target.content = null;
    target.quedingBtn = null;
  }
}
