/*
 * Shows the user's profile page and routes its menu taps to other screens. initView creates the
 * LoginPre presenter. initData asks it for the customer-service phone. Each onResume reads the
 * stored uid and, if it is non-empty, shows a progress dialog and requests the user record.
 * Responses reach success, which dismisses the dialog and dispatches by request code to login_v
 * (name, avatar, badges, coins, entry states, role rows) or to login_v2 (saves the phone). An
 * empty uid is the logged-out state, in which onClick and the name label send the user to
 * LoginActivity.
 */
package com.example.iningke.huijulinyi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.LoginActivity;
import com.example.iningke.huijulinyi.activity.my.FaRenwuActivity;
import com.example.iningke.huijulinyi.activity.my.FaxinxiActivity;
import com.example.iningke.huijulinyi.activity.my.MyAccountAcitivity;
import com.example.iningke.huijulinyi.activity.my.MyAddressActivity;
import com.example.iningke.huijulinyi.activity.my.MyHuiyuanActivity;
import com.example.iningke.huijulinyi.activity.my.MyRenwuActivity;
import com.example.iningke.huijulinyi.activity.my.MyShoucangActivity;
import com.example.iningke.huijulinyi.activity.my.MyXinxiActivity;
import com.example.iningke.huijulinyi.activity.my.MyZiliaoActivity;
import com.example.iningke.huijulinyi.activity.my.MymassageActivity;
import com.example.iningke.huijulinyi.activity.my.RenwuGlActivity;
import com.example.iningke.huijulinyi.activity.my.RuzhuGgActivity;
import com.example.iningke.huijulinyi.activity.my.ShezhiActivity;
import com.example.iningke.huijulinyi.activity.my.ruzhugg.RuzhuGg2Activity;
import com.example.iningke.huijulinyi.activity.my.ruzhugg.RuzhuGg3Activity;
import com.example.iningke.huijulinyi.base.HuijuLinyiFragment;
import com.example.iningke.huijulinyi.bean.GuanyuBean;
import com.example.iningke.huijulinyi.bean.UserBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;
import com.example.iningke.huijulinyi.view.CircleImageView;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.UIUtils;

public class MyFragment extends HuijuLinyiFragment {

