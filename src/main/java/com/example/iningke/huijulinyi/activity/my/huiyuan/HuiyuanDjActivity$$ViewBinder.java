/*
 * Connects the btnBack, titleTv and zhiye_listView fields of HuiyuanDjActivity to views found in
 * the source by resource id, casting each view to its field's type. unbind sets all three fields
 * to null.
 */
package com.example.iningke.huijulinyi.activity.my.huiyuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class HuiyuanDjActivity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.my.huiyuan.HuiyuanDjActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. A missing id makes findRequiredView fail with the field named in
    // its message, so the layout this activity shares with the industry picker must keep these
    // ids.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.zhiye_listView, "field 'zhiye_listView'");
    target.zhiye_listView = finder.castView(view, R.id.zhiye_listView, "field 'zhiye_listView'");
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.zhiye_listView = null;
  }
}
