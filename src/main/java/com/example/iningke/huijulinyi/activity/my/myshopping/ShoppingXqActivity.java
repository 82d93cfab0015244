/*
 * Shows the detail screen of a published shop item. initData sets the title, wires the back button
 * to close the activity and sizes the banner container. initView does nothing. Nothing else is
 * done with the pager or radio group here.
 */
package com.example.iningke.huijulinyi.activity.my.myshopping;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.dalvirex.baseproject.utils.UIUtils;

//已发布  商品详情
public class ShoppingXqActivity extends HuijuLinyiActivity {

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.dongtai_viewpager)
    ViewPager dongtaiViewpager;
    @Bind(R.id.home_radioGroup)
    RadioGroup homeRadioGroup;
    @Bind(R.id.rl)
    RelativeLayout rl;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shoppingxq;
    }

    @Override
    public void initData() {
        titleTv.setText("商品详情");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // Display width in pixels is read once and used only to size the banner.
        int width = UIUtils.getDisplayWidth(this);
//        初始化广告栏
        ViewGroup.LayoutParams params = rl.getLayoutParams();
        // Gives the banner container half the screen width as its height, rounded down by integer
        // division. A width of 1080 gives 540, and 1081 also gives 540.
        params.height = width * 1 / 2;
        rl.setLayoutParams(params);
    }

    @Override
    public void initView() {

    }
}
