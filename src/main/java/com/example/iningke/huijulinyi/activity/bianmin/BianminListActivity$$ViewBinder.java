/*
 * Binds six views of the list screen's layout into fields of the target activity by resource id,
 * and drops them again on unbind. bind looks up each view with the finder and casts it to the type
 * of the field that receives it; unbind sets the same six fields to null.
 */
package com.example.iningke.huijulinyi.activity.bianmin;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.view.MyListView;

public class BianminListActivity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.bianmin.BianminListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted text names the field in the error the finder raises when the id is absent from
    // the layout, so every one of these six views must exist.
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // The field viewPager is filled from the id dongtai_viewpager, so the field name and the id
    // differ here.
    view = finder.findRequiredView(source, R.id.dongtai_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.dongtai_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field stops the activity from keeping views after unbinding.
    target.titleTv = null;
    target.btnBack = null;
    target.listView = null;
    target.viewPager = null;
    target.radioGroup = null;
    target.rl = null;
  }
}
