/*
 * Shows a member screen whose title bar fades from transparent to opaque white as the content
 * scrolls, and routes taps on its bound views to other screens or to a bottom popup. initData
 * derives imageHeight from the display width, which is the scroll distance the fade covers. It
 * then registers the activity as the ObservableScrollView listener, so onScrollChanged works
 * against that height. onClick receives every tap from the bound views and switches on the view
 * id. showPopwindow inflates a full-screen popup whose own controls close it or open
 * HuiyuanDjActivity or JiaonaActivity.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.JiaonaActivity;
import com.example.iningke.huijulinyi.activity.my.huiyuan.HuiyuanDjActivity;
import com.example.iningke.huijulinyi.activity.my.huiyuan.HuiyuanSyActivity;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.view.CircleImageView;
import com.example.iningke.huijulinyi.view.ObservableScrollView;
import com.dalvirex.baseproject.utils.UIUtils;

public class MyHuiyuanActivity extends HuijuLinyiActivity implements
        ObservableScrollView.ScrollViewListener {

    @Bind(R.id.scrollView)
    ObservableScrollView scrollView;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.layout_title)
    RelativeLayout layout_title;
    /**
     * Scroll distance in pixels over which the title bar goes from transparent to opaque. It is 0
     * until initData sets it to 13 percent of the display width.
     */
    private int imageHeight;
    @Bind(R.id.touxiang)
    CircleImageView touxiang;
    @Bind(R.id.lijikaitong)
    TextView lijikaitong;
    @Bind(R.id.shengji)
    TextView shengji;
    @Bind(R.id.suoyou_linear)
    LinearLayout suoyouLinear;
    @Bind(R.id.zhuanqu_linear)
    LinearLayout zhuanquLinear;
    @Bind(R.id.myjinbi_linear)
    LinearLayout myjinbiLinear;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Override
    public int setLayoutId() {
        return R.layout.activity_myhuiyuan;
    }

    @Override
    public void initData() {
        int w = UIUtils.getDisplayWidth(this);
        // Multiplying before dividing keeps precision in integer math. On a 1080-pixel-wide
        // display 13 * 1080 / 100 gives 140, while 13 * (1080 / 100) would give 130.
        imageHeight = 13 * w / 100;
        // The listener is registered only after imageHeight is known, so the fade range is set
        // before any scroll callback can run.
        initListeners();
    }

    @Override
    public void initView() {

    }


    /**
     * The binder calls this for all six bound views with the tapped view. btnBack closes the
     * screen, lijikaitong opens the popup, and suoyou_linear opens HuiyuanSyActivity.
     */
    @OnClick({R.id.lijikaitong, R.id.shengji, R.id.suoyou_linear, R.id.zhuanqu_linear, R.id.myjinbi_linear,R.id.btnBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lijikaitong:
                showPopwindow();
                break;
            case R.id.shengji:
                break;
            case R.id.suoyou_linear:
                gotoActivity(HuiyuanSyActivity.class, null);
                break;
            case R.id.zhuanqu_linear:
                break;
            case R.id.myjinbi_linear:
                break;
            case R.id.btnBack:
                finish();
                break;
        }
    }

    private void initListeners() {
        scrollView.setScrollViewListener(this);
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

        // Alpha 0 leaves the bar fully transparent, so white text and the fanhui2 back icon are
        // used over whatever lies behind it.
        if (y <= 0) {   //设置标题的背景颜色
            layout_title.setBackgroundColor(Color.argb(0, 227, 29, 26));
            titleTv.setTextColor(Color.argb(255,255,255,255));
            btnBack.setImageResource(R.mipmap.fanhui2);
        } else if (y > 0 && y <= imageHeight) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色跟着滑动距离的天多而变化
            // In this branch 0 < y <= imageHeight, so imageHeight is at least 1 and the fraction
            // runs from just above 0 to 1. For example, with imageHeight 140 and y 70, scale is
            // 0.5 and alpha is 127.5, which the cast below turns into 127 for a half-opaque white
            // bar.
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            layout_title.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            // Text and icon switch to dark as soon as any scrolling starts; only the background
            // fades with y.
            titleTv.setTextColor(Color.argb(255,0,0,0));
            btnBack.setImageResource(R.mipmap.fanhui);
        } else {    //滑动到banner下面设置普通颜色
            layout_title.setBackgroundColor(Color.argb(255, 255, 255, 255));
            titleTv.setTextColor(Color.argb(255,0,0,0));
            btnBack.setImageResource(R.mipmap.fanhui);
        }
    }

    private void showPopwindow() {
        View view = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_window_kaihuiyuan, null);
        // MATCH_PARENT in both directions makes the popup cover the whole window, not just the
        // area near its anchor.
        final PopupWindow window = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置popWindow可获得焦点
        window.setFocusable(true);
        //透明背景
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //点击外面的控件也可以使得PopUpWindow dimiss
        window.setBackgroundDrawable(dw);
        //在底部显示窗口，不偏移
        window.showAtLocation((View) findViewById(R.id.lijikaitong), Gravity.BOTTOM, 0, 0);

        // These views belong to the inflated popup layout, so they are found through view rather
        // than through the activity's findViewById.
        ImageView guanbi = (ImageView) view.findViewById(R.id.guanbi);
        LinearLayout dengji_linear = (LinearLayout) view.findViewById(R.id.dengji_linear);
        Button kaitong = (Button)view.findViewById(R.id.kaitong_btn);

        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        // Opens HuiyuanDjActivity but leaves the popup showing, so returning to this screen shows
        // it again.
        dengji_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(HuiyuanDjActivity.class,null);
            }
        });

        // Navigates to JiaonaActivity and then dismisses the popup. The final window local is what
        // lets these anonymous listeners reach the popup.
        kaitong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(JiaonaActivity.class,null);
                window.dismiss();
            }
        });
    }
}
