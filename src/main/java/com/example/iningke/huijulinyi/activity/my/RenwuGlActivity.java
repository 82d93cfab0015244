package com.example.iningke.huijulinyi.activity.my;

import android.support.v4.app.Fragment;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.my.renwugl.RenwuGlFragment;

/**
 * 任务管理: the tasks I published, one RenwuGlFragment page per state; the int extra "radio" (0 to 5)
 * picks the first page.
 */
public class RenwuGlActivity extends MyRenwuActivity {
    /**
     * State filter of each page, in tab order: 0 全部, 1 待付款, 2 待审核, 3 未通过, 4 进行中, 5 已结束.
     */
    private static final String[] TYPES = {"0", "1", "2", "3", "4", "5"};

    /**
     * This layout must still hold btnBack, titleTv, tab_radioGroup and tab_viewPager, with six tab
     * buttons to match TYPES.
     */
    @Override
    public int setLayoutId() {
        return R.layout.activity_renwugl;
    }

    @Override
    protected String[] types() {
        return TYPES;
    }

    @Override
    protected Fragment newPage() {
        return new RenwuGlFragment();
    }

    @Override
    protected String titleText() {
        return "任务管理";
    }
}