    /**
     * Created in initView. initData and onResume both call through it, so they rely on initView
     * having run first.
     */
    LoginPre loginPre;
    /**
     * Package-private so the binder in the same package can assign them. They are null before
     * binding and after unbind.
     */
    @Bind(R.id.shezhi)
    ImageView shezhi;
    @Bind(R.id.massage)
    ImageView massage;
    @Bind(R.id.jinbi)
    TextView jinbi;
    @Bind(R.id.touxiang)
    CircleImageView touxiang;
    @Bind(R.id.qu_login)
    TextView quLogin;
    @Bind(R.id.my_huiyuan)
    TextView myHuiyuan;
    @Bind(R.id.number1)
    TextView number1;
    @Bind(R.id.number2)
    TextView number2;
    @Bind(R.id.number3)
    TextView number3;
    @Bind(R.id.number4)
    TextView number4;
    @Bind(R.id.my_rzgg_linear)
    LinearLayout myRzggLinear;
    @Bind(R.id.my_rzdh_linear)
    LinearLayout myRzdhLinear;
    @Bind(R.id.user_gg_linear)
    LinearLayout userGgLinear;
    @Bind(R.id.user_dh_linear)
    LinearLayout userDhLinear;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initData(View view) {
        // Acts only when logged out. Once a uid is stored, a tap on the name label does nothing.
        // uid is read at tap time, so the value from the latest onResume applies.
        quLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(uid)) {
                    gotoActivity(LoginActivity.class, null);
                }
            }
        });
        /**
         * 获取客服电话
         */
        loginPre.getKefuPhone();

    }

    @Override
    public void initView(View view) {
        loginPre = new LoginPre(this);
    }

    /**
     * Empty string means logged out. It is refreshed from shared preferences on every onResume and
     * read by both click handlers, so a login or logout elsewhere takes effect when this fragment
     * resumes.
     */
    String uid = "";
    /**
     * change_state and advert_state start empty and are assigned only in login_v from the user
     * record. They decide which advert-entry step onClick opens.
     */
    String change_state="";
    String advert_state="";

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading uid on each resume, not once at creation, picks up a login completed in
        // LoginActivity when the user comes back.
        uid = (String) SharePreferencesUtils.get("uid", "");
        // Badges are hidden first so old counts do not linger. They reappear only after login_v
        // receives a fresh record, and they stay hidden while logged out.
        number1.setVisibility(View.GONE);
        number2.setVisibility(View.GONE);
        number3.setVisibility(View.GONE);
        number4.setVisibility(View.GONE);
        // The logged-out branch resets the coin line, avatar and label but sends no request, so no
        // dialog is shown.
        if ("".equals(uid)) {
            jinbi.setVisibility(View.GONE);
            touxiang.setImageResource(R.mipmap.touxiang);
            quLogin.setText("登录/注册");
        } else {
            // The dialog is dismissed in success or in onFaild, whichever ends the request.
            showDialog(null);
            loginPre.getUser();
        }
    }


    @OnClick({R.id.touxiang, R.id.my_address_linear, R.id.yiwancheng, R.id.shezhi, R.id.massage, R.id
            .my_huiyuan, R.id.my_order_linear, R.id.daifukuan, R.id.daifahuo, R.id.daishouhuo, R.id
            .my_duihuan_linear, R.id.my_account_linear, R.id.my_faxinxi_linear, R.id.my_xinxi_linear, R.id
            .my_shoucang_linear, R.id.my_rzgg_linear, R.id.my_rzdh_linear, R.id.my_farenwu_linear,R.id
            .my_renwu_gl_linear,R.id.my_fashangpin_linear,R.id.my_shangpin_gl_linear,R.id
            .my_shangpin_dh_linear})
    public void onClick(View view) {
        // Every tap is gated on login. With an empty uid, the toast and LoginActivity replace
        // whatever the tapped row would open.
        if("".equals(uid)){
            UIUtils.showToastSafe("请先登录");
            gotoActivity(LoginActivity.class,null);
        }else{
            Intent intent;
            switch (view.getId()) {
                case R.id.touxiang://个人资料
                    gotoActivity(MyZiliaoActivity.class, null);
                    break;
                case R.id.my_address_linear://收货地址
                    gotoActivity(MyAddressActivity.class, null);
                    break;
                case R.id.shezhi://设置
                    gotoActivity(ShezhiActivity.class, null);
                    break;
                case R.id.massage://消息
                    gotoActivity(MymassageActivity.class, null);
                    break;
                case R.id.my_huiyuan://会员
                    gotoActivity(MyHuiyuanActivity.class, null);
                    break;
                case R.id.my_order_linear://我的任务
                    // The five order rows open the same screen and differ only in the radio extra:
                    // 0 for my_order_linear, then 1 to 4 for daifukuan, daifahuo, daishouhuo and
                    // yiwancheng.
                    intent = new Intent(getActivity(), MyRenwuActivity.class);
                    intent.putExtra("radio", 0);
                    startActivity(intent);
                    break;
                case R.id.daifukuan:
                    intent = new Intent(getActivity(), MyRenwuActivity.class);
                    intent.putExtra("radio", 1);
                    startActivity(intent);
                    break;
                case R.id.daifahuo:
                    intent = new Intent(getActivity(), MyRenwuActivity.class);
                    intent.putExtra("radio", 2);
                    startActivity(intent);
                    break;
                case R.id.daishouhuo:
                    intent = new Intent(getActivity(), MyRenwuActivity.class);
                    intent.putExtra("radio", 3);
                    startActivity(intent);
                    break;
                case R.id.yiwancheng:
                    intent = new Intent(getActivity(), MyRenwuActivity.class);
                    intent.putExtra("radio", 4);
                    startActivity(intent);
                    break;
                case R.id.my_duihuan_linear://兑换
                    // This row, my_rzdh_linear and the three goods rows only show an
                    // under-construction toast.
                    UIUtils.showToastSafe("正在建设中...");
                    break;
                case R.id.my_account_linear://账务管理
                    gotoActivity(MyAccountAcitivity.class, null);
                    break;
                case R.id.my_faxinxi_linear://发信息
                    gotoActivity(FaxinxiActivity.class, null);
                    break;
                case R.id.my_xinxi_linear://我的信息
                    gotoActivity(MyXinxiActivity.class, null);
                    break;
                case R.id.my_shoucang_linear://我的收藏
                    gotoActivity(MyShoucangActivity.class, null);
                    break;
                case R.id.my_rzgg_linear://入驻广告
                    // Picks the advert-entry step from advert_state. Empty opens RuzhuGgActivity,
                    // "0" opens RuzhuGg2Activity, "1" opens RuzhuGg3Activity, and any other value
                    // does nothing.
                    if("".equals(advert_state)){
                        // With change_state empty the first step opens without extras. Otherwise
                        // it is prefilled from the loaded record.
                        if("".equals(change_state)){
                            gotoActivity(RuzhuGgActivity.class,null);
                        }else{
                            // bean is non-null here because change_state becomes non-empty only in
                            // login_v, after bean is assigned. Region ids become strings by
                            // concatenation, e.g. a province id of 37 is passed as "37".
                            Bundle bundle = new Bundle();
                            bundle.putString("address","1");
                            bundle.putString("area",bean.getResult().getArea());
                            bundle.putString("sheng",bean.getResult().getProvinceId()+"");
                            bundle.putString("shi",bean.getResult().getCityId()+"");
                            bundle.putString("xian",bean.getResult().getCountyId()+"");
                            gotoActivity(RuzhuGgActivity.class,bundle);
                        }
                    }else if("0".equals(advert_state)){
                        gotoActivity(RuzhuGg2Activity.class,null);
                    }else if("1".equals(advert_state)){
                        gotoActivity(RuzhuGg3Activity.class,null);
                    }
                    break;
                case R.id.my_rzdh_linear://入驻兑换
                    UIUtils.showToastSafe("正在建设中...");
                    break;
                case R.id.my_farenwu_linear://发任务
                    gotoActivity(FaRenwuActivity.class,null);
                    break;
                case R.id.my_renwu_gl_linear://任务管理
                    // Task management also passes radio 0.
                    intent = new Intent(getActivity(), RenwuGlActivity.class);
                    intent.putExtra("radio", 0);
                    startActivity(intent);
                    break;
                case R.id.my_fashangpin_linear://发商品
                    UIUtils.showToastSafe("正在建设中...");
                    break;
                case R.id.my_shangpin_gl_linear://商品管理
                    UIUtils.showToastSafe("正在建设中...");
                    break;
                case R.id.my_shangpin_dh_linear://商品兑换
                    UIUtils.showToastSafe("正在建设中...");
                    break;
            }
        }

    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Dismisses the dialog for every response code, including the phone request, which never
        // opened one.
        dismissDialog();
        // Request codes other than these two get nothing beyond the super call.
        switch (requestCode) {
            case ReturnCode.Code_getUser://获取用户信息
                login_v(obj);
                break;
            case ReturnCode.Code_KefuPhone:
                login_v2(obj);
                break;
        }
    }

    private void login_v2(Object obj) {
        GuanyuBean bean = (GuanyuBean) obj;
        // The phone is saved under "kefu" only when the response reports success. On failure the
        // stored value is left as it was.
        if (bean.isSuccess()) {
            String kefuPhone = bean.getResult();
            SharePreferencesUtils.put("kefu", kefuPhone);
        }
    }

    /**
     * Last user record received. onClick reads it later to prefill the advert form.
     */
    UserBean bean;

    private void login_v(Object obj) {
        // Assumes obj is a UserBean for Code_getUser. A response that is not successful leaves the
        // screen as onResume set it, with badges hidden.
        bean = (UserBean) obj;
        if (bean.isSuccess()) {
            // A missing or empty user name falls back to the default nickname text.
            if (bean.getResult().getUserName() != null && !"".equals(bean.getResult()
                    .getUserName())) {
                quLogin.setText("" + bean.getResult().getUserName());
            }else{
                quLogin.setText("默认昵称");
            }
            if (bean.getResult().getHeadImage() != null && !"".equals(bean.getResult()
                    .getHeadImage())) {
                if (bean.getResult().getHeadImage().contains("http://") || bean.getResult()
                        .getHeadImage().contains("https://")) {
                    ImagLoaderUtils.showImage(bean.getResult().getHeadImage(), touxiang);
                } else {
                    ImagLoaderUtils.showImage("http://203.0.113.1:8080/taskPlatform/" + bean.getResult().getHeadImage(),
                            touxiang);
                }
            }
            // Each badge compares the count's text with "0": a count of 5 shows "5", and a count
            // of 0 keeps the badge hidden. The list needs at least five entries, since entries 0
            // to 4 are read.
            if ("0".equals(bean.getResult().getTaskStateNum().get(0).getNum() + "")) {
                number1.setVisibility(View.GONE);
            } else {
                number1.setVisibility(View.VISIBLE);
                number1.setText(bean.getResult().getTaskStateNum().get(0).getNum() + "");
            }
            if ("0".equals(bean.getResult().getTaskStateNum().get(1).getNum() + "")) {
                number2.setVisibility(View.GONE);
            } else {
                number2.setVisibility(View.VISIBLE);
                number2.setText(bean.getResult().getTaskStateNum().get(1).getNum() + "");
            }
            if ("0".equals(bean.getResult().getTaskStateNum().get(2).getNum() + "")) {
                number3.setVisibility(View.GONE);
            } else {
                number3.setVisibility(View.VISIBLE);
                number3.setText(bean.getResult().getTaskStateNum().get(2).getNum() + "");
            }
            // The fourth badge combines entries 3 and 4 with + and is hidden only when the
            // result's text is exactly "0".
            if ("0".equals((bean.getResult().getTaskStateNum().get(3).getNum() + bean.getResult()
                    .getTaskStateNum().get(4).getNum()) + "")) {
                number4.setVisibility(View.GONE);
            } else {
                number4.setVisibility(View.VISIBLE);
                number4.setText((bean.getResult().getTaskStateNum().get(3).getNum() + bean
                        .getResult().getTaskStateNum().get(4).getNum()) + "");
            }

            jinbi.setVisibility(View.VISIBLE);
            jinbi.setText("金币：    " + bean.getResult().getGoldCoin());

            // Stored as text so onClick can compare it against "", "0" and "1".
            change_state=""+bean.getResult().getChangeState();
            advert_state=""+bean.getResult().getAdvertState();

            // Each known role shows exactly one row of each pair: myRzggLinear or userGgLinear,
            // and myRzdhLinear or userDhLinear. Role 1 shows both my rows, role 4 both user rows,
            // and roles 2 and 3 one of each. Any other role leaves visibility untouched.
            switch (bean.getResult().getRole()){
                case 1:
                    myRzdhLinear.setVisibility(View.VISIBLE);
                    myRzggLinear.setVisibility(View.VISIBLE);
                    userDhLinear.setVisibility(View.GONE);
                    userGgLinear.setVisibility(View.GONE);
                    break;
                case 2:
                    myRzdhLinear.setVisibility(View.VISIBLE);
                    myRzggLinear.setVisibility(View.GONE);
                    userDhLinear.setVisibility(View.GONE);
                    userGgLinear.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    myRzdhLinear.setVisibility(View.GONE);
                    myRzggLinear.setVisibility(View.VISIBLE);
                    userDhLinear.setVisibility(View.VISIBLE);
                    userGgLinear.setVisibility(View.GONE);
                    break;
                case 4:
                    myRzdhLinear.setVisibility(View.GONE);
                    myRzggLinear.setVisibility(View.GONE);
                    userDhLinear.setVisibility(View.VISIBLE);
                    userGgLinear.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Without this dismiss, a failed getUser would leave the progress dialog from onResume on
        // screen.
        dismissDialog();
    }
}
