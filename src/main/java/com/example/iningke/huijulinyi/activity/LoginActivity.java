/*
 * Login screen offering password login, and QQ or WEIXIN login through UMShareAPI. Both kinds of
 * login go through LoginPre with a device ID built from phone identifiers. At start it wires the
 * click listeners, asks for READ_PHONE_STATE where needed and fills UNIQUEIDS; neither login runs
 * while UNIQUEIDS is still empty. Replies return through success, keyed by request code. A good
 * login stores uid, phone and device, asks for the push setting and finishes. A third-party
 * account whose phone comes back as "0" goes to Binding2Activity instead. The fields
 * otheloginType, userid, nickname and head_image carry one third-party attempt from the click
 * through to that reply.
 */
package com.example.iningke.huijulinyi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.login.Binding2Activity;
import com.example.iningke.huijulinyi.activity.login.ForgetNextActivity;
import com.example.iningke.huijulinyi.activity.login.SignupActivity;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.LoginBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.UUID;

public class LoginActivity extends HuijuLinyiActivity implements View.OnClickListener, Handler.Callback {

    private static final int MSG_SMSSDK_CALLBACK = 1;

    @Bind(R.id.sign_btn)
    TextView signBtn;
    @Bind(R.id.forget_btn)
    TextView forgetBtn;
    @Bind(R.id.loginBtn)
    Button loginBtn;
    @Bind(R.id.tvlogqq)
    ImageView tvlogqq;
    @Bind(R.id.tvweixin)
    ImageView tvweixin;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.pass)
    EditText pass;

    @Override
    public int setLayoutId() {
        return R.layout.activity_login;
    }
    /**
     * Created in initView. onClick, otherLogin, login_v and login_v2 all call through it, so those
     * paths need initView to have run first.
     */
    LoginPre loginPre;
    @Override
    public void initData() {

        signBtn.setOnClickListener(this);
        forgetBtn.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        tvlogqq.setOnClickListener(this);
        tvweixin.setOnClickListener(this);
        // UNIQUEIDS is filled here at once when reading is allowed; otherwise it is filled later,
        // from onRequestPermissionsResult.
        getShebeiId();
        // The QQ and WEIXIN clicks, both auth listeners and onActivityResult all use mShareAPI,
        // and it is only assigned here.
        mShareAPI = UMShareAPI.get(this);
    }
    /**
     * An empty string means no device ID has been read yet. The password and third-party logins
     * check for it, but signup is passed it as it is.
     */
    private String UNIQUEIDS="";
    @Override
    public void initView() {

        loginPre = new LoginPre(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.loginBtn:
                // Checks run in order and stop at the first failure: empty phone, then empty
                // password, then missing device ID. Only text that is exactly empty is refused, so
                // a phone of only spaces still reaches login.
                if ("".equals(phone.getText().toString())){
                    UIUtils.showToastSafe("请输入手机号");
                }else if ("".equals(pass.getText().toString())){
                    UIUtils.showToastSafe("请输入密码");
                }else if ("".equals(UNIQUEIDS)){

                    UIUtils.showToastSafe("未获取到您的设备信息,或者您已拒绝获取设备信息权限，请在设置中更改");
                }
                else {
                    // The dialog opened here is closed by dismissDialog in either success or
                    // onFaild, whichever the request ends in.
                    showDialog(null);
                    loginPre.login(phone.getText().toString(), pass.getText().toString(), UNIQUEIDS);
                }
                break;
            case R.id.sign_btn:
                Bundle bundle = new Bundle();
                // SignupActivity receives UNIQUEIDS even when it is still "", because the
                // permission was refused.
                bundle.putString("device_id",UNIQUEIDS);
                gotoActivity(SignupActivity.class,bundle);
                break;
            case R.id.forget_btn:
                gotoActivity(ForgetNextActivity.class, null);
                break;
            case R.id.tvlogqq:
                SHARE_MEDIA qqplatform = SHARE_MEDIA.QQ;
                // Set before the auth call because otherLogin and login_v2 read it later, after
                // the asynchronous callbacks return.
                otheloginType = "qq";
                UIUtils.showToastSafe("正在加载");
                // The flow continues in umAuthListener.onComplete, then getPlatformInfo, then
                // umgetInfoListener, then otherLogin, and finally success under
                // Code_diSanfangSign.
                mShareAPI.doOauthVerify(this, qqplatform, umAuthListener);
                break;
            case R.id.tvweixin:
                SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
                otheloginType = "weixin";
                UIUtils.showToastSafe("正在加载");
                mShareAPI.doOauthVerify(this, platform, umAuthListener);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each activity result is also handed to mShareAPI, so the auth started by doOauthVerify
        // can report to its listener.
        mShareAPI.onActivityResult(requestCode,resultCode,data);
    }

    private String otheloginType;
    /**
     * These start as "" and are not reset between attempts. A later attempt keeps earlier values
     * for any key that its profile map lacks.
     */
    String userid = "";
    String nickname = "";
    String head_image = "";
    //授权回调接口
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e("umAuthListener","umAuthListener--------onComplete------------------");
            // Authorisation alone gives no profile; this second call delivers the profile map to
            // umgetInfoListener.
            mShareAPI.getPlatformInfo(LoginActivity.this, platform, umgetInfoListener);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
            Log.e("umAuthListener","umAuthListener--------onError------------------");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
            Log.e("umAuthListener","umAuthListener--------onCancel------------------");
        }
    };

    //获取用户信息
    private UMAuthListener umgetInfoListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e("umAuthListener","umgetInfoListener--------onComplete------------------");
            // Keys map as follows: openid goes to userid; nickname or screen_name go to nickname;
            // headimgurl or profile_image_url go to head_image. If both keys of a pair are
            // present, the one iterated last wins.
            for (Map.Entry<String, String> entry : data.entrySet()) {
                if (entry.getKey().equals("openid")) {
                    userid = entry.getValue();
                }
                if (entry.getKey().equals("nickname") || entry.getKey().equals("screen_name")) {
                    nickname = entry.getValue();
                }
                if (entry.getKey().equals("headimgurl") || entry.getKey().equals("profile_image_url")) {
                    head_image = entry.getValue();
                }
                // values may hold access tokens, so only the key is printed
                System.out.println(entry.getKey() + "-------------->");
            }
            // Runs even when no openid was found, in which case userid keeps "" or the value from
            // an earlier attempt.
            otherLogin(userid, nickname, head_image);


        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.e("umAuthListener","umgetInfoListener--------onError------------------");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.e("umAuthListener","umgetInfoListener--------onCancel------------------");
        }
    };

    private UMShareAPI mShareAPI;
    private void otherLogin(String userid, String nickname, String head_image) {
        // The same device-ID guard as the password login. Here it drops the attempt after
        // authorisation has already succeeded.
        if ("".equals(UNIQUEIDS)){
            UIUtils.showToastSafe("未获取到您的设备信息,或者您已拒绝获取设备信息权限，请在设置中更改");
            return;
        }
        UIUtils.showToastSafe("我要登录了");
        showDialog(null);
        loginPre.diSanfangSign(otheloginType, userid, nickname, head_image, UNIQUEIDS);
    }


    @Override
    public boolean handleMessage(Message msg) {

        // Each known message shows a string resource. MSG_AUTH_COMPLETE expects msg.obj to be an
        // Object[] whose first element is the platform name as a String.
        switch (msg.what){
            case MSG_AUTH_CANCEL: {
                //取消授权
                Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
            } break;
            case MSG_AUTH_ERROR: {
                //授权失败
                Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT).show();
            } break;
            case MSG_AUTH_COMPLETE: {
                //授权成功
                Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT).show();
                Object[] objs = (Object[]) msg.obj;
                String platform = (String) objs[0];
            } break;
        }
        // Returning false marks the message as not handled, so the Handler's own handleMessage
        // still runs.
        return false;
    }

    private static final int MSG_AUTH_CANCEL = 2;
    private static final int MSG_AUTH_ERROR = 3;
    private static final int MSG_AUTH_COMPLETE = 4;

    @Override
    public void success(Object obj, int requestCode) {
        // Every reply closes the progress dialog before it is dispatched, whatever the request
        // code.
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode){
            // The request codes pick the handler: the password login, the third-party login, the
            // push setting.
            case ReturnCode.Code_Login:
                login_v(obj);
                break;
            case ReturnCode.Code_diSanfangSign:
                login_v2(obj);
                break;
            case ReturnCode.Code_setTuisong:
                login_v3(obj);
                break;
        }
    }
    private void login_v3(Object obj) {
        // The push-setting reply only logs on success and shows the server message on failure.
        BaseBean bean = (BaseBean) obj;
        if(bean.isSuccess()){
            Log.e("post","推送---------------");

        }else{
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    private void login_v(Object obj) {
        LoginBean bean = (LoginBean) obj;
        if (bean.isSuccess()) {
            UIUtils.showToastSafe("登录成功");
            // Stores the server's access_id as uid, the typed phone and the device ID. It then
            // asks for the push setting and closes the login screen.
            SharePreferencesUtils.put("uid",bean.getResult().getAccess_id());
            SharePreferencesUtils.put("phone",phone.getText().toString());
            SharePreferencesUtils.put("device",UNIQUEIDS);
            //判断是否开启推送
            loginPre.setTuisong();

            finish();
        } else {
            UIUtils.showToastSafe(bean.getMsg());

        }
    }

    /**
     * 三方登录
     * @param obj
     */
    private void login_v2(Object obj) {
        LoginBean bean = (LoginBean) obj;
        if (bean.isSuccess()) {
            // A phone of "0" in the reply sends the user to Binding2Activity with the third-party
            // details and the device ID. Nothing is stored, and this screen is not finished.
            if ("0".equals(bean.getResult().getPhone())){
                Bundle bundle =new Bundle();
                bundle.putString("otheloginType",otheloginType);
                bundle.putString("userid",userid);
                bundle.putString("nickname",nickname);
                bundle.putString("head_image",head_image);
                bundle.putString("UNIQUEIDS",UNIQUEIDS);
                gotoActivity(Binding2Activity.class,bundle);
            }else{
                UIUtils.showToastSafe("登录成功");
                SharePreferencesUtils.put("uid", bean.getResult().getAccess_id());
                // Unlike login_v, the phone stored here comes from the server reply, because no
                // phone was typed.
                SharePreferencesUtils.put("phone", bean.getResult().getPhone());
                SharePreferencesUtils.put("device",UNIQUEIDS);
                //判断是否开启推送
                loginPre.setTuisong();
                finish();

            }
        } else {
            UIUtils.showToastSafe(bean.getMsg());

        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Failure only closes the dialog here; any message to the user is left to the base class.
        dismissDialog();
    }


    /**
     * 获取手机唯一标识
     */
    public static final int REQUEST_CODE_ASK_READ_PHONE_STATE = 123;
    /**
     * From Android M on, the permission is checked at runtime. Before M it is granted at install,
     * so the ID is read directly.
     */
    public void getShebeiId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //校验是否已具有读取手机状态权限
            int checkReadPhoneStatePermission = ContextCompat.checkSelfPermission(LoginActivity.this, android.Manifest.permission.READ_PHONE_STATE);
            // Any value but PERMISSION_GRANTED triggers the request, and the result arrives in
            // onRequestPermissionsResult.
            if (checkReadPhoneStatePermission != PackageManager.PERMISSION_GRANTED) {
                //动态申请权限
                ActivityCompat.requestPermissions(LoginActivity.this, new String[]{android.Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE_ASK_READ_PHONE_STATE);
            } else {
                getShebeiId2();
            }
        } else {
            getShebeiId2();
        }
    }
    /**
     * Builds the ID from the IMEI-type device ID, the SIM serial and ANDROID_ID. The same inputs
     * always give the same UUID, so the ID stays stable across launches.
     */
    public String getShebeiId2() {
        final TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);

        final String tmDevice, tmSerial, androidId;
        // Prefixing with "" turns a null result into the text "null", so hashCode below never
        // meets a null.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = "" + android.provider.Settings.Secure.getString(getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);

        // The high 64 bits are androidId's hash, sign-extended from int. The low 64 bits take
        // tmDevice's hash in the upper half, ORed with tmSerial's hash. For example, hashes 1 and
        // 2 give low bits 0x0000000100000002.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        String uniqueId = deviceUuid.toString();
        UNIQUEIDS = uniqueId;
        return uniqueId;

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_READ_PHONE_STATE:
                // An empty grantResults, as when the request is interrupted, is treated as a
                // refusal, and UNIQUEIDS stays "".
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getShebeiId2();
                }else{

                    Toast.makeText(this, "您已拒绝获取设备信息权限，请在设置中更改", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Any other request code is left to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
