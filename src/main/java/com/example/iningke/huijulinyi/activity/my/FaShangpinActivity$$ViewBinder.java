/*
 * Fills the view fields of a FaShangpinActivity from its layout and routes three of those views'
 * clicks to the activity, using ButterKnife's ViewBinder contract. bind looks up each required
 * view by id in source, casts it to the field's declared type and stores it on target. For the
 * submit button, the image button and the type row, it also attaches a debouncing listener that
 * forwards to target.onClick. unbind sets the same fields back to null, so none of them may be
 * read after unbinding until bind runs again.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.iningke.huijulinyi.R;

/**
 * Type parameter T accepts the activity or any subclass, so the same field assignments serve a
 * subclass that keeps these inherited fields.
 */
public class FaShangpinActivity$$ViewBinder<T extends FaShangpinActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step looks up the view first, then casts it; the quoted text names the field, and the
   * method if one is bound, for ButterKnife to report when the id is absent or the view has the
   * wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Reuses the single local view for every lookup, so each listener below must be attached
    // before view is reassigned.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    // The description names both the field and onClick because this id also gets a click binding
    // just below.
    view = finder.findRequiredView(source, R.id.tupian_btn, "field 'tupian_btn' and method 'onClick'");
    target.tupian_btn = finder.castView(view, R.id.tupian_btn, "field 'tupian_btn'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // finished dispatching, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.queding_btn, "field 'quedingBtn' and method 'onClick'");
    target.quedingBtn = finder.castView(view, R.id.queding_btn, "field 'quedingBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hangye_text, "field 'hangyeText'");
    target.hangyeText = finder.castView(view, R.id.hangye_text, "field 'hangyeText'");
    view = finder.findRequiredView(source, R.id.xuanze_leixing_linear, "field 'xuanzeLeixingLinear' and method 'onClick'");
    target.xuanzeLeixingLinear = finder.castView(view, R.id.xuanze_leixing_linear, "field 'xuanzeLeixingLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shangpinName, "field 'shangpinName'");
    target.shangpinName = finder.castView(view, R.id.shangpinName, "field 'shangpinName'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.beizhu, "field 'beizhu'");
    target.beizhu = finder.castView(view, R.id.beizhu, "field 'beizhu'");
    view = finder.findRequiredView(source, R.id.peisong_check, "field 'peisongCheck'");
    target.peisongCheck = finder.castView(view, R.id.peisong_check, "field 'peisongCheck'");
    view = finder.findRequiredView(source, R.id.ziqu_check, "field 'ziquCheck'");
    target.ziquCheck = finder.castView(view, R.id.ziqu_check, "field 'ziquCheck'");
    view = finder.findRequiredView(source, R.id.goodsNumber, "field 'goodsNumber'");
    target.goodsNumber = finder.castView(view, R.id.goodsNumber, "field 'goodsNumber'");
    view = finder.findRequiredView(source, R.id.quanguo_radio, "field 'quanguoRadio'");
    target.quanguoRadio = finder.castView(view, R.id.quanguo_radio, "field 'quanguoRadio'");
    view = finder.findRequiredView(source, R.id.diqu_radio, "field 'diquRadio'");
    target.diquRadio = finder.castView(view, R.id.diqu_radio, "field 'diquRadio'");
  }

  /**
   * Clears exactly the fifteen fields that bind assigned; the click listeners remain attached to
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.gridView = null;
    target.tupian_btn = null;
    target.quedingBtn = null;
    target.hangyeText = null;
    target.xuanzeLeixingLinear = null;
    target.shangpinName = null;
    target.price = null;
    target.beizhu = null;
    target.peisongCheck = null;
    target.ziquCheck = null;
    target.goodsNumber = null;
    target.quanguoRadio = null;
    target.diquRadio = null;
  }
}
