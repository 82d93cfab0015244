/*
 * Detail screen for one task. It reads the task id from the "data" bundle extra, then requests the
 * task details and page "1" of its confirmed list together, behind one progress dialog. Both
 * replies, and the delete reply, are routed by request code in success and fill either the header
 * views or the list. The delete button asks for confirmation before sending the delete, and a
 * successful delete closes the screen. The right-hand image opens RenwuXqActivity for the same id.
 */
package com.example.iningke.huijulinyi.activity.my.renwugl;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.renwu.RenwuXqActivity;
import com.example.iningke.huijulinyi.adapter.QuerenTF2Adapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.RenwuQuerenListBean;
import com.example.iningke.huijulinyi.bean.RenwuXqBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.DialogUtils;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class WanchengActivity extends HuijuLinyiActivity {

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.listView_zq)
    ListView listView_zq;
    @Bind(R.id.common_right_img)
    ImageView renwuxinxi;
    @Bind(R.id.queding_btn)
    Button shanchu_btn;
    @Bind(R.id.danhao_text)
    TextView danhaoText;
    @Bind(R.id.zhuangtaiTab)
    TextView zhuangtaiTab;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.leixing)
    TextView leixing;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.number)
    TextView number;

    LoginPre loginPre;

    QuerenTF2Adapter adapter2;
    /**
     * Task id from the incoming bundle. It stays empty if no "data" bundle arrived, and it is then
     * passed as is by the delete button and the detail icon.
     */
    String id = "";

    /**
     * Rows of the confirmed list, the same list instance that adapter2 reads.
     */
    List<RenwuQuerenListBean.ResultBean> dataSource = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_wancheng;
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
        // Both requests start under one progress dialog. The first reply to arrive, whether
        // success or failure, dismisses it.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            id = bundle.getString("id");

            showDialog(null );
            loginPre.getRenwuXq(id);
            loginPre.getRenwuYiqueding(id,"1");

        }
        shanchu_btn.setText("删除");
        renwuxinxi.setVisibility(View.VISIBLE);
        renwuxinxi.setImageResource(R.mipmap.renwuxinxi);
        renwuxinxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id",""+id);
                gotoActivity(RenwuXqActivity.class,bundle);

            }
        });


        adapter2 = new QuerenTF2Adapter(dataSource);
        listView_zq.setAdapter(adapter2);
        shanchu_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete is sent only from the dialog's confirm button; cancel just closes the
                // dialog.
                DialogUtils.showDialog(WanchengActivity.this, "确定", "取消", "您确定要删除此任务吗？",
                        new DialogUtils.MyDialogOkOnclickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtils.disMissDialog();
                                showDialog(null );
                                loginPre.deleteRenwu(""+id);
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

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode){
            case ReturnCode.Code_getRenwuXq:
                login_v(obj);
                break;
            case ReturnCode.Code_RenwuYiqueding:
                login_v3(obj);
                break;
            case ReturnCode.Code_deleteRenwu:
                delete_v(obj);
                break;


        }
    }

    /**
     * Fills the header from the detail reply. receiveNum and number are shown as a fraction, so
     * values of 3 and 10 give "3/10".
     */
    private void login_v(Object obj) {
        RenwuXqBean bean = (RenwuXqBean) obj;
        if (bean.isSuccess()){
            price.setText(bean.getResult().getPrice());
            danhaoText.setText(bean.getResult().getTaskNum());
            // Task types 1 to 3 each have a label; any other value leaves leixing unchanged.
            switch (bean.getResult().getTaskType()){
                case 1:
                    leixing.setText("转发");
                    break;
                case 2:
                    leixing.setText("加好友");
                    break;
                case 3:
                    leixing.setText("转发&加好友");
                    break;
            }
            title.setText(bean.getResult().getTitle());
            number.setText(bean.getResult().getReceiveNum()+"/"+bean.getResult().getNumber());
         }else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * Appends the confirmed rows without clearing the list, so each successful reply adds to what
     * is already shown.
     */
    private void login_v3(Object obj) {
        RenwuQuerenListBean bean = (RenwuQuerenListBean) obj;
        if (bean.isSuccess()){

            dataSource.addAll(bean.getResult());
            adapter2.notifyDataSetChanged();

        }else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * On success the screen closes. When it was opened from RenwuGlFragment, that fragment's
     * onResume then reloads page 1.
     */
    private void delete_v(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()){
            UIUtils.showToastSafe("删除成功");
            finish();
        }else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * Only closes the progress dialog. A failed request is not sent again, and the views it would
     * have filled keep their current content.
     */
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }
}
