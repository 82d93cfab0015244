/*
 * Connects a JinXingActivity's view fields to the views in its layout. bind finds each required
 * view in source by id, casts it and assigns it to the matching field. unbind sets those twelve
 * fields back to null. bind has to run once the layout exists and before the activity uses any of
 * these fields.
 */
package com.example.iningke.huijulinyi.activity.my.renwugl;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class JinXingActivity$$ViewBinder<T extends JinXingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each find-and-cast pair fails with a message naming the quoted field if the id is missing from
   * source or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.common_right_img, "field 'renwuxinxi'");
    target.renwuxinxi = finder.castView(view, R.id.common_right_img, "field 'renwuxinxi'");
    view = finder.findRequiredView(source, R.id.zhuangtaiTab, "field 'zhuangtaiTab'");
    target.zhuangtaiTab = finder.castView(view, R.id.zhuangtaiTab, "field 'zhuangtaiTab'");
    // The ids and field names do not match: zuixin_radio goes into peisongRadio, price_radio into
    // ziquRadio, and common_right_img into renwuxinxi.
    view = finder.findRequiredView(source, R.id.zuixin_radio, "field 'peisongRadio'");
    target.peisongRadio = finder.castView(view, R.id.zuixin_radio, "field 'peisongRadio'");
    view = finder.findRequiredView(source, R.id.price_radio, "field 'ziquRadio'");
    target.ziquRadio = finder.castView(view, R.id.price_radio, "field 'ziquRadio'");
    view = finder.findRequiredView(source, R.id.listView_ps, "field 'listView_ps'");
    target.listView_ps = finder.castView(view, R.id.listView_ps, "field 'listView_ps'");
    view = finder.findRequiredView(source, R.id.listView_zq, "field 'listView_zq'");
    target.listView_zq = finder.castView(view, R.id.listView_zq, "field 'listView_zq'");
    view = finder.findRequiredView(source, R.id.danhao_text, "field 'danhaoText'");
    target.danhaoText = finder.castView(view, R.id.danhao_text, "field 'danhaoText'");
    view = finder.findRequiredView(source, R.id.price, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.price, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  /**
   * Clears every field bind assigned, so the views are no longer reachable through the activity.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.renwuxinxi = null;
    target.zhuangtaiTab = null;
    target.peisongRadio = null;
    target.ziquRadio = null;
    target.listView_ps = null;
    target.listView_zq = null;
    target.danhaoText = null;
    target.priceText = null;
    target.state = null;
    target.title = null;
  }
}
