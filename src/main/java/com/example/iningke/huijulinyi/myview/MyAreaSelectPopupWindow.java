/*
 * Builds and shows a full-screen popup that holds three wheel views for picking a province, a city
 * and a county. initPopupWindow inflates the fixed popup layout, attaches the wheel, cancel and OK
 * listeners, and shows the window at the bottom. Callers then fill the wheels through the getters.
 * The OK click goes to the caller's listener. A cancel click or a tap above the panel closes the
 * window. The fields stay null until initPopupWindow has run, and each call replaces them with a
 * new window.
 */
package com.example.iningke.huijulinyi.myview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import com.example.iningke.huijulinyi.R;
import com.dalvirex.baseproject.utils.LogUtils;

public class MyAreaSelectPopupWindow {
    private PopupWindow popupWindow;
    private TextView cancel, ok;
    private View contentView;// popupwindow内容view
    private WheelView wheelView_province, wheelView_city, wheelView_conunty;// 省、市、县滚轮
    private MyOnclickListener listener;

    /**
     * layoutId does not choose the popup's content. It is only inflated to get an anchor view for
     * showAtLocation. The method returns the window that is already showing.
     */
    public PopupWindow initPopupWindow(final Context context,
                                       @LayoutRes int layoutId, MyOnclickListener listener2,
                                       MyOnWheelViewListener listener_province,
                                       MyOnWheelViewListener listener_city,
                                       MyOnWheelViewListener listener_conunty) {
        // This must be stored before addListener runs, because the OK button is wired from this
        // field, not from the parameter.
        listener = listener2;
        contentView = LayoutInflater.from(context).inflate(
                R.layout.popup_select_area, null);
        // The window fills the whole screen, so taps above the visible panel still land on
        // contentView, where the touch listener can close it.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        // 设置popupwindow外部可点击
        popupWindow.setOutsideTouchable(true);
        ok = (TextView) contentView
                .findViewById(R.id.popup_select_area_txt_ok);
        cancel = (TextView) contentView
                .findViewById(R.id.popup_select_area_txt_cancel);
        wheelView_province = (WheelView) contentView
                .findViewById(R.id.popup_select_area_wheelview_date);
        wheelView_province.setOffset(1);
        wheelView_city = (WheelView) contentView
                .findViewById(R.id.popup_select_area_wheelview_hour);
        wheelView_city.setOffset(1);
        wheelView_conunty = (WheelView) contentView
                .findViewById(R.id.popup_select_area_wheelview_minute);
        wheelView_conunty.setOffset(1);
        // All listeners are attached before the window is shown, so the first interaction already
        // reaches them.
        addListener(listener_province, listener_city, listener_conunty);
        // This view is never attached to any parent. It serves only as the anchor argument.
        View view = LayoutInflater.from(context).inflate(layoutId, null);

        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }

    /**
     * Returns null if initPopupWindow has not been called.
     */
    public WheelView getWheelView_province() {
        return wheelView_province;
    }

    public WheelView getWheelView_city() {
        return wheelView_city;
    }

    /**
     * Does nothing when the window was never created or is already hidden.
     */
    public void disMiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public WheelView getWheelView_conunty() {
        return wheelView_conunty;
    }

    private void addListener(MyOnWheelViewListener listener_province,
                             MyOnWheelViewListener listener_city,
                             MyOnWheelViewListener listener_conunty) {
        // 监听滚轮
        wheelView_province.setOnWheelViewListener(listener_province);
        wheelView_city.setOnWheelViewListener(listener_city);
        wheelView_conunty.setOnWheelViewListener(listener_conunty);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The caller's listener handles OK, so reading the wheels and closing the window are left
        // to it.
        ok.setOnClickListener(listener);
        // 点击内容区域上方时关闭弹窗
        contentView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtils.e("onTouch===" + event.getY());
                // The panel's top edge and event.getY() are both in contentView coordinates. For
                // example, if the top is 800, releasing a tap at y 500 closes the window, while
                // releasing at 900 does not.
                int height = contentView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    LogUtils.e("y==" + y);
                    if (y < height) {
                        LogUtils.e("onTouch===MotionEvent.ACTION_UP===" + event.getY());
                        popupWindow.dismiss();
                    }
                }
                // Every touch is reported as consumed, whether or not it closes the window.
                return true;
            }
        });
    }

    /**
     * Marker type that adds no methods to OnClickListener.
     */
    public interface MyOnclickListener extends OnClickListener {
    }

    /**
     * Marker type that adds no methods to the wheel listener.
     */
    public interface MyOnWheelViewListener extends
            WheelView.OnWheelViewListener {
    }
}
