/*
 * Binds btnBack, titleTv and zhiye_listView of WuliuHyActivity by id. If an id is missing from the
 * layout, binding fails with an error naming the field.
 */
package com.example.iningke.huijulinyi.activity.my.shoppingdh;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class WuliuHyActivity$$ViewBinder<T extends WuliuHyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.zhiye_listView, "field 'zhiye_listView'");
    target.zhiye_listView = finder.castView(view, R.id.zhiye_listView, "field 'zhiye_listView'");
  }

  /**
   * Clears the three fields assigned in bind, so the activity keeps no widget references.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.zhiye_listView = null;
  }
}
