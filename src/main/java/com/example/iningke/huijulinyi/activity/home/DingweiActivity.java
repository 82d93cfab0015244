/*
 * Address picker: initData reads the launch intent's "type" extra and either copies a province,
 * city and district from the caller or enters a restricted-area mode, then shows Dingwei1Fragment
 * in the dizhi_qiehuan container. setGoback steps back through the fragment stack before closing
 * the screen, and setBuxian arms the buxian view to hand a chosen address back as result code
 * 3000.
 */
package com.example.iningke.huijulinyi.activity.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.home.dingwei.Dingwei1Fragment;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.utils.ChangeFragmentHelper;

import java.util.List;

/**
 * 地址选择
 */
public class DingweiActivity extends HuijuLinyiActivity {

    /**
     * These stay empty unless a "home" launch copies values in; getStringExtra yields null for any
     * of the three the intent lacks.
     */
    public String province = "";
    public String city ="";
    public String district = "";
    public boolean isBuxian = false;

    @Bind(R.id.buxian)
    TextView buxian;

    @Override
    public int setLayoutId() {
        return R.layout.activity_dingwei;
    }

    @Override
    public void initData() {
        setTitle("选择城市");

        Intent intent = getIntent();
        // Any other or missing type keeps the defaults and the title "选择城市".
        if (intent != null){
            String type = intent.getStringExtra("type");
            if ("home".equals(type)){
                 province = intent.getStringExtra("province");
                 city = intent.getStringExtra("city");
                 district = intent.getStringExtra("district");
            }else if("buxian".equals(type)){
                isBuxian = true;
                // Only this type reveals buxian; "buxian2" sets the same flag and title but leaves
                // buxian's visibility as the layout defines it.
                buxian.setVisibility(View.VISIBLE);
                setTitle("选择指定区域");
            }else if ("buxian2".equals(type)){
                isBuxian = true;
                setTitle("选择指定区域");
            }
        }

        ChangeFragmentHelper helper = new ChangeFragmentHelper();
        Fragment fragment = new Dingwei1Fragment();
        helper.setTargetFragment(fragment);
        ChangeFragmentHelper.changeFragment(helper, getSupportFragmentManager(), R.id.dizhi_qiehuan);
    }

    @Override
    public void initView() {
    }

    public void setTitle(String title) {
     final TextView common_title = (TextView) findViewById(R.id.titleTv);
        common_title.setText(title);
    }

    /**
     * A tap finishes the activity when the fragment manager holds exactly one fragment, and
     * otherwise pops the top back-stack entry.
     */
    public void setGoback() {
        final ImageView common_goback = (ImageView) findViewById(R.id.btnBack);
        common_goback.setVisibility(View.VISIBLE);
        common_goback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<Fragment> fragments = getSupportFragmentManager().getFragments();
				Log.e("fragment","size == "+fragments.size());
				if (fragments.size() == 1){
					finish();
				}else{
					getSupportFragmentManager().popBackStack();
				}

			}
		});
    }

    /**
     * This only registers a listener: when buxian is tapped, the four captured values go back as
     * extras "sheng", "city", "xian" and "dingwei1" with result code 3000, and the activity
     * closes. A later call replaces the listener with the newer values.
     */
    public void setBuxian(final String sheng, final String shi, final String xian, final String address){
        buxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                Log.e("fragment","size == "+fragments.size());
                    Intent intent = new Intent();
                    intent.putExtra("sheng",sheng);
                    intent.putExtra("city",shi);
                    intent.putExtra("xian",xian);
                    intent.putExtra("dingwei1",address);
                    setResult(3000,intent);
                    finish();
            }
        });
    }
}
