/*
 * Builds one pager page for each state filter returned by types(), giving each page a "type"
 * argument. A radio group is kept in step with the pager in both directions. The int extra "radio"
 * picks the starting page and falls back to 0 when it is out of range. RenwuGlActivity reuses this
 * flow by overriding types, newPage, titleText and the layout.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.my.myrenwu.OrderFragment;
import com.example.iningke.huijulinyi.adapter.MyOrderFragmentPagerAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;

import java.util.LinkedList;

/**
 * 我的任务: the tasks I took, one OrderFragment page per state; the int extra "radio" (0 to 4)
 * picks the first page.
 */
public class MyRenwuActivity extends HuijuLinyiActivity {
    /**
     * State filter of each page, in tab order: 0 全部, 1 待上传, 2 待审核, 3 已完成, 4 未通过.
     */
    private static final String[] TYPES = {"0", "1", "2", "3", "4"};

    /**
     * The state filters of the pages, in tab order.
     */
    protected String[] types() {
        // Subclasses override this; the page count, the valid "radio" range and the number of
        // radio buttons needed all follow its length.
        return TYPES;
    }

    /**
     * A new page listing the tasks of one state.
     */
    protected Fragment newPage() {
        // Each call must return a new instance, because the loop gives every page its own
        // arguments Bundle.
        return new OrderFragment();
    }

    protected String titleText() {
        return "我的任务";
    }

    ImageView btnBack;
    TextView titleTv;
    RadioGroup radioGroup;
    ViewPager viewPager;

    @Override
    public int setLayoutId() {
        return R.layout.activity_myrenwu;
    }

    @Override
    public void initView() {
        btnBack = (ImageView) findViewById(R.id.btnBack);
        titleTv = (TextView) findViewById(R.id.titleTv);
        radioGroup = (RadioGroup) findViewById(R.id.tab_radioGroup);
        viewPager = (ViewPager) findViewById(R.id.tab_viewPager);
    }

    @Override
    public void initData() {
        titleTv.setText(titleText());
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinkedList<Fragment> frags = new LinkedList<>();
        for (String type : types()) {
            // For example, with TYPES the pages get "type" values "0" to "4" in tab order.
            Fragment fragment = newPage();
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            fragment.setArguments(bundle);
            frags.add(fragment);
        }
        // The page order matches the order of the radio buttons, which is what makes the
        // index-based syncing below work.
        viewPager.setAdapter(new MyOrderFragmentPagerAdapter(getSupportFragmentManager(), frags));

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The radio buttons must be direct children of the group, in page order; an id
                // that is not found gives -1, and that case is skipped.
                int index = group.indexOfChild(group.findViewById(checkedId));
                // Changing the page checks its button, which fires this listener again; the
                // getCurrentItem check stops that echo from setting the page a second time.
                if (index >= 0 && viewPager.getCurrentItem() != index) {
                    viewPager.setCurrentItem(index);
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
            }
        });

        int radio = getIntent().getIntExtra("radio", 0);
        // For example, radio 7 with five types, or radio -1, both fall back to page 0.
        if (radio < 0 || radio >= types().length) {
            radio = 0;
        }
        // The matching button is checked directly on the next line, so the tab shows the right
        // state even if the pager reports no page change.
        viewPager.setCurrentItem(radio);
        ((RadioButton) radioGroup.getChildAt(radio)).setChecked(true);
    }
}
