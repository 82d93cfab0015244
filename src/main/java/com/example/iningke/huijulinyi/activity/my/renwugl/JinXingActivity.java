/*
 * Shows a task's summary with two lists, switched by two checkboxes that work like tabs. initData
 * reads the task id and requests the detail, and onResume requests page 1 of both lists each time
 * the screen is resumed. success sends each reply by request code: detail to login_v, the
 * Daiqueding list to login_v2 (dataSource, listView_ps), the Yiqueding list to login_v3
 * (dataSource2, listView_zq), and the approve result to login_v4. tongguo_v sends an approve
 * request, and when that succeeds both lists are fetched again.
 */
package com.example.iningke.huijulinyi.activity.my.renwugl;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.renwu.RenwuXqActivity;
import com.example.iningke.huijulinyi.adapter.QuerenTF2Adapter;
import com.example.iningke.huijulinyi.adapter.QuerenTFAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.RenwuQuerenListBean;
import com.example.iningke.huijulinyi.bean.RenwuXqBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class JinXingActivity extends HuijuLinyiActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.common_right_img)
    ImageView renwuxinxi;
    @Bind(R.id.zhuangtaiTab)
    TextView zhuangtaiTab;
    @Bind(R.id.zuixin_radio)
    CheckBox peisongRadio;
    @Bind(R.id.price_radio)
    CheckBox ziquRadio;
    @Bind(R.id.listView_ps)
    ListView listView_ps;
    @Bind(R.id.listView_zq)
    ListView listView_zq;
    @Bind(R.id.danhao_text)
    TextView danhaoText;
    @Bind(R.id.price)
    TextView priceText;
    @Bind(R.id.state)
    TextView state;
    @Bind(R.id.title)
    TextView title;
    /**
     * Created in initView and used by every request here. Its results come back through success or
     * onFaild.
     */
    LoginPre loginPre;
    QuerenTFAdapter adapter;
    QuerenTF2Adapter adapter2;

    @Override
    public int setLayoutId() {
        return R.layout.activity_jinxing;
    }

    @Override
    public void initData() {
        titleTv.setText("详情");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The right-hand icon opens RenwuXqActivity for the same id.
        renwuxinxi.setVisibility(View.VISIBLE);
        renwuxinxi.setImageResource(R.mipmap.renwuxinxi);
        renwuxinxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Joining with "" means a null id is sent as the text "null".
                bundle.putString("id", "" + id);
                gotoActivity(RenwuXqActivity.class, bundle);
            }
        });

        // If there is no bundle, id stays "", and onResume still requests both lists with that
        // empty id.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            id = bundle.getString("id");
            // Whichever reply or failure comes first closes this dialog, since success and onFaild
            // both dismiss it.
            showDialog(null);
            loginPre.getRenwuXq(id);
        }
        // Checking one box unchecks the other and disables itself, so a checked box cannot be
        // tapped off. That keeps exactly one of the two lists visible.
        peisongRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ziquRadio.setChecked(false);
                    peisongRadio.setEnabled(false);
                    ziquRadio.setEnabled(true);
                    listView_ps.setVisibility(View.VISIBLE);
                    listView_zq.setVisibility(View.GONE);
                }
            }
        });
        ziquRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    peisongRadio.setChecked(false);
                    ziquRadio.setEnabled(false);
                    peisongRadio.setEnabled(true);
                    listView_ps.setVisibility(View.GONE);
                    listView_zq.setVisibility(View.VISIBLE);
                }
            }
        });
        // Checked after both listeners are set, so the peisongRadio listener runs and shows
        // listView_ps as the starting list.
        peisongRadio.setChecked(true);
        adapter = new QuerenTFAdapter(dataSource, this);
        adapter2 = new QuerenTF2Adapter(dataSource2);
        listView_ps.setAdapter(adapter);
        listView_zq.setAdapter(adapter2);


    }

    /**
     * Sends the page number as a string. This class only ever asks for page 1.
     */
    private void getDaiquedingList(int i) {

        loginPre.getRenwuDaiqueding(id, "" + i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so both lists are loaded again whenever the screen comes back to
        // the front.
        getYiquedingList(1);
        getDaiquedingList(1);
    }

    private void getYiquedingList(int i) {

        loginPre.getRenwuYiqueding(id, "" + i);
    }

    String id = "";

    /**
     * dataSource holds the Daiqueding rows for adapter and listView_ps. dataSource2 holds the
     * Yiqueding rows for adapter2 and listView_zq.
     */
    List<RenwuQuerenListBean.ResultBean> dataSource = new ArrayList<>();
    List<RenwuQuerenListBean.ResultBean> dataSource2 = new ArrayList<>();

    @Override
    public void initView() {
        loginPre = new LoginPre(this);

    }

    /**
     * Public entry for the approve request. s is passed unchanged to renwuTongguoT, and the result
     * comes back under Code_RenwuTongguoT.
     */
    public void tongguo_v(String s) {
        showDialog(null);
        loginPre.renwuTongguoT(s);

    }

    @Override
    public void success(Object success, int what) {
        super.success(success, what);
        // Any finished request closes the dialog, even when it was not opened for that request.
        dismissDialog();
        switch (what) {
            case ReturnCode.Code_getRenwuXq:
                login_v(success);
                break;
            case ReturnCode.Code_RenwuDaiqueding:
                login_v2(success);
                break;
            case ReturnCode.Code_RenwuYiqueding:
                login_v3(success);
                break;
            case ReturnCode.Code_RenwuTongguoT:
                login_v4(success);
                break;
            default:
                break;
        }
    }

    private void login_v(Object success) {
        RenwuXqBean bean = (RenwuXqBean) success;
        if (bean.isSuccess()) {
            priceText.setText(bean.getResult().getPrice());
            danhaoText.setText(bean.getResult().getTaskNum());
            // A task type outside 1 to 3 leaves state with its layout text.
            switch (bean.getResult().getTaskType()) {
                case 1:
                    state.setText("转发");
                    break;
                case 2:
                    state.setText("加好友");
                    break;
                case 3:
                    state.setText("转发&加好友");
                    break;
            }
            title.setText(bean.getResult().getTitle());
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }


    private void login_v2(Object success) {
        RenwuQuerenListBean bean = (RenwuQuerenListBean) success;
        if (bean.isSuccess()) {
            // Clearing before adding makes each reply replace the list. This matters because
            // onResume and login_v4 fetch the same page again.
            dataSource.clear();
            dataSource.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    private void login_v3(Object success) {
        RenwuQuerenListBean bean = (RenwuQuerenListBean) success;
        if (bean.isSuccess()) {
            dataSource2.clear();
            dataSource2.addAll(bean.getResult());
            adapter2.notifyDataSetChanged();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    private void login_v4(Object success) {
        BaseBean bean = (BaseBean) success;
        if (bean.isSuccess()) {
            UIUtils.showToastSafe("任务通过");
            // After an approval both lists are fetched again from page 1, so each one shows the
            // server's current state.
            getDaiquedingList(1);
            getYiquedingList(1);

        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int resultCode, boolean isNet, Throwable error) {
        super.onFaild(resultCode, isNet, error);
        // On failure the dialog is closed, and the lists keep whatever they held before.
        dismissDialog();
    }
}
