/*
 * Binds the views of the advertiser application screen to RuzhuGg3Activity's annotated fields and
 * routes the clicks of six of them to its single onClick method. bind looks up all fifteen ids
 * from the layout in a fixed order, casts each to its field's type and stores it on the target.
 * Each clickable view gets a debouncing listener that forwards to target.onClick, so the activity
 * tells them apart by view id. unbind clears the same fifteen fields so the activity no longer
 * holds its views once binding is released.
 */
package com.example.iningke.huijulinyi.activity.my.ruzhugg;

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

public class RuzhuGg3Activity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.my.ruzhugg.RuzhuGg3Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the inflated layout, and the quoted text
    // names the field and method in that error, so a layout change fails here at bind time rather
    // than later with a null field.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    // castView casts to the field's declared type, an ImageView here, so a layout element of
    // another type fails with the same kind of descriptive error.
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.xuanze_address_linear, "field 'xuanzeAddressLinear' and method 'onClick'");
    target.xuanzeAddressLinear = finder.castView(view, R.id.xuanze_address_linear, "field 'xuanzeAddressLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xuanzeQuyu_linear, "field 'xuanzeQuyuLinear' and method 'onClick'");
    target.xuanzeQuyuLinear = finder.castView(view, R.id.xuanzeQuyu_linear, "field 'xuanzeQuyuLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a click handler are only looked up and assigned; the activity reads or fills
    // their text itself.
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
    view = finder.findRequiredView(source, R.id.tupian_btn, "field 'tupianBtn' and method 'onClick'");
    target.tupianBtn = finder.castView(view, R.id.tupian_btn, "field 'tupianBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.queding_btn, "field 'quedingBtn' and method 'onClick'");
    target.quedingBtn = finder.castView(view, R.id.queding_btn, "field 'quedingBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Every field set in bind is nulled here, fifteen in all; the click listeners stay attached to
   * the views, which go away with the layout.
   */
  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.xuanzeLeixingLinear = null;
    target.xuanzeAddressLinear = null;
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
    target.quedingBtn = null;
  }
}
