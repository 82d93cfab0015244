/*
 * Looks up the three views that Dingwei1Fragment needs in a given root and stores them in its
 * fields, then clears those fields again on unbind. The fragment must be bound before it reads
 * listView, xianqu or dingwei_linear.
 */
package com.example.iningke.huijulinyi.activity.home.dingwei;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class Dingwei1Fragment$$ViewBinder<T extends Dingwei1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails, quoting the field description, when an id is missing. A layout
    // without any one of these three ids therefore cannot bind.
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.xianqu, "field 'xianqu'");
    target.xianqu = finder.castView(view, R.id.xianqu, "field 'xianqu'");
    view = finder.findRequiredView(source, R.id.dingwei_linear, "field 'dingwei_linear'");
    target.dingwei_linear = finder.castView(view, R.id.dingwei_linear, "field 'dingwei_linear'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's hold on the views once they are released.
    target.listView = null;
    target.xianqu = null;
    target.dingwei_linear = null;
  }
}
