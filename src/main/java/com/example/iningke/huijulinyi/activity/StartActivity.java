/*
 * Splash screen. It starts Baidu push, asks LoginPre for the latest version, and then opens
 * GuideActivity on the first launch or MainActivity on later launches. The version reply in
 * VersionSuccess, or a failed request in onFaild, decides whether and when runnable is posted.
 * runnable waits about two seconds and then calls actionImage, which reads and bumps a launch
 * counter kept in SharedPreferences.
 */
package com.example.iningke.huijulinyi.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.baidu.android.pushservice.PushManager;
import com.example.iningke.huijulinyi.MainActivity;
import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.BeanVersion;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.dalvirex.baseproject.utils.DialogUtils;

/**
 * 进入页面
 */
public class StartActivity extends HuijuLinyiActivity {
    /**
     * Holds the launch count read by actionImage; 0 means the app has never passed the splash
     * before.
     */
    public static int count;
    public static long currentTiem;
    SharedPreferences sharedPreferences;
    boolean isGuoqi = false;

    @Override
    public void initData() {
        //push推送
        PushManager.startWork(getApplicationContext(), 0, "YOUR_BAIDU_PUSH_API_KEY");
        // Needs loginPre from initView. The reply arrives in success with code 10001, or in
        // onFaild.
        loginPre.getVersion();
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // A reply that comes after the user left the splash opens nothing.
                if (isFinishing()) {
                    return;
                }
                // currentTiem is taken just before the loop, so shiyong is near zero, the loop
                // exits on its first pass, and the sleep below lasts close to 2000 ms.
                currentTiem = System.currentTimeMillis();
                long shiyong;
                while (true) {
                    shiyong = System.currentTimeMillis() - currentTiem;
                    if (shiyong < 2000) {
                        break;
                    }
                }
                try {
                    Thread.sleep(2000 - shiyong);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                actionImage();
            }
        };
    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_start;
    }
    LoginPre loginPre;
    public void actionImage() {
        sharedPreferences = getSharedPreferences("count", MODE_PRIVATE);
        // Trace: on the first launch count reads 0, is stored as 1, and GuideActivity opens. On
        // every later launch count reads at least 1, and MainActivity opens.
        count = sharedPreferences.getInt("count", 0);
        if (count == 0) {
            SharedPreferences.Editor editor = sharedPreferences.edit();

            editor.putInt("count", ++count);
            // commit writes synchronously, so the bumped count is saved before the next screen
            // starts.
            editor.commit();
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }

    }
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode){
            // 10001 is the version request. Any other code only closes the dialog.
            case 10001:
                VersionSuccess(obj);
                break;
        }
    }

    private void VersionSuccess(Object obj) {
        BeanVersion bean = (BeanVersion) obj;
        if(bean.isSuccess()){
            final String url = bean.getResult().getAppInfo().getDownloadUrl();
            // Moving on to the next screen always goes through postDelayed on runnable. The only
            // path that skips it is forceUpdate, where the user must either update or leave.
            if (bean.getResult().getUpdateType()==null){
                handler.postDelayed(runnable, 300);
            }else{
                switch (bean.getResult().getUpdateType()) {
                    // Only the exit button leads anywhere: it calls Tuichu. The update button
                    // opens the download URL and posts nothing.
                    case "forceUpdate":
                        DialogUtils.showDialog(this, "更新", "退出", "该应用有新版本可以更新", new DialogUtils.MyDialogOkOnclickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);

                                intent.setData(Uri.parse(url));
                                startActivity(intent);

                            }
                        }, new DialogUtils.MyDialogCancelOnclickListener() {
                            @Override
                            public void onClick(View v) {
                                Tuichu();
                            }
                        });
                        break;
                    case "ignoreUpdate":

                        DialogUtils.showDialog(this, "更新", "忽略", "该应用有新版本可以更新", new DialogUtils.MyDialogOkOnclickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                startActivity(intent);

                            }
                        }, new DialogUtils.MyDialogCancelOnclickListener() {
                            @Override
                            public void onClick(View v) {
                                // Ignoring an optional update closes the dialog and continues with
                                // the usual 300 ms delay.
                                DialogUtils.disMissDialog();
                                handler.postDelayed(runnable, 300);


                            }
                        });
                        break;
                    default:
                        // Any other updateType value is treated as no update.
                        handler.postDelayed(runnable, 300);
                        break;
                }
            }
        }else{
            // An unsuccessful version check does not block startup either.
            handler.postDelayed(runnable, 300);
        }
    }
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();

        // A failed or cancelled version request continues startup just as a successful one without
        // an update does.
        handler.postDelayed(runnable, 300);
    }
    public void Tuichu() {
        // Shows the home screen first and then ends the whole process with System.exit(0).
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
        System.exit(0);
    }
    Handler handler;

    Runnable runnable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a runnable that is still pending, so no screen opens after the splash is
        // destroyed.
        handler.removeCallbacks(runnable);
    }
}
