/*
 * Shows one item's detail screen: an auto-scrolling image pager with dot indicators, the title,
 * content, poster name, phone and address, plus buttons to call, send a text, open a map and
 * toggle a collect mark. initData relies on loginPre, which initView creates, then reads the item
 * from the intent's "data" bundle, fills the views through getData and setLunbo, and reports a
 * view. Each onResume asks the server whether the item is collected, and success routes replies by
 * request code to the login_v handlers, which keep isCollect and the icon in step. A Handler and a
 * Runnable post each other in a loop to advance the pager until onDestroy clears isGuanbi.
 */
package com.example.iningke.huijulinyi.activity.bianmin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.example.iningke.huijulinyi.bean.BianminListBean;
import com.example.iningke.huijulinyi.bean.IsShoucangBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.DialogUtils;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class BianminXq2Activity extends HuijuLinyiActivity {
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

    private LunboViewPagerAdapter viewPagerAdapter;

    List<String> imgUrls = new ArrayList<>();
    List<ImageView> imgViews = new ArrayList<>();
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
     * Starts at 0, so the first timer message leaves the page where it is and sets this to 1;
     * every later message advances the page.
     */
    int type = 0;
    /**
     * Stays true while the activity lives; onDestroy clears it so a message that is already queued
     * no longer re-posts runnable.
     */
    boolean isGuanbi = true;
    /**
     * While isGuanbi is true, each message moves the pager (except the first) and re-posts
     * runnable, which queues the next message 2000 ms later. With three images and type already 1,
     * the pages go 1, 2, then back to 0. Removing runnable first keeps only one copy waiting.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            handler.removeCallbacks(runnable);
            if (isGuanbi) {
                if (type == 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem());
                    type = 1;
                } else {
                    if (viewPager.getCurrentItem() == imgUrls.size() - 1) {
                        viewPager.setCurrentItem(0);
                    } else {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }

                }
                handler.post(runnable);
            }
            return false;
        }
    });
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessageDelayed(0, 2000);
        }
    };
    BianminListBean.ResultBean.CarouselInfoBean bean;
    boolean isCollect = false;
    /**
     * Set from bean's uid in getData; it stays empty when no bundle arrived, and that empty value
     * is what onResume sends.
     */
    String informationId = "";
    String lat = "";
    String lng = "";
    LoginPre loginPre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_bianminxq;
    }

    @Override
    public void initData() {
        titleTv.setText("详情");
        btnBack.setVisibility(View.VISIBLE);
        shoucangImg.setImageResource(R.mipmap.bianmin_shoucang_f);
        shoucangImg.setVisibility(View.VISIBLE);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            bean = (BianminListBean.ResultBean.CarouselInfoBean) bundle.getSerializable("bean");
            getData();
            // Reports a view of this item; loginPre must already exist here, which initView
            // arranges.
            loginPre.liuLanLiang("" + bean.getUid());
        }
        // The banner height is half the screen width, so a screen 1080 px wide gives a pager area
        // 540 px tall.
        int w = UIUtils.getDisplayWidth(this);
        ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
        layoutParams.height = w * 1 / 2;
        rl.setLayoutParams(layoutParams);
        shoucangImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty stored uid means no user is logged in, so the tap opens the login
                // screen instead of sending a request.
                String uid = (String) SharePreferencesUtils.get("uid", "");
                if ("".equals(uid)) {
                    UIUtils.showToastSafe("请先登录");
                    gotoActivity(LoginActivity.class, null);
                } else {
                    // isCollect picks the call: an item already collected sends the removal
                    // request, otherwise the add request goes out. The icon only changes when the
                    // reply arrives.
                    if (isCollect) {
                        loginPre.shouCangF("2", "" + bean.getUid());
                    } else {
                        loginPre.shouCangT("2", "" + bean.getUid());
                    }
                }

            }
        });
        phone_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.call(phone.getText().toString(),BianminXq2Activity.this);
            }
        });
        duanxin_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The smsto URI opens a messaging app addressed to the number currently displayed.
                Uri uri = Uri.parse("smsto:"+phone.getText().toString());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            }
        });
        address_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getData stores a missing coordinate as "", so an item without one shows the
                // error instead of the map.
                if (!"".equals(lat) && !"".equals(lng)) {
                    Intent intent = new Intent(BianminXq2Activity.this, DituActivity.class);
                    intent.putExtra("lat", "" + lat);
                    intent.putExtra("lng", "" + lng);
                    intent.putExtra("title", title.getText().toString());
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
        // Shows the progress dialog before the collect-state query, and success or onFaild
        // dismisses it. Because this runs on every resume, the icon is refreshed, for example
        // after returning from the login screen.
        showDialog(null);
        loginPre.isXinxiShoucang(informationId);
    }

    public void getData() {
        // Each relative image path is prefixed with the server base address, so N paths give N
        // pager URLs in the same order.
        for (int i = 0; i < bean.getImagePath().size(); i++) {
            imgUrls.add("http://203.0.113.10:8080/taskPlatform/" + bean.getImagePath().get(i));
        }
        lat = bean.getLat() == null ? "" : bean.getLat();
        lng = bean.getLng() == null ? "" : bean.getLng();
        informationId = "" + bean.getUid();
        title.setText(bean.getTitle());
        content.setText(bean.getContent());
        name.setText("" + bean.getPostMan());
        phone.setText("" + bean.getPhone());
        address.setText(bean.getAddress());
        setLunbo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing isGuanbi before removing runnable stops a message that is already queued from
        // restarting the loop.
        isGuanbi = false;
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    private void setLunbo() {
        // The loop starts 3000 ms from now even when there are no images; the first message
        // arrives about 2000 ms after that and leaves the page in place.
        handler.postDelayed(runnable, 3000);
        if (imgUrls.size() == 0) {

        } else {
            for (int i = 0; i < imgUrls.size(); i++) {
                // One FIT_XY ImageView is made per URL and held in imgViews at the same index,
                // then handed to the adapter along with the URLs.
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imgViews.add(imageView);
            }
            aboutRadioGroup();
            aboutViewPager();
        }

    }

    private void aboutRadioGroup() {
        // Dropping any earlier buttons keeps the dots matched to the current imgUrls.
        radioGroup.removeAllViews();
        for (int i = 0; i < imgUrls.size(); i++) {
            RadioButton radioBtn = new RadioButton(this);
            radioBtn.setButtonDrawable(android.R.color.transparent);
            // The id equals the index, and buttons are added in page order, so
            // getChildAt(position) in onPageSelected finds the dot for that page.
            radioBtn.setId(i);

            radioBtn.setCompoundDrawablesWithIntrinsicBounds(
                    null, getResources().getDrawable(R.drawable.lunbo_radio_tf), null, null);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);

            //设置单位为像素、左边距设置为10像素
            params.setMargins(10, 0, 0, 0);
            radioBtn.setLayoutParams(params);
            radioGroup.addView(radioBtn, params);
        }
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
    }

    private void aboutViewPager() {
        // The adapter receives both lists, and their sizes match because setLunbo builds one view
        // per URL.
        viewPagerAdapter = new LunboViewPagerAdapter(imgUrls, imgViews, this);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Checking the dot for the selected page lets the RadioGroup uncheck the previous one,
            // whether the page changed by swipe or by the timer.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initView() {
    // Creates the presenter used by initData, the click handlers and onResume; its replies arrive
    // in success and onFaild.
    loginPre = new LoginPre(this);
    }

    @Override
    public void success(Object data, int requestCode) {
        super.success(data, requestCode);
        dismissDialog();
        // Routes each reply by the request code it was issued with; any other code does nothing
        // here beyond the superclass call.
        switch (requestCode){
            case ReturnCode.Code_shouCangT:
                login_v2(data);
                break;
            case ReturnCode.Code_shouCangF:
                login_v(data);
                break;
            case ReturnCode.Code_isXinxiShoucang:
                login_v3(data);
                break;
        }
    }

    private void login_v3(Object data) {
        IsShoucangBean bean = (IsShoucangBean)data;
        if(bean.isSuccess()){
            // Any value other than "0" counts as collected, so "1" shows the bianmin_shoucang_t
            // icon.
            if(!"0".equals(bean.getResult().getIsColect())){
                isCollect = true;
                shoucangImg.setImageResource(R.mipmap.bianmin_shoucang_t);
            }else{
                isCollect = false;
                shoucangImg.setImageResource(R.mipmap.bianmin_shoucang_f);
            }
        }else{
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * Reply to the removal request: on success the item is marked as not collected and the
     * bianmin_shoucang_f icon returns. On failure the server message is shown and the state stays
     * as it was.
     */
    private void login_v(Object data) {
        BaseBean baseBean = (BaseBean)data;
        if(baseBean.isSuccess()){
            UIUtils.showToastSafe("取消收藏");
            isCollect = false;
            shoucangImg.setImageResource(R.mipmap.bianmin_shoucang_f);
        }else{
            UIUtils.showToastSafe(baseBean.getMsg());
        }
    }

    /**
     * Reply to the add request: on success isCollect becomes true and the bianmin_shoucang_t icon
     * shows. On failure only the server message is shown.
     */
    private void login_v2(Object data) {
        BaseBean baseBean = (BaseBean)data;
        if(baseBean.isSuccess()){
            UIUtils.showToastSafe("收藏成功");
            isCollect = true;
            shoucangImg.setImageResource(R.mipmap.bianmin_shoucang_t);
        }else{
            UIUtils.showToastSafe(baseBean.getMsg());
        }
    }
    /**
     * Closes the progress dialog on failure as well, so it does not stay up; isCollect and the
     * icon are left unchanged.
     */
    @Override
    public void onFaild(int requestCode, boolean isOnCallback, Throwable ex) {
        super.onFaild(requestCode, isOnCallback, ex);
        dismissDialog();
    }
}
