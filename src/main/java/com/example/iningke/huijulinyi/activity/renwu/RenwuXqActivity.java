/*
 * Shows one task's detail, lets a logged-in user take the task, and hands them to WeChat to share
 * or add a friend so they can complete it. initData reads the task id from the "data" bundle. Each
 * onResume shows a progress dialog and asks the LoginPre presenter for the detail; the reply comes
 * back in success, keyed by request code. login_v fills the views and caches the task state, the
 * user's take state and the task kind, and those cached fields decide what the confirm button and
 * quwancheng_v do. Collect toggling and taking a task go through the presenter in the same way,
 * and a failed request only closes the dialog.
 */
package com.example.iningke.huijulinyi.activity.renwu;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.LoginActivity;
import com.example.iningke.huijulinyi.adapter.Tupian2Adapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.RenwuXqBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;
import com.example.iningke.huijulinyi.utils.ToImg3;
import com.example.iningke.huijulinyi.view.MyGridView;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.DialogUtils;
import com.dalvirex.baseproject.utils.UIUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RenwuXqActivity extends HuijuLinyiActivity {


    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.common_right_img)
    ImageView commonRightImg;
    @Bind(R.id.gridView)
    MyGridView gridView;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.number)
    TextView number;
    @Bind(R.id.jinbi)
    TextView jinbi;
    @Bind(R.id.leixing)
    TextView leixing;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.zhifayu_text)
    TextView zhifayuText;
    @Bind(R.id.renwu_zhuanfa_linear)
    LinearLayout renwuZhuanfaLinear;
    @Bind(R.id.weixinhao_text)
    TextView weixinhaoText;
    @Bind(R.id.renwu_jiahaoyou_linear)
    LinearLayout renwuJiahaoyouLinear;
    @Bind(R.id.age)
    TextView age;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.haoyou_number)
    TextView haoyouNumber;
    @Bind(R.id.xuyao_number)
    TextView xuyaoNumber;
    @Bind(R.id.tishi)
    TextView tishi;
    @Bind(R.id.queding_btn)
    Button queding_btn;

    Tupian2Adapter adapter;

    /**
     * Relative image paths from the latest detail reply. Whether this list is empty decides
     * between a text-only share and an image share.
     */
    List<String> dataSource = new ArrayList<>();

    LoginPre loginPre;

    /**
     * Stays empty when no "data" bundle is present, and onResume still requests the detail with
     * that value.
     */
    String taskId = "";

    @Bind(R.id.isWancheng_linear)
    LinearLayout isWanchengLinear;

    /**
     * Set by login_v even when the reply reports failure. onClick reads it only when taskState is
     * 4, and taskState is set only in login_v's success branch, so a loaded bean is always present
     * there.
     */
    RenwuXqBean bean;

    private IWXAPI api;

    /**
     * Mirrors the server's collect flag. It selects between the uncollect call (shouCangF) and the
     * collect call (shouCangT), and changes only when one of those succeeds or a detail loads.
     */
    boolean isCollect = false;

    /**
     * "0" means the current user has not taken this task; any other value means they have.
     */
    String taskUserId = "";
    /**
     * The user's own progress on the task: 1 or 4 means pending, 2 means under review, and any
     * other value means done. It stays -1 until the first detail loads.
     */
    int taskType = -1;
    /**
     * The task's overall state: 4 means running and 5 means ended. Starting at 5 makes the confirm
     * button do nothing until the first detail arrives.
     */
    int taskState = 5;

    /**
     * The task kind: 1 is forward, 2 is add friend, 3 is both. While it is still 0, before any
     * detail has loaded, quwancheng_v does nothing.
     */
    int type = 0;


    @Override
    public int setLayoutId() {
        return R.layout.renwuxq;
    }

    @Override
    protected void onResume() {
        super.onResume();
        showDialog(null);
        loginPre.getRenwuXq(taskId);
    }

    @Override
    public void initData() {
        titleTv.setText("详情");
        commonRightImg.setVisibility(View.VISIBLE);
        btnBack.setVisibility(View.VISIBLE);

        commonRightImg.setImageResource(R.mipmap.bianmin_shoucang_f);

        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            taskId = bundle.getString("id");
        }
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");


        /**
         * 右上角收藏
         */
        commonRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored uid means nobody is logged in. The confirm button makes the same
                // check.
                String uid = (String) SharePreferencesUtils.get("uid", "");//获取userId
                if ("".equals(uid)) {
                    UIUtils.showToastSafe("请先登录");
                    gotoActivity(LoginActivity.class, null);
                } else {
                    // The request is chosen from the current isCollect. The flag and icon change
                    // only in login_v1 or login_v2 on success, so a failed request leaves both
                    // unchanged.
                    if (isCollect) {
                        loginPre.shouCangF("1", taskId + "");
                    } else {
                        loginPre.shouCangT("1", taskId + "");
                    }
                }
            }
        });

        adapter = new Tupian2Adapter(dataSource);
        gridView.setAdapter(adapter);

    }


    @Override
    public void initView() {
        // Every request in this activity goes through this single presenter, which is created with
        // the activity.
        loginPre = new LoginPre(this);
    }


    @OnClick({R.id.btnBack, R.id.fuzhi_zhifayu, R.id.fuzhi_weixinhao, R.id.queding_btn})
    public void onClick(View view) {
        // Dispatches by id for the four views the binder attached.
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;

            /**
             * 复制直发语
             */
            case R.id.fuzhi_zhifayu:
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setText(zhifayuText.getText().toString());

                UIUtils.showToastSafe("直发语已复制到粘贴板");
                break;

            /**
             * 复制微信号
             */
            case R.id.fuzhi_weixinhao:
                ClipboardManager cmb1 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb1.setText(weixinhaoText.getText().toString());
                UIUtils.showToastSafe("微信号已复制到粘贴板");
                break;

            /**
             * 接任务 去完成
             */
            case R.id.queding_btn:
                String uid = (String) SharePreferencesUtils.get("uid", "");//获取userId
                if ("".equals(uid)) {
                    DialogUtils.showDialog(RenwuXqActivity.this, "去登录",
                            "取消", "抱歉，您还未登录！", new DialogUtils.MyDialogOkOnclickListener() {
                                @Override
                                public void onClick(View v) {
                                    gotoActivity(LoginActivity.class, null);
                                    DialogUtils.disMissDialog();
                                }
                            }, new DialogUtils.MyDialogCancelOnclickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogUtils.disMissDialog();
                                }
                            });
                } else {
                    // Past the login check, the button acts only while the task is running; in
                    // every other state the tap does nothing.
                    if (taskState == 4) {// 任务进行中
                        if ("0".equals(taskUserId)) {// 没接任务

                            // A take is attempted only while the received count differs from the
                            // required count. For example, at 10/10 the tap does nothing, which
                            // matches login_v greying the button. The progress dialog opened here
                            // closes in success or onFaild.
                            if (bean.getResult().getReceiveNum() != bean.getResult().getNumber()) {
                                showDialog(null);
                                loginPre.jieRenwu(taskId);
                            }
                        } else {// 已接任务

                            // For a task already taken, pending states 1 and 4 go straight to
                            // completion, while state 2 and the done states ignore the tap.
                            if (taskType == 1 || taskType == 4) {// 待完成
                                quwancheng_v();
                            }
                        }
                    }
                }
                break;
        }
    }


    @Override
    public void success(Object obj, int requestCode) {
        // The dialog is closed for every reply before dispatch. Request codes not listed get only
        // the base handling.
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Code_getRenwuXq:

                login_v(obj);
                break;
            case ReturnCode.Code_jieRenwu:

                jierenwu_v(obj);
                break;
            case ReturnCode.Code_shouCangT:

                login_v2(obj);
                break;
            case ReturnCode.Code_shouCangF:

                login_v1(obj);
                break;
        }
    }

    /**
     * Handles the uncollect reply. On success it clears the flag and shows the empty icon;
     * otherwise it shows the server's message.
     */
    private void login_v1(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()) {
            UIUtils.showToastSafe("取消收藏");
            isCollect = false;
            commonRightImg.setImageResource(R.mipmap.bianmin_shoucang_f);
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * Handles the collect reply. On success it sets the flag and shows the filled icon; otherwise
     * it shows the server's message.
     */
    private void login_v2(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()) {
            UIUtils.showToastSafe("收藏成功");
            isCollect = true;
            commonRightImg.setImageResource(R.mipmap.bianmin_shoucang_t);
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * After a successful take, the detail is requested again so the button label refreshes, and a
     * dialog offers to go to completion straight away.
     */
    private void jierenwu_v(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()) {
            UIUtils.showToastSafe("接任务成功");
            loginPre.getRenwuXq(taskId);
            DialogUtils.showDialog(RenwuXqActivity.this, "去完成", "取消", "是否立即去完成任务?", new DialogUtils.MyDialogOkOnclickListener() {
                @Override
                public void onClick(View v) {
                    quwancheng_v();
                    DialogUtils.disMissDialog();
                }
            }, new DialogUtils.MyDialogCancelOnclickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.disMissDialog();
                }
            });
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * Renders the detail reply. The take-state block runs first and the task-state block after it,
     * so an ended task shows a grey 已完成 whatever the user's own progress is.
     */
    private void login_v(Object obj) {
        bean = (RenwuXqBean) obj;
        if (bean.isSuccess()) {
            dataSource.clear();
            // The list is cleared first so that repeated resumes do not duplicate images. Each
            // entry goes through + "" to become a string.
            for (int i = 0; i < bean.getResult().getTaskImg().size(); i++) {
                dataSource.add(bean.getResult().getTaskImg().get(i) + "");
            }
            taskType = bean.getResult().getTaskUserState();
            taskUserId = bean.getResult().getTaskUserId();
            // Example: taskUserId "0" gives 接任务 on shape_btn. A taken task with state 2 gives 审核中
            // on shape_btn_hui.
            if ("0".equals(taskUserId)) {// 没接任务
                queding_btn.setText("接任务");
                queding_btn.setBackgroundResource(R.drawable.shape_btn);
            } else {

                if (taskType == 1 || taskType == 4) {// 待完成
                    queding_btn.setText("去完成");
                    queding_btn.setBackgroundResource(R.drawable.shape_btn);
                } else if (taskType == 2) {
                    queding_btn.setText("审核中");
                    queding_btn.setBackgroundResource(R.drawable.shape_btn_hui);
                } else {// 已完成
                    queding_btn.setBackgroundResource(R.drawable.shape_btn_hui);
                    queding_btn.setText("已完成");
                }
            }
            // Shows received/required; for example, receiveNum 3 and number 10 display "3/10".
            number.setText("" + bean.getResult().getReceiveNum() + "/" +
                    bean.getResult().getNumber());
            jinbi.setText(bean.getResult().getGoldNum() + "");
            type = bean.getResult().getTaskType();
            // Kinds other than 1, 2 and 3 set no label and make neither section visible.
            switch (bean.getResult().getTaskType()) {
                case 1:// 转发
                    leixing.setText("转发");
                    renwuZhuanfaLinear.setVisibility(View.VISIBLE);
                    tishi.setText(R.string.yaoqiu1);
                    break;
                case 2:// 加好友
                    leixing.setText("加好友");
                    renwuJiahaoyouLinear.setVisibility(View.VISIBLE);
                    tishi.setText(R.string.yaoqiu2);
                    break;
                case 3:// 转发&加好友
                    leixing.setText("转发" + "&" + "加好友");
                    renwuZhuanfaLinear.setVisibility(View.VISIBLE);
                    renwuJiahaoyouLinear.setVisibility(View.VISIBLE);
                    tishi.setText(R.string.yaoqiu3);
                    break;
            }
            title.setText(bean.getResult().getTitle());
            zhifayuText.setText(bean.getResult().getContent());
            weixinhaoText.setText(bean.getResult().getWechat());
            // A null or empty value shows 不限, meaning no limit. The runs of spaces line up the
            // labels.
            if (bean.getResult().getAges() == null || "".equals(bean.getResult().getAges())) {
                age.setText("年         龄    不限");
            } else {
                age.setText("年         龄    " + bean.getResult().getAges());
            }
            if (bean.getResult().getSex() == null || "".equals(bean.getResult().getSex())) {
                sex.setText("性         别    不限");
            } else {
                sex.setText("性         别    " + bean.getResult().getSex());
            }
            if (bean.getResult().getFriends() == null || "".equals(bean.getResult().getFriends())) {
                haoyouNumber.setText("微信好友    不限");
            } else {
                haoyouNumber.setText("微信好友    " + bean.getResult().getFriends());
            }
            xuyaoNumber.setText("需要人数    " + bean.getResult().getNumber());
            taskState = bean.getResult().getState();
            // A full running task that the user has not taken is greyed as 已完成, replacing 接任务; for
            // example, 10/10 with taskUserId "0". A user who has taken it keeps their own label.
            if (taskState == 4) {// 任务进行中
                if (bean.getResult().getReceiveNum() == bean.getResult().getNumber()) {// 接收人数与需要人数相等，说明任务已达上限
                    if ("0".equals(taskUserId)) {// 说明没接该任务

                        queding_btn.setBackgroundResource(R.drawable.shape_btn_hui);
                        queding_btn.setText("已完成");
                    }
                }
            } else if (taskState == 5) {// 任务已结束

                queding_btn.setBackgroundResource(R.drawable.shape_btn_hui);
                queding_btn.setText("已完成");
            }
            // Any value other than "0", null included, counts as collected.
            isCollect = !"0".equals(bean.getResult().getIsCollect());
            if (isCollect) {
                commonRightImg.setImageResource(R.mipmap.bianmin_shoucang_t);
            } else {
                commonRightImg.setImageResource(R.mipmap.bianmin_shoucang_f);
            }
            adapter.notifyDataSetChanged();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }


    /**
     * 去完成 分享
     */
    public void quwancheng_v() {
        // Kinds 1 and 3 open the share popup and kind 2 opens WeChat's main screen. Any other
        // value does nothing.
        if (type == 1 || type == 3) {// 转发 分享
            showPopwindow();
        } else if (type == 2) {// 加好友
            startWinxin();
        }
    }

    /**
     * 弹出分享框
     */
    private void showPopwindow() {
        // Builds a full-screen popup that is focusable with a transparent background, so a touch
        // outside it dismisses it. It is anchored at the bottom using a freshly inflated copy of
        // the activity layout.
        LayoutInflater inflater = (LayoutInflater) getSystemService(getApplicationContext().LAYOUT_INFLATER_SERVICE);
        //引入窗口配置文件
        View view = inflater.inflate(R.layout.popup_window_share, null);
        // 创建PopupWindow对象
        final PopupWindow window = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 需要设置一下此参数，点击外边可消失
        window.setFocusable(true);
        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        //设置背景
        window.setBackgroundDrawable(dw);
        //在底部显示
        View parent = inflater.inflate(R.layout.renwuxq, null);
        window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        TextView haoyou = (TextView) view.findViewById(R.id.haoyou);
        TextView pengyouquan = (TextView) view.findViewById(R.id.pengyouquan);
        TextView quxiao_btn = (TextView) view.findViewById(R.id.quxiao_btn);
        haoyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                // The friend option shares text when there are no images. Otherwise it shares the
                // images to a chat, target 0.
                if (dataSource.size() <= 0) {
                    wechatShare1(0);
                } else {
                    wechatShare(0);
                }
            }
        });

        pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                // The moments option uses the same empty-list check. With images it targets the
                // timeline, target 1.
                if (dataSource.size() <= 0) {
                    wechatShare1(0);

                } else {
                    wechatShare(1);
                }
            }
        });

        quxiao_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    /**
     * 分享（有图）
     */
    private void wechatShare(final int type) {
        // Callers reach this method only when dataSource is non-empty, so get(0) in the log has an
        // element. A worker thread downloads each image from the fixed server prefix plus its path
        // and saves it with bitMap2File. It then sends all the saved images in one multiple-send
        // intent aimed at the chat (0) or timeline (1) screen, inside a chooser.
        Log.e("post", "--------------" + "http://203.0.113.10:8080/taskPlatform/" + dataSource.get(0));
        final ArrayList<Uri> imageUris = new ArrayList<>();

        new Thread(new Runnable() {
            public void run() {

                for (int i = 0; i < dataSource.size(); i++) {
                    Bitmap bitmap = ToImg3.returnBitMap("http://203.0.113.10:8080/taskPlatform/" + dataSource.get(i));
                    // Files are named by index, so image i overwrites the file that the previous
                    // share saved for the same index.
                    imageUris.add(Uri.fromFile(bitMap2File(bitmap, i)));
                }

                Intent shareIntent = new Intent();

                ComponentName comp = null;
                // A type other than 0 or 1 leaves comp null, so the intent is not bound to a
                // component.
                if (type == 0) {
                    comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                } else if (type == 1) {
                    comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                }

                shareIntent.setComponent(comp);
                shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                shareIntent.setType("image/*");

                // The caption travels as the extra "Kdescription" and is taken from the
                // forwarding-text view.
                shareIntent.putExtra("Kdescription", zhifayuText.getText().toString()); //分享文字
                startActivity(Intent.createChooser(shareIntent, "分享到"));
            }
        }).start();
    }


    /**
     * Sends a single plain-text share of the forwarding text. Only type 0 binds the chat screen;
     * any other value leaves the component unset and goes through the chooser.
     */
    private void wechatShare1(int type) {
        Intent intent = new Intent();
        ComponentName comp = null;
        if (type == 0) {
            comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        }
        intent.setComponent(comp);
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, zhifayuText.getText().toString());       //要分享的内容
        startActivity(Intent.createChooser(intent, "分享到"));
    }


    /**
     * 启动微信
     */
    private void startWinxin() {
        // Opens WeChat's launcher screen as a new task. Coming back triggers onResume, which
        // fetches the detail again.
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        startActivityForResult(intent, 0);
    }


    /**
     * 将bitmap保存为文件
     *
     * @param bitmap
     * @return
     */
    public File bitMap2File(Bitmap bitmap, int i) {

        // Writes the bitmap as a JPEG named "share" + i + ".jpg" (i = 2 gives share2.jpg). The
        // file goes to the external storage root when it is mounted; otherwise the parent path is
        // empty. An existing file of that name is deleted first. The bitmap is recycled after
        // writing, so callers must not use it again. Any failure is swallowed, including a null
        // bitmap, and the File object is still returned.
        File f = null;
        try {


            String SavePath = "";
            if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
                // 获取SD卡路径
                SavePath = android.os.Environment.getExternalStorageDirectory() + File.separator;
            } else {
                SavePath = "";
            }

            f = new File(SavePath, "share" + i + ".jpg");

            if (f.exists()) {
                f.delete();
            }

            FileOutputStream out = null;
            try {
                out = new FileOutputStream(f);
                // Quality 100 is the highest JPEG setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                bitmap.recycle();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Throwable ex) {

        }
        return f;
    }
}
