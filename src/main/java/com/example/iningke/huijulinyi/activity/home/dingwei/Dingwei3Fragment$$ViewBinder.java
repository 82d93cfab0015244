/*
 * Binds the single listView field of Dingwei3Fragment from its root view and nulls it again on
 * unbind. The fragment must be bound before it touches the list.
 */
package com.example.iningke.huijulinyi.activity.home.dingwei;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class Dingwei3Fragment$$ViewBinder<T extends Dingwei3Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
  }
}
