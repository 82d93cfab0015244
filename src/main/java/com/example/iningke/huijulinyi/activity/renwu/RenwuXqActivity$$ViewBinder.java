/*
 * Wires the detail screen's views and click handling to an activity instance, and later clears
 * those references. bind looks up each view by its resource id in the given source, casts it to
 * the type of the target field and stores it on the target. Four views also get a click listener
 * that forwards to the target's single onClick, which tells them apart by view id: back, confirm
 * and the two copy buttons. unbind nulls the stored fields. bind must run before any of those
 * fields is read.
 */
package com.example.iningke.huijulinyi.activity.renwu;

import android.view.View;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

/**
 * Generic over the activity type, so one binder serves the activity and any subclass. Every field
 * it assigns must be reachable from this package, so none of them can be private.
 */
public class RenwuXqActivity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.renwu.RenwuXqActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView reports a failure instead of handing back null when the id is missing
        // from the source. The description string names the field in that failure, so the layout
        // must contain every id listed here.
        view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
        // castView converts to the field's declared type, inferred from the assignment. A layout
        // view of some other class fails here, and the failure carries the same field description.
        target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.common_right_img, "field 'commonRightImg'");
        target.commonRightImg = finder.castView(view, R.id.common_right_img, "field 'commonRightImg'");
        view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
        view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
        target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
        // The debouncing listener ignores further clicks that arrive while one is still being
        // handled, so a quick double tap on back does not reach onClick twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.number, "field 'number'");
        target.number = finder.castView(view, R.id.number, "field 'number'");
        view = finder.findRequiredView(source, R.id.jinbi, "field 'jinbi'");
        target.jinbi = finder.castView(view, R.id.jinbi, "field 'jinbi'");
        view = finder.findRequiredView(source, R.id.leixing, "field 'leixing'");
        target.leixing = finder.castView(view, R.id.leixing, "field 'leixing'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.zhifayu_text, "field 'zhifayuText'");
        target.zhifayuText = finder.castView(view, R.id.zhifayu_text, "field 'zhifayuText'");
        view = finder.findRequiredView(source, R.id.renwu_zhuanfa_linear, "field 'renwuZhuanfaLinear'");
        target.renwuZhuanfaLinear = finder.castView(view, R.id.renwu_zhuanfa_linear, "field 'renwuZhuanfaLinear'");
        view = finder.findRequiredView(source, R.id.weixinhao_text, "field 'weixinhaoText'");
        target.weixinhaoText = finder.castView(view, R.id.weixinhao_text, "field 'weixinhaoText'");
        view = finder.findRequiredView(source, R.id.renwu_jiahaoyou_linear, "field 'renwuJiahaoyouLinear'");
        target.renwuJiahaoyouLinear = finder.castView(view, R.id.renwu_jiahaoyou_linear, "field 'renwuJiahaoyouLinear'");
        view = finder.findRequiredView(source, R.id.age, "field 'age'");
        target.age = finder.castView(view, R.id.age, "field 'age'");
        view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
        target.sex = finder.castView(view, R.id.sex, "field 'sex'");
        view = finder.findRequiredView(source, R.id.haoyou_number, "field 'haoyouNumber'");
        target.haoyouNumber = finder.castView(view, R.id.haoyou_number, "field 'haoyouNumber'");
        view = finder.findRequiredView(source, R.id.xuyao_number, "field 'xuyaoNumber'");
        target.xuyaoNumber = finder.castView(view, R.id.xuyao_number, "field 'xuyaoNumber'");
        view = finder.findRequiredView(source, R.id.tishi, "field 'tishi'");
        target.tishi = finder.castView(view, R.id.tishi, "field 'tishi'");
        // The confirm button is both stored and given a listener. Its description names both uses,
        // so a missing id reports both.
        view = finder.findRequiredView(source, R.id.queding_btn, "field 'queding_btn' and method 'onClick'");
        target.queding_btn = finder.castView(view, R.id.queding_btn, "field 'queding_btn'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.isWancheng_linear, "field 'isWanchengLinear'");
        target.isWanchengLinear = finder.castView(view, R.id.isWancheng_linear, "field 'isWanchengLinear'");
        // The two copy buttons only get listeners and are never stored. unbind therefore has
        // nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.fuzhi_zhifayu, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.fuzhi_weixinhao, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      }

  /**
   * Clears exactly the fields that bind assigned. The listeners set in bind stay on their views
   * and still refer to the target.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.commonRightImg = null;
    target.gridView = null;
    target.btnBack = null;
    target.number = null;
    target.jinbi = null;
    target.leixing = null;
    target.title = null;
    target.zhifayuText = null;
    target.renwuZhuanfaLinear = null;
    target.weixinhaoText = null;
    target.renwuJiahaoyouLinear = null;
    target.age = null;
    target.sex = null;
    target.haoyouNumber = null;
    target.xuyaoNumber = null;
    target.tishi = null;
    target.queding_btn = null;
    target.isWanchengLinear = null;
  }
}
