/*
 * Lets the user type a reason for one task and send it. initData sets the title, wires the back
 * button, reads the task id from the "id" extra, sizes the input box from the screen width and
 * wires confirm. Confirm rejects an empty reason, or else shows a dialog and calls renwuTongguoF.
 * success dismisses the dialog and, for Code_RenwuTongguoF, shows a toast and closes the screen on
 * a successful reply; onFaild only dismisses.
 */
package com.example.iningke.huijulinyi.activity.my.renwugl;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;

/**
 * 我的---任务管理---不通过
 */

@SuppressWarnings("all")
public class ButongguoActivity extends HuijuLinyiActivity {

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.yuanyin_edit)
    EditText yuanyinEdit;
    @Bind(R.id.queding_btn)
    Button quedingBtn;

    LoginPre loginPre;

    /**
     * Stays empty without an intent and becomes null if the intent carries no "id" extra; it is
     * sent as is.
     */
    String id = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_bugongguo;
    }

    @Override
    public void initData() {
        titleTv.setText("原因");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        if (null != intent) {
            id = intent.getStringExtra("id");
        }

        int displayWidth = UIUtils.getDisplayWidth(this);
        ViewGroup.LayoutParams layoutParams = yuanyinEdit.getLayoutParams();
        // The height is 48% of the display width, with integer division truncating: a width of
        // 1080 px gives 1080*48/100 = 518 px.
        layoutParams.height = (displayWidth * 48) / 100;
        yuanyinEdit.setLayoutParams(layoutParams);

        quedingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exact empty string is refused, and the dialog is shown only when a
                // request is actually sent.
                if ("".equals(yuanyinEdit.getText().toString())) {
                    UIUtils.showToastSafe("请输入不通过原因");
                } else {
                    showDialog(null);
                    loginPre.renwuTongguoF(id,yuanyinEdit.getText().toString());
                }
            }
        });

    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
    }

    @Override
    public void success(Object object, int method) {
        super.success(object, method);
        dismissDialog();

        // Any other method code is ignored after the dialog closes.
        switch (method) {
            case ReturnCode.Code_RenwuTongguoF:
                login_v(object);
                break;
        }
    }

    /**
     * On failure the screen stays open with the typed reason so it can be resent.
     */
    private void login_v(Object object) {
        BaseBean bean = (BaseBean) object;
        if (bean.isSuccess()) {
            UIUtils.showToastSafe("输入成功");
            finish();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int method, boolean flag, Throwable ex) {
        // Besides the superclass call, a failure only closes the dialog.
        super.onFaild(method, flag, ex);
        dismissDialog();
    }
}
