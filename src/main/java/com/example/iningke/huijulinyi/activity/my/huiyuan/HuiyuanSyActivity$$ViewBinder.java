/*
 * Connects the four @Bind fields of HuiyuanSyActivity. bind finds btnBack, touxiang, dangqianRenwu
 * and dangqianJinbi by resource id and casts each to its field's type. unbind sets all four back
 * to null so the activity holds no views afterwards.
 */
package com.example.iningke.huijulinyi.activity.my.huiyuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.view.CircleImageView;

public class HuiyuanSyActivity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.my.huiyuan.HuiyuanSyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.touxiang, "field 'touxiang'");
    // The explicit CircleImageView type argument makes castView return the custom view type. If
    // the view under R.id.touxiang is of another class, the cast fails.
    target.touxiang = finder.<CircleImageView>castView(view, R.id.touxiang, "field 'touxiang'");
    view = finder.findRequiredView(source, R.id.dangqian_renwu, "field 'dangqianRenwu'");
    target.dangqianRenwu = finder.castView(view, R.id.dangqian_renwu, "field 'dangqianRenwu'");
    view = finder.findRequiredView(source, R.id.dangqian_jinbi, "field 'dangqianJinbi'");
    target.dangqianJinbi = finder.castView(view, R.id.dangqian_jinbi, "field 'dangqianJinbi'");
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.touxiang = null;
    target.dangqianRenwu = null;
    target.dangqianJinbi = null;
  }
}
