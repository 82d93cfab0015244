/*
 * ButterKnife binder for WanchengActivity: bind looks up eleven views in source by id, casts each
 * to its field's type and assigns it, and unbind sets the same eleven fields to null.
 * findRequiredView fails if a view is missing, and the quoted text names the field in that error.
 * Some fields are named differently from their ids, so when renaming, match the field named in the
 * quoted text rather than the id.
 */
package com.example.iningke.huijulinyi.activity.my.renwugl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class WanchengActivity$$ViewBinder<T extends WanchengActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.listView_zq, "field 'listView_zq'");
    target.listView_zq = finder.castView(view, R.id.listView_zq, "field 'listView_zq'");
    // The common_right_img id fills renwuxinxi, which WanchengActivity makes visible and wires to
    // open RenwuXqActivity.
    view = finder.findRequiredView(source, R.id.common_right_img, "field 'renwuxinxi'");
    target.renwuxinxi = finder.castView(view, R.id.common_right_img, "field 'renwuxinxi'");
    // The queding_btn id fills shanchu_btn, which WanchengActivity relabels and uses as its delete
    // button.
    view = finder.findRequiredView(source, R.id.queding_btn, "field 'shanchu_btn'");
    target.shanchu_btn = finder.castView(view, R.id.queding_btn, "field 'shanchu_btn'");
    view = finder.findRequiredView(source, R.id.danhao_text, "field 'danhaoText'");
    target.danhaoText = finder.castView(view, R.id.danhao_text, "field 'danhaoText'");
    view = finder.findRequiredView(source, R.id.zhuangtaiTab, "field 'zhuangtaiTab'");
    target.zhuangtaiTab = finder.castView(view, R.id.zhuangtaiTab, "field 'zhuangtaiTab'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.leixing, "field 'leixing'");
    target.leixing = finder.castView(view, R.id.leixing, "field 'leixing'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
  }

  /**
   * Clearing every field lets the activity drop its views; any use of these fields after unbind
   * finds null.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.listView_zq = null;
    target.renwuxinxi = null;
    target.shanchu_btn = null;
    target.danhaoText = null;
    target.zhuangtaiTab = null;
    target.price = null;
    target.leixing = null;
    target.title = null;
    target.number = null;
  }
}
