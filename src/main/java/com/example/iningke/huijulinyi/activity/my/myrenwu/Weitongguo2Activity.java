/*
 * Shows one task record passed in as the serializable "bean" inside the "data" bundle: its reward,
 * type, title, refusal reason and time, upload time, and a grid of its finish images. The
 * top-right image opens the task's info screen by its uid. The confirm button asks for
 * confirmation before deleting the record through loginPre.deleteMyRenwu. The delete reply reaches
 * success: a successful BaseBean shows a toast and closes the screen, and a failed one shows its
 * message. loginPre is created in initView and must exist before the delete dialog is confirmed.
 */
package com.example.iningke.huijulinyi.activity.my.myrenwu;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.renwu.RenwuXqActivity;
import com.example.iningke.huijulinyi.adapter.TupianAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.MyRenwuListBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.DialogUtils;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class Weitongguo2Activity extends HuijuLinyiActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;

    @Override
    public int setLayoutId() {
        return R.layout.activity_weitongguo;
    }

    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.common_right_img)
    ImageView renwuxinxi;

    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.leixing)
    TextView leixing;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.shensu_btn)
    TextView shensuBtn;
    @Bind(R.id.cuowu_text)
    TextView cuowuText;
    @Bind(R.id.cuowu_time)
    TextView cuowuTime;
    @Bind(R.id.weitongguo_linear)
    LinearLayout weitongguoLinear;
    @Bind(R.id.queding_btn)
    Button quedingBtn;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.shangchuanTime)
    TextView shangchuanTime;

    @Override
    public void initData() {
        titleTv.setText("详情");
        btnBack.setVisibility(View.VISIBLE);

        renwuxinxi.setVisibility(View.VISIBLE);
        renwuxinxi.setImageResource(R.mipmap.renwuxinxi);

        // Without the "data" bundle, bean stays null and no fields are filled, while the click
        // handlers below still read bean.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            bean = (MyRenwuListBean.ResultBean) bundle.getSerializable("bean");
            setView();
        }
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        renwuxinxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击查看任务信息
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getUid() + "");
                gotoActivity(RenwuXqActivity.class, bundle);
            }
        });
        quedingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除这条任务
                DialogUtils.showDialog(Weitongguo2Activity.this, "确定", "取消", "您确定要删除此任务吗？", new DialogUtils.MyDialogOkOnclickListener() {

                    @Override
                    public void onClick(View v) {
                        // The dialog is closed first, and then the request is sent with the
                        // record's taskUserId and the fixed second argument "5"; its reply comes
                        // back under Code_deleteMyRenwu.
                        DialogUtils.disMissDialog();
                        loginPre.deleteMyRenwu(bean.getTaskUserId(), "5");
                    }
                }, new DialogUtils.MyDialogCancelOnclickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.disMissDialog();
                    }
                });
            }
        });
    }

    private void setView() {
        price.setText(bean.getGoldNum() + "");
        // Task types 1, 2 and 3 each get a label; any other value leaves leixing with the text it
        // already has.
        if (bean.getTaskType() == 1) {
            leixing.setText("转发");
        } else if (bean.getTaskType() == 2) {
            leixing.setText("加好友");
        } else if (bean.getTaskType() == 3) {
            leixing.setText(R.string.zhuan_jia);
        }
        title.setText(bean.getTitle());
        // String concatenation turns a null reason into the text "null".
        cuowuText.setText(bean.getReason() + "");
        cuowuTime.setText(bean.getRefuseTime());


        // The image paths are added to dataSource before the TupianAdapter is built on that list,
        // so the grid has them from its first layout.
        dataSource.addAll(bean.getFinishImg());
        shangchuanTime.setText("(" + bean.getAddTime() + ")");
        adapter = new TupianAdapter(dataSource);
        gridView.setAdapter(adapter);
    }

    /**
     * Set only from the intent in initData; setView and both click handlers read it.
     */
    MyRenwuListBean.ResultBean bean;
    TupianAdapter adapter;
    List<String> dataSource = new ArrayList<>();
    LoginPre loginPre;

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Code_deleteMyRenwu:
                login_v(obj);
                break;
        }
    }

    private void login_v(Object obj) {
        // This local bean hides the record field; the delete reply is cast to BaseBean, not to a
        // record.
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()) {
            UIUtils.showToastSafe("删除成功");
            finish();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // A failed delete only closes the dialog; the screen stays open and no message is shown.
        dismissDialog();
    }
}
