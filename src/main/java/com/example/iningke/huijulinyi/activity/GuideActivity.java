/*
 * Shows a single guide page whose button opens the main screen and then closes the guide.
 */
package com.example.iningke.huijulinyi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.example.iningke.huijulinyi.MainActivity;
import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;

/**
 * First-run guide: one page whose 进入 button opens the main screen and closes the guide.
 */
public class GuideActivity extends HuijuLinyiActivity {
    Button enterBtn;

    @Override
    public int setLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        // The button is looked up here because BaseActivity calls initView before initData, which
        // uses it.
        enterBtn = (Button) findViewById(R.id.guide_enter);
    }

    @Override
    public void initData() {
        enterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                // Finishing the guide takes it off the back stack, so pressing Back on the main
                // screen does not return to the guide.
                finish();
            }
        });
    }
}
