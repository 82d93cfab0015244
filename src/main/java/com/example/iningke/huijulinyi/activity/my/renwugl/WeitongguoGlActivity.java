/*
 * Detail screen for a task that did not pass. It reads the task id from the "data" bundle extra
 * and requests the task details behind a progress dialog; success then fills the header and the
 * reason text from the reply. The button opens FaRenwu2Activity with the id and a "weitongguo"
 * marker, then finishes this screen.
 */
package com.example.iningke.huijulinyi.activity.my.renwugl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.RenwuXqBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.dalvirex.baseproject.utils.UIUtils;

public class WeitongguoGlActivity extends HuijuLinyiActivity {

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.queding_btn)
    Button bianji_btn;
    @Bind(R.id.danhao_text)
    TextView danhaoText;
    @Bind(R.id.zhuangtaiTab)
    TextView zhuangtaiTab;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.state)
    TextView state;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.yuanyin_text)
    TextView yuanyinText;

    LoginPre loginPre;

    /**
     * Stays empty when no "data" bundle arrives, and then no detail request is made.
     */
    String id = "";
    @Override
    public int setLayoutId() {
        return R.layout.activity_weitongguogl;
    }

    @Override
    public void initData() {
        titleTv.setText("详情");
        btnBack.setVisibility(View.VISIBLE);

        bianji_btn.setText("重新编辑发布");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            id = bundle.getString("id");

            showDialog(null );
            loginPre.getRenwuXq(id);

        }
        // Calling finish after startActivity takes this screen off the back stack, so going back
        // from FaRenwu2Activity does not return here.
        bianji_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(WeitongguoGlActivity.this, FaRenwu2Activity.class);
                intent.putExtra("id",""+id);
                intent.putExtra("weitongguo","weitongguo");
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
    }

    /**
     * Only the detail reply is handled; any other request code just dismisses the dialog.
     */
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode){
            case ReturnCode.Code_getRenwuXq:
                login_v(obj);
                break;


        }
    }

    /**
     * On success, fills price, number, type label, title and reason. On failure, shows the server
     * message and leaves the views as they were.
     */
    private void login_v(Object obj) {
        RenwuXqBean bean = (RenwuXqBean) obj;
        if (bean.isSuccess()){
            price.setText(bean.getResult().getPrice());
            danhaoText.setText(bean.getResult().getTaskNum());
            // Task types 1 to 3 are written into the state view; any other value leaves it
            // unchanged.
            switch (bean.getResult().getTaskType()){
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
            // Concatenating with "" turns the reason into a String before setText receives it.
            yuanyinText.setText(""+bean.getResult().getReason());
        }else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }
}
