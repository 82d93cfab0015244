/*
 * Shows text fetched from the server on an about screen. initView creates the LoginPre, and
 * initData sets the title, shows a back button that finishes the activity and requests the text.
 * The reply comes back through success, which passes the Code_Guanyu result to login_v. login_v
 * shows that result in guanyuText, or shows the server's message as a toast when the request did
 * not succeed.
 */
package com.example.iningke.huijulinyi.activity.my.shezhi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.GuanyuBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.dalvirex.baseproject.utils.UIUtils;

/**
 * 关于
 */
public class GuanyuActivity extends HuijuLinyiActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.guanyu_text)
    TextView guanyuText;

    LoginPre loginPre;
    @Override
    public int setLayoutId() {
        return R.layout.activity_guanyu;
    }

    @Override
    public void initData() {
        titleTv.setText("关于我们");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Depends on loginPre from initView; only the reply carrying Code_Guanyu is acted on in
        // success.
        loginPre.getGuanyu();
    }

    @Override
    public void initView() {
        loginPre=new LoginPre(this);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode){
            case ReturnCode.Code_Guanyu:
                login_v(obj);
                break;
        }
    }

    private void login_v(Object obj) {
        GuanyuBean bean= (GuanyuBean) obj;
        if(bean.isSuccess()){
            // The result is joined with an empty string so any type shows as text; a null result
            // appears as the word null.
            guanyuText.setText(bean.getResult()+"");
        }else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // The dialog is closed on failure as well as on success.
        dismissDialog();
    }
}
