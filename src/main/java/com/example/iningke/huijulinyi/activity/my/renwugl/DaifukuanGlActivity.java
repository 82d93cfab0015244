/*
 * Shows the detail of one task together with a pay button. initData reads "type" and "id" from the
 * "data" bundle extra and asks LoginPre for the task detail. success sends the Code_getRenwuXq
 * reply to login_v, which keeps the bean, fills the text views and adds the task images to the
 * grid's list. The pay button later reads that stored bean to build the bundle for JiaonaActivity.
 * initData needs loginPre and gridView, which initView creates, so initView has to run first.
 */
package com.example.iningke.huijulinyi.activity.my.renwugl;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.JiaonaActivity;
import com.example.iningke.huijulinyi.adapter.TupianAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.RenwuXqBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.view.MyGridView;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class DaifukuanGlActivity extends HuijuLinyiActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.queding_btn)
    Button zhifu_btn;
    @Bind(R.id.zhuangtaiTab)
    TextView zhuangtaiTab;
    @Bind(R.id.danhao_text)
    TextView danhaoText;
    @Bind(R.id.price)
    TextView priceText;
    @Bind(R.id.state)
    TextView state;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.suoxuRenshu_text)
    TextView suoxuRenshuText;
    @Bind(R.id.zhifayu_text)
    TextView zhifayuText;
    @Bind(R.id.weixinhao_text)
    TextView weixinhaoText;
    @Bind(R.id.tuiguang_text)
    TextView tuiguangText;
    /**
     * Created in initView. Its replies come back through success or onFaild, each tagged with a
     * request code.
     */
    LoginPre loginPre;
    MyGridView gridView;
    TupianAdapter adapter;
    /**
     * Image entries shown by adapter in gridView. The list is filled by login_v.
     */
    List<String> dataSource = new ArrayList<>();
    @Bind(R.id.daishenhe_linear)
    LinearLayout daishenhe_linear;

    @Override
    public int setLayoutId() {
        return R.layout.activity_daifukuangl;
    }

    @Override
    public void initData() {
        titleTv.setText("详情");
        btnBack.setVisibility(View.VISIBLE);
        zhifu_btn.setText("支付");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // If there is no "data" bundle, no request is sent. type and id then stay "", so the pay
        // button never acts.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            type = bundle.getString("type");
            id = bundle.getString("id");
            //待审核状态的没有支付按钮
            if ("2".equals(type)) {
                zhuangtaiTab.setText("待审核");
                zhifu_btn.setText("待审核");
                // Along with relabelling the tab and the button, a type "2" screen hides
                // daishenhe_linear.
                daishenhe_linear.setVisibility(View.GONE);
            }
            // The reply arrives in success under Code_getRenwuXq.
            loginPre.getRenwuXq(id);
        }
        zhifu_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type "1" opens the payment screen, and only once the detail response has
                // come back with the task; before that, or after it failed, a tap does nothing.
                if ("1".equals(type) && bean != null && bean.isSuccess()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "farenwu");
                    bundle.putString("price", bean.getResult().getPrice());

                    // Joins the price lines with newlines and no trailing break. For example,
                    // ["a","b","c"] gives "a\nb\nc", and an empty list gives "".
                    String jisuan = "";
                    for (int i = 0; i < bean.getResult().getPriceList().size(); i++) {
                        if (i == 0) {
                            jisuan += bean.getResult().getPriceList().get(i);
                        } else {
                            jisuan += "\n" + bean.getResult().getPriceList().get(i);
                        }
                    }
                    bundle.putString("jisuan", jisuan);

                    // The "id" passed on is the task number from the reply, not the id this screen
                    // received.
                    bundle.putString("id", bean.getResult().getTaskNum());
                    gotoActivity(JiaonaActivity.class, bundle);
                    // Closing this screen after starting the payment screen means going back from
                    // payment does not come back here.
                    finish();
                }
            }
        });

        adapter = new TupianAdapter(dataSource);
        gridView.setAdapter(adapter);

    }

    /**
     * Start as "" so the equals checks simply fail when the bundle lacks these keys.
     */
    String id = "";
    String type = "";

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
        gridView = (MyGridView) findViewById(R.id.gridView);

    }


    @Override
    public void success(Object success, int what) {
        super.success(success, what);
        // Any finished request closes the loading dialog, whatever its code.
        dismissDialog();
        switch (what) {
            case ReturnCode.Code_getRenwuXq:
                login_v(success);
                break;
            default:
                break;
        }
    }

    /**
     * Null until the first detail reply. The pay click reads it.
     */
    RenwuXqBean bean;

    private void login_v(Object success) {
        bean = (RenwuXqBean) success;
        if (bean.isSuccess()) {
            // Adds the images to dataSource without clearing it first, so a second successful
            // reply would add them again.
            for (int i = 0; i < bean.getResult().getTaskImg().size(); i++) {
                dataSource.add("" +bean.getResult().getTaskImg().get(i));
            }
            priceText.setText("￥" + bean.getResult().getPrice());
            danhaoText.setText(bean.getResult().getTaskNum());
            // A task type other than 1, 2 or 3 leaves state and tuiguangText as the layout set
            // them.
            switch (bean.getResult().getTaskType()) {
                case 1:
                    state.setText("转发");
                    tuiguangText.setText(R.string.yaoqiu1);
                    break;
                case 2:
                    state.setText("加好友");
                    tuiguangText.setText(R.string.yaoqiu2);
                    break;
                case 3:
                    state.setText("转发&加好友");
                    tuiguangText.setText(R.string.yaoqiu3);
                    break;
            }
            title.setText(bean.getResult().getTitle());
            zhifayuText.setText(bean.getResult().getContent());
            weixinhaoText.setText(bean.getResult().getWechat());
            // Joining with "" hands setText a string. A bare int would go to the setText overload
            // that takes a resource id.
            suoxuRenshuText.setText(bean.getResult().getNumber() + "");

            // Tells the grid that dataSource grew, so the new images appear.
            adapter.notifyDataSetChanged();

            address.setText(bean.getResult().getArea());
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int resultCode, boolean isNet, Throwable error) {
        super.onFaild(resultCode, isNet, error);
        dismissDialog();
    }
}
