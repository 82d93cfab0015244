/*
 * Shows the membership privileges screen, with a back button that closes it and two progress bars.
 * initData sets both bars to a fixed 80, so they show the same value every time the screen opens
 * and no data is loaded.
 */
package com.example.iningke.huijulinyi.activity.my.huiyuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.view.CircleImageView;

public class HuiyuanSyActivity extends HuijuLinyiActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.touxiang)
    CircleImageView touxiang;
    @Bind(R.id.dangqian_renwu)
    ProgressBar dangqianRenwu;
    @Bind(R.id.dangqian_jinbi)
    ProgressBar dangqianJinbi;

    @Override
    public int setLayoutId() {
        return R.layout.activity_huiyuan_tequan;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A ProgressBar's max defaults to 100, so 80 fills four fifths of each bar unless the
        // layout sets a different max.
        dangqianJinbi.setProgress(80);
        dangqianRenwu.setProgress(80);
    }
}
