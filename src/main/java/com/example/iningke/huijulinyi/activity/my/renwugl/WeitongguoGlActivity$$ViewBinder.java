/*
 * ButterKnife binder for WeitongguoGlActivity: bind looks up nine views in source by id, casts
 * each to its field's type and assigns it, and unbind sets the same nine fields to null.
 * findRequiredView fails, citing the quoted field text, if the layout lacks one of these ids.
 */
package com.example.iningke.huijulinyi.activity.my.renwugl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class WeitongguoGlActivity$$ViewBinder<T extends WeitongguoGlActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    // The queding_btn id fills bianji_btn, which WeitongguoGlActivity uses as its re-edit button;
    // WanchengActivity uses the same id for its delete button.
    view = finder.findRequiredView(source, R.id.queding_btn, "field 'bianji_btn'");
    target.bianji_btn = finder.castView(view, R.id.queding_btn, "field 'bianji_btn'");
    view = finder.findRequiredView(source, R.id.danhao_text, "field 'danhaoText'");
    target.danhaoText = finder.castView(view, R.id.danhao_text, "field 'danhaoText'");
    view = finder.findRequiredView(source, R.id.zhuangtaiTab, "field 'zhuangtaiTab'");
    target.zhuangtaiTab = finder.castView(view, R.id.zhuangtaiTab, "field 'zhuangtaiTab'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    // In WeitongguoGlActivity the state view receives the task type label.
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.yuanyin_text, "field 'yuanyinText'");
    target.yuanyinText = finder.castView(view, R.id.yuanyin_text, "field 'yuanyinText'");
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleTv = null;
    target.bianji_btn = null;
    target.danhaoText = null;
    target.zhuangtaiTab = null;
    target.price = null;
    target.state = null;
    target.title = null;
    target.yuanyinText = null;
  }
}
