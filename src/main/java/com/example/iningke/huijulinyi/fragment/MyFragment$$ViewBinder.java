/*
 * Connects MyFragment's view fields and its onClick handler to the layout. bind walks a fixed list
 * of ids. For each id it looks the view up with findRequiredView, writes it into the matching
 * field of the target when there is one, and attaches a debouncing listener that forwards to
 * target.onClick when the id is clickable. Fourteen ids get a field, twenty-two get click
 * forwarding, and six of them get both. unbind clears only the fourteen fields, and the listeners
 * stay on the views.
 */
package com.example.iningke.huijulinyi.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.view.CircleImageView;

/**
 * Typed on T so the same binder serves MyFragment and any subclass. It writes the fragment's
 * package-private fields directly, which the language allows only from the same package.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every id. Each listener must therefore be attached right
   * after its own lookup, before view is reassigned, or it would land on the wrong view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, with this description in the message. A layout
    // missing any of these ids fails the whole bind instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.shezhi, "field 'shezhi' and method 'onClick'");
    // castView casts to the field's declared type, here ImageView. A view of another type at this
    // id makes bind fail at this point.
    target.shezhi = finder.castView(view, R.id.shezhi, "field 'shezhi'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after the previous one, so a quick double tap opens one screen, not two. The same pattern
    // repeats for every clickable id below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Every listener calls the same onClick, and the fragment tells the sources apart by
        // p0.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.massage, "field 'massage' and method 'onClick'");
    target.massage = finder.castView(view, R.id.massage, "field 'massage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // jinbi gets a field but no listener, matching its absence from the fragment's @OnClick list.
    view = finder.findRequiredView(source, R.id.jinbi, "field 'jinbi'");
    target.jinbi = finder.castView(view, R.id.jinbi, "field 'jinbi'");
    view = finder.findRequiredView(source, R.id.touxiang, "field 'touxiang' and method 'onClick'");
    target.touxiang = finder.castView(view, R.id.touxiang, "field 'touxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // quLogin is bound without a click forwarder. The fragment attaches its own listener to it,
    // which needs this field already set.
    view = finder.findRequiredView(source, R.id.qu_login, "field 'quLogin'");
    target.quLogin = finder.castView(view, R.id.qu_login, "field 'quLogin'");
    view = finder.findRequiredView(source, R.id.my_huiyuan, "field 'myHuiyuan' and method 'onClick'");
    target.myHuiyuan = finder.castView(view, R.id.my_huiyuan, "field 'myHuiyuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The four number badges are field-only; the fragment toggles their visibility and text from
    // the loaded user data.
    view = finder.findRequiredView(source, R.id.number1, "field 'number1'");
    target.number1 = finder.castView(view, R.id.number1, "field 'number1'");
    view = finder.findRequiredView(source, R.id.number2, "field 'number2'");
    target.number2 = finder.castView(view, R.id.number2, "field 'number2'");
    view = finder.findRequiredView(source, R.id.number3, "field 'number3'");
    target.number3 = finder.castView(view, R.id.number3, "field 'number3'");
    view = finder.findRequiredView(source, R.id.number4, "field 'number4'");
    target.number4 = finder.castView(view, R.id.number4, "field 'number4'");
    // myRzggLinear and myRzdhLinear are both fields and click targets. The fragment shows or hides
    // them by role and also routes their clicks.
    view = finder.findRequiredView(source, R.id.my_rzgg_linear, "field 'myRzggLinear' and method 'onClick'");
    target.myRzggLinear = finder.castView(view, R.id.my_rzgg_linear, "field 'myRzggLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_rzdh_linear, "field 'myRzdhLinear' and method 'onClick'");
    target.myRzdhLinear = finder.castView(view, R.id.my_rzdh_linear, "field 'myRzdhLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // userGgLinear and userDhLinear are field-only. The fragment shows them in place of the two
    // rows above, depending on role.
    view = finder.findRequiredView(source, R.id.user_gg_linear, "field 'userGgLinear'");
    target.userGgLinear = finder.castView(view, R.id.user_gg_linear, "field 'userGgLinear'");
    view = finder.findRequiredView(source, R.id.user_dh_linear, "field 'userDhLinear'");
    target.userDhLinear = finder.castView(view, R.id.user_dh_linear, "field 'userDhLinear'");
    // From here on each id is click-only. The description names just the method and no field is
    // written, so unbind has nothing to clear for these ids.
    view = finder.findRequiredView(source, R.id.my_order_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.daifukuan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.daifahuo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.daishouhuo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yiwancheng, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_duihuan_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_account_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_faxinxi_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_xinxi_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_shoucang_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_address_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_farenwu_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_renwu_gl_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_fashangpin_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_shangpin_gl_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_shangpin_dh_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the fourteen fields so the target no longer holds these views, and any later use of them
   * hits null. Listeners stay on the views and still capture target, since nothing here removes
   * them.
   */
  @Override public void unbind(T target) {
    target.shezhi = null;
    target.massage = null;
    target.jinbi = null;
    target.touxiang = null;
    target.quLogin = null;
    target.myHuiyuan = null;
    target.number1 = null;
    target.number2 = null;
    target.number3 = null;
    target.number4 = null;
    target.myRzggLinear = null;
    target.myRzdhLinear = null;
    target.userGgLinear = null;
    target.userDhLinear = null;
  }
}
