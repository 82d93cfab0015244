/*
 * Shows a favourites screen with a back button and a radio group whose selection picks the
 * fragment that fills the fragment_bar container. initData sets up the ChangeFragmentHelper and
 * the support FragmentManager before it registers the radio listener. It then checks the first
 * radio button, which fires the listener and shows the first tab. Each change stores the chosen
 * fragment in the helper and calls changeFragment to place it in the container.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.my.shoucang.RenwuScFragment;
import com.example.iningke.huijulinyi.activity.my.shoucang.ShoppingScFragment;
import com.example.iningke.huijulinyi.activity.my.shoucang.XinxiScFragment;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.utils.ChangeFragmentHelper;

public class MyShoucangActivity extends HuijuLinyiActivity {

    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    private RadioGroup radioGroup;
    /**
     * Created once in initData and reused each time renwu_radio is chosen, unlike the other two
     * tabs.
     */
    private RenwuScFragment renwuScFragment;

    private FragmentManager manager;
    private ChangeFragmentHelper helper;

    @Override
    public int setLayoutId() {
        return R.layout.activity_myshoucang;
    }

    @Override
    public void initData() {
        titleTv.setText("我的收藏");
        btnBack.setVisibility(View.VISIBLE);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        helper = new ChangeFragmentHelper();
        manager = getSupportFragmentManager();

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);


        renwuScFragment = new RenwuScFragment();

        // The listener must be set before the first button is checked below; otherwise that
        // initial check would not put any fragment in the container.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Held across calls, so a checkedId that matches no case passes on the fragment from
            // the previous change.
            Fragment fragment = null;
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.renwu_radio:
                        fragment = renwuScFragment;
                        break;
                    case R.id.xinxi_radio:
                        // A new XinxiScFragment, or a new ShoppingScFragment below, is built on
                        // every switch to that tab.
                        fragment = new XinxiScFragment();
                        break;
                    case R.id.shopping_radio:
                        fragment = new ShoppingScFragment();
                        break;
                }

                helper.setTargetFragment(fragment);
                ChangeFragmentHelper.changeFragment(helper, manager, R.id.fragment_bar);
            }
        });

        ((RadioButton)radioGroup.getChildAt(0)).setChecked(true);
    }

    @Override
    public void initView() {

    }
}
