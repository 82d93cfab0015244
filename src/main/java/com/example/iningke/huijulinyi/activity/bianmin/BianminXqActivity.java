/*
 * Shows the detail of one convenience listing: it asks LoginPre for the record whose id arrives in
 * the starting intent, then fills the text views and an auto-scrolling image carousel from the
 * reply. The user can call or text the shown number, open a map at the stored coordinates, or
 * toggle a collect flag. Every network reply returns through success, which routes by request code
 * to one of four handlers, while failures only close the progress dialog. The collect state lives
 * in isCollect; it is refreshed on each resume and flipped only when the server confirms a change.
 * The carousel is driven by a Handler and Runnable that keep rescheduling each other until
 * onDestroy clears isGuanbi.
 */
package com.example.iningke.huijulinyi.activity.bianmin;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.LoginActivity;
import com.example.iningke.huijulinyi.activity.my.faxinxi.DituActivity;
import com.example.iningke.huijulinyi.adapter.LunboViewPagerAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.BianminxqBean;
import com.example.iningke.huijulinyi.bean.IsShoucangBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.DialogUtils;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class BianminXqActivity extends HuijuLinyiActivity {

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.common_right_img)
    ImageView shoucangImg;
    @Bind(R.id.dongtai_viewpager)
    ViewPager viewPager;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.phone_btn)
    ImageView phone_btn;
    @Bind(R.id.duanxin_btn)
    ImageView duanxin_btn;
    @Bind(R.id.address_linear)
    LinearLayout address_linear;


    /**
     * Built in initView; initData already calls it, so initView has to run before initData.
     */
    LoginPre loginPre;
    private LunboViewPagerAdapter viewPagerAdapter;

    /**
     * Full image URLs, one per carousel page, filled by login_v4.
     */
    List<String> imgUrls = new ArrayList<String>();
    /**
     * Holds one ImageView per entry of imgUrls at the same index; the adapter receives both lists
     * together.
     */
    List<ImageView> imgViews = new ArrayList<ImageView>();


    @Override
    public int setLayoutId() {
        return R.layout.activity_bianminxq;
    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
    }

    @Override
    public void initData() {
        titleTv.setText("详情");
        btnBack.setVisibility(View.VISIBLE);
        shoucangImg.setImageResource(R.mipmap.bianmin_shoucang_f);
        shoucangImg.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BianminXqActivity.this.finish();
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            // Without an "id" extra this is null, and the "" + prefix on the next line turns it
            // into the text "null".
            informationId = intent.getStringExtra("id");
            loginPre.liuLanLiang("" + informationId);
            loginPre.getBianminXq(informationId);
        }
        int width = UIUtils.getDisplayWidth(BianminXqActivity.this);
        ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
        // The header gets a 2:1 shape from screen width, in integer math, e.g. width 1080 gives
        // height 540.
        layoutParams.height = width * 1 / 2;
        rl.setLayoutParams(layoutParams);

        shoucangImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty stored uid counts as logged out, so the request is skipped and the
                // login screen opens instead.
                String uid = (String) SharePreferencesUtils.get("uid", "");
                if ("".equals(uid)) {
                    UIUtils.showToastSafe("请先登录");
                    gotoActivity(LoginActivity.class, null);
                } else {
                    // The request is chosen from the current state; isCollect itself changes only
                    // in login_v or login_v2 after the server answers.
                    if (isCollect) {
                        loginPre.shouCangF("2", "" + informationId);
                    } else {
                        loginPre.shouCangT("2", "" + informationId);
                    }
                }
            }
        });

        phone_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.call(phone.getText().toString(), BianminXqActivity.this);
            }
        });

        duanxin_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An ACTION_VIEW with a smsto: URI opens a messaging app addressed to the number
                // shown in the phone view.
                Uri uri = Uri.parse("smsto:" + phone.getText().toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        address_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // lat and lng stay "" until login_v4 fills them, and a null from the server is
                // also stored as "", so both must be set before the map opens.
                if (!"".equals(lat) && !"".equals(lng)) {
                    Intent intent = new Intent(BianminXqActivity.this, DituActivity.class);
                    intent.putExtra("lat", "" + lat);
                    intent.putExtra("lng", "" + lng);
                    intent.putExtra("title", address.getText().toString());
                    startActivity(intent);
                } else {
                    UIUtils.showToastSafe("位置错误");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the login screen, so the collect icon
        // matches the server. The dialog is closed in success or onFaild.
        showDialog(null);
        loginPre.isXinxiShoucang(informationId);
    }


    BianminxqBean.ResultBean bean;
    /**
     * 0 until the first carousel message arrives; that first tick does not turn the page, later
     * ones do.
     */
    int type = 0;
    /**
     * True while the activity is alive; the carousel loop checks it before rescheduling.
     */
    boolean isGuanbi = true;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag ends the loop even if a delayed message is already queued, because
        // handleMessage checks it before posting again; removeCallbacks drops any pending
        // runnable.
        isGuanbi = false;
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }

    }

    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {


            // Drops any queued runnable so that only one is waiting when the next post is made.
            handler.removeCallbacks(runnable);
            if (isGuanbi) {
                if (type == 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem());
                    type = 1;
                } else {
                    // Wraps from the last page back to the first, e.g. with 3 images the order is
                    // 0, 1, 2, 0.
                    if (viewPager.getCurrentItem() == (imgUrls.size() - 1)) {
                        viewPager.setCurrentItem(0);
                    } else {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }
                }


                // Posting the runnable queues the next message 2000 ms later, so after the first
                // tick the page turns about every 2 seconds.
                handler.post(runnable);

            }
            // Returning false lets the Handler also run its own handleMessage, which by default
            // does nothing.
            return false;
        }
    });

    Runnable runnable = new Runnable() {
        @Override

        public void run() {

            handler.sendEmptyMessageDelayed(0, 2000);// 发送消息

        }

    };


    private void setLunbo() {
        // The first message comes about 5 s after this call (3000 ms delay, then the runnable's
        // 2000 ms), and it only marks type; the first page turn follows about 2 s later.
        handler.postDelayed(runnable, 3000);

        // With no images there are no pages or dots to build, so the views are left untouched.
        if (imgUrls.size() == 0) {
            return;
        }
        for (int i = 0; i < imgUrls.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imgViews.add(imageView);
        }
        aboutRadioGroup();
        aboutViewPager();
    }

    /**
     * Builds one dot per image. Index i is the button id and also its child position, which is how
     * onPageSelected finds it by page number.
     */
    private void aboutRadioGroup() {
        radioGroup.removeAllViews();
        for (int i = 0; i < imgUrls.size(); i++) {
            RadioButton radioBtn = new RadioButton(this);
            // The transparent button drawable hides the default radio circle; the top compound
            // drawable serves as the dot.
            radioBtn.setButtonDrawable(android.R.color.transparent);
            radioBtn.setId(i);
            radioBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.lunbo_radio_tf), null, null);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 0, 0);
            radioBtn.setLayoutParams(params);
            radioGroup.addView(radioBtn, params);
        }

        // setLunbo returns early when the list is empty, so there is at least one child here.
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
        radioButton.setChecked(true);
    }

    private void aboutViewPager() {
        viewPagerAdapter = new LunboViewPagerAdapter(imgUrls, imgViews, this);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Relies on the dot count matching the page count, which holds because both are
                // built from imgUrls.
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
                radioButton.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }


    @Override
    public void success(Object o, int requestCode) {
        // Every reply closes the dialog opened in onResume, whichever request it answers.
        super.success(o, requestCode);
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Code_shouCangT:
                login_v2(o);
                break;
            case ReturnCode.Code_shouCangF:
                login_v(o);
                break;
            case ReturnCode.Code_isXinxiShoucang:
                login_v3(o);
                break;
            case ReturnCode.Code_getBianminXq:
                login_v4(o);
                break;
        }
    }

    /**
     * Turns each relative image path into a full URL under the server's base path, fills the text
     * views, then starts the carousel.
     */
    private void login_v4(Object o) {
        BianminxqBean bean1 = (BianminxqBean) o;
        if (bean1.isSuccess()) {
            bean = bean1.getResult();
            for (int i = 0; i < bean.getImagePath().size(); i++) {
                String url = "http://203.0.113.1:8080/taskPlatform/" + bean.getImagePath().get(i);
                imgUrls.add(url);
            }
            // Replaces the id from the intent with the uid in the reply, so later collect and
            // status calls use the server's value.
            informationId = "" + bean.getUid();
            title.setText(bean.getTitle());
            content.setText(bean.getContent());
            name.setText("" + bean.getPostMan());
            phone.setText("" + bean.getPhone());
            address.setText(bean.getAddress());
            lat = bean.getLat() == null ? "" : bean.getLat();
            lng = bean.getLng() == null ? "" : bean.getLng();
            setLunbo();
        } else {
            UIUtils.showToastSafe(bean1.getMsg());
        }
    }

    boolean isCollect = false;

    private void login_v3(Object o) {
        IsShoucangBean bean = (IsShoucangBean) o;
        if (bean.isSuccess()) {
            // Only "0" means not collected; any other value, null included, shows the collected
            // icon.
            if (!"0".equals(bean.getResult().getIsColect())) {
                isCollect = true;
                shoucangImg.setImageResource(R.mipmap.bianmin_shoucang_t);
            } else {
                isCollect = false;
                shoucangImg.setImageResource(R.mipmap.bianmin_shoucang_f);
            }
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * Reply to shouCangF: on success the flag and the icon move to not collected; on failure the
     * server message is shown and the state stays as it was.
     */
    private void login_v(Object o) {
        BaseBean bean = (BaseBean) o;
        if (bean.isSuccess()) {
            UIUtils.showToastSafe("取消收藏");
            isCollect = false;
            shoucangImg.setImageResource(R.mipmap.bianmin_shoucang_f);
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * Reply to shouCangT: on success the flag and the icon move to collected; on failure the
     * server message is shown.
     */
    private void login_v2(Object o) {
        BaseBean bean = (BaseBean) o;
        if (bean.isSuccess()) {
            UIUtils.showToastSafe("收藏成功");
            isCollect = true;
            shoucangImg.setImageResource(R.mipmap.bianmin_shoucang_t);
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        // No message is shown here; only the progress dialog is closed.
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    /**
     * These start as "" and are filled from the intent and from login_v4.
     */
    String informationId = "";
    String lat = "";
    String lng = "";
}
