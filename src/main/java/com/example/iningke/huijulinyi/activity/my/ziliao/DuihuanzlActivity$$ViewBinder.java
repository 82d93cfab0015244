/*
 * Connects the views of a DuihuanzlActivity layout to the matching fields of that activity. bind
 * resolves fourteen ids against the given source in a fixed order, casting each view to its
 * field's type. unbind clears those same fourteen fields, so the two lists must be kept in step
 * when a view is added or removed.
 */
package com.example.iningke.huijulinyi.activity.my.ziliao;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class DuihuanzlActivity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.my.ziliao.DuihuanzlActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch reference reused for every lookup; only the cast result is kept.
    View view;
    // A missing id makes findRequiredView fail, naming the field in the quoted text, so every one
    // of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    // castView converts the view to the field's declared type, here GridView; a view of another
    // class under this id fails at this step.
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.kefu, "field 'kefu'");
    target.kefu = finder.castView(view, R.id.kefu, "field 'kefu'");
    view = finder.findRequiredView(source, R.id.suoshuTab, "field 'suoshuTab'");
    target.suoshuTab = finder.castView(view, R.id.suoshuTab, "field 'suoshuTab'");
    view = finder.findRequiredView(source, R.id.nameTab, "field 'nameTab'");
    target.nameTab = finder.castView(view, R.id.nameTab, "field 'nameTab'");
    view = finder.findRequiredView(source, R.id.hangye_text, "field 'hangyeText'");
    target.hangyeText = finder.castView(view, R.id.hangye_text, "field 'hangyeText'");
    view = finder.findRequiredView(source, R.id.shopName, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shopName, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.beizhu, "field 'beizhu'");
    target.beizhu = finder.castView(view, R.id.beizhu, "field 'beizhu'");
    view = finder.findRequiredView(source, R.id.xuanzeQuyu_text, "field 'xuanzeQuyuText'");
    target.xuanzeQuyuText = finder.castView(view, R.id.xuanzeQuyu_text, "field 'xuanzeQuyuText'");
    view = finder.findRequiredView(source, R.id.tupian_btn, "field 'tupianBtn'");
    // tupianBtn is bound as an ImageView, matching the image resources the activity sets on it.
    target.tupianBtn = finder.castView(view, R.id.tupian_btn, "field 'tupianBtn'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field lets the views be released after the activity is done; code touching them
    // after this sees null.
    target.btnBack = null;
    target.titleTv = null;
    target.gridView = null;
    target.kefu = null;
    target.suoshuTab = null;
    target.nameTab = null;
    target.hangyeText = null;
    target.shopName = null;
    target.userName = null;
    target.phone = null;
    target.address = null;
    target.beizhu = null;
    target.xuanzeQuyuText = null;
    target.tupianBtn = null;
  }
}
