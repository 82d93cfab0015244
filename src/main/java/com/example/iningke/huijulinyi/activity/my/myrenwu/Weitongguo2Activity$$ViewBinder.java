/*
 * Binds Weitongguo2Activity's thirteen view fields to their layout ids when bind runs, and clears
 * them in unbind. bind looks up each id through the finder, which fails with the quoted field name
 * if the view is absent, and castView casts the view to the field's declared type. unbind sets the
 * same fields to null, so it has to list every field that bind fills.
 */
package com.example.iningke.huijulinyi.activity.my.myrenwu;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class Weitongguo2Activity$$ViewBinder<T extends Weitongguo2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup-and-cast pair fails if the view at that id is not the field's type; here btnBack
    // must be an ImageView.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    // The field renwuxinxi is bound to id common_right_img, so the id and the field name differ;
    // the description string follows the field name.
    view = finder.findRequiredView(source, R.id.common_right_img, "field 'renwuxinxi'");
    target.renwuxinxi = finder.castView(view, R.id.common_right_img, "field 'renwuxinxi'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.leixing, "field 'leixing'");
    target.leixing = finder.castView(view, R.id.leixing, "field 'leixing'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.shensu_btn, "field 'shensuBtn'");
    target.shensuBtn = finder.castView(view, R.id.shensu_btn, "field 'shensuBtn'");
    view = finder.findRequiredView(source, R.id.cuowu_text, "field 'cuowuText'");
    target.cuowuText = finder.castView(view, R.id.cuowu_text, "field 'cuowuText'");
    view = finder.findRequiredView(source, R.id.cuowu_time, "field 'cuowuTime'");
    target.cuowuTime = finder.castView(view, R.id.cuowu_time, "field 'cuowuTime'");
    view = finder.findRequiredView(source, R.id.weitongguo_linear, "field 'weitongguoLinear'");
    target.weitongguoLinear = finder.castView(view, R.id.weitongguo_linear, "field 'weitongguoLinear'");
    view = finder.findRequiredView(source, R.id.queding_btn, "field 'quedingBtn'");
    target.quedingBtn = finder.castView(view, R.id.queding_btn, "field 'quedingBtn'");
    // The view at gridView must be a GridView, because the activity sets a TupianAdapter on it.
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.shangchuanTime, "field 'shangchuanTime'");
    target.shangchuanTime = finder.castView(view, R.id.shangchuanTime, "field 'shangchuanTime'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views; any later use of them
    // throws NullPointerException.
    target.btnBack = null;
    target.titleTv = null;
    target.renwuxinxi = null;
    target.price = null;
    target.leixing = null;
    target.title = null;
    target.shensuBtn = null;
    target.cuowuText = null;
    target.cuowuTime = null;
    target.weitongguoLinear = null;
    target.quedingBtn = null;
    target.gridView = null;
    target.shangchuanTime = null;
  }
}
