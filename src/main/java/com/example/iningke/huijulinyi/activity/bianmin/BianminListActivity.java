/*
 * Shows a paged list of items for a category id taken from the "data" bundle, with an
 * auto-advancing image carousel above it. initData uses loginPre and scroll, which initView
 * creates, so initView must run first. getDataList sends a page request through LoginPre. success
 * hands Code_getBianminList results to login_v, which replaces or appends rows and rebuilds the
 * carousel's images, dots and adapter. A Handler and Runnable pair advances the carousel every two
 * seconds until onDestroy clears isGuanbi.
 */
package com.example.iningke.huijulinyi.activity.bianmin;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.adapter.BianminListAdapter;
import com.example.iningke.huijulinyi.adapter.BianminListLunboAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.BianminListBean;
import com.example.iningke.huijulinyi.bean.InformationInfoBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.view.MyListView;
import com.handmark.pulltorefresh.library.MyScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.baseproject.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BianminListActivity extends HuijuLinyiActivity {


    @Bind(R.id.titleTv)
    TextView titleTv;
    BianminListAdapter adapter;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.listView)
    MyListView listView;
    LoginPre loginPre;
    PullToRefreshScrollView scroll;
    /**
     * Holds the rows of every loaded page in order. Page 1 clears it, and each later page appends
     * to it.
     */
    List<InformationInfoBean> dataSource = new ArrayList<>();
    BianminListBean bean;
    List<BianminListBean.ResultBean.CarouselInfoBean> dataSource2 = new ArrayList<>();
    String id = "";
    /**
     * Current page number. Pull-down resets it to 1, pull-up increments it, and a failed request
     * steps it back.
     */
    int page = 1;
    /**
     * Set only when page "1" is requested, then sent unchanged with every later page request of
     * the same session.
     */
    String time = "";
    @Bind(R.id.dongtai_viewpager)
    ViewPager viewPager;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.rl)
    RelativeLayout rl;
    private BianminListLunboAdapter viewPagerAdapter;
    List<String> imgUrls = new ArrayList<>();
    List<ImageView> imgViews = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_bianminlist;
    }

    @Override
    public void initData() {
        // Without the bundle, id stays "" and no first request is made.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            String title = bundle.getString("title");
            id = bundle.getString("id");
            titleTv.setText(title);
            getDataList("1");
        }


        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        int width = UIUtils.getDisplayWidth(this);
        ViewGroup.LayoutParams params = rl.getLayoutParams();
        // The carousel box is half as high as the screen is wide, so a 1080 px wide screen gives
        // 540 px.
        params.height = 1 * width / 2;
        rl.setLayoutParams(params);


        adapter = new BianminListAdapter(dataSource);
        listView.setDivider(null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BianminListActivity.this, BianminXqActivity.class);
                // The uid is turned into a String by concatenation before it is passed as the "id"
                // extra.
                intent.putExtra("id", dataSource.get(position).getUid() + "");
                startActivity(intent);
            }
        });
        // BOTH enables pull-down refresh and pull-up loading.
        scroll.setMode(PullToRefreshBase.Mode.BOTH);

        scroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<MyScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<MyScrollView> refreshView) {
                page = 1;
                getDataList(page + "");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<MyScrollView> refreshView) {
                // Assumes ten rows per page. With page 2 and 17 rows, 17 < 20 means the last page
                // was short, so no request is sent and the refresh is completed after one second.
                // With 20 rows, page 3 is requested.
                if (dataSource.size() < page * 10) {
                    listView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scroll.onRefreshComplete();
                        }
                    }, 1000);
                    UIUtils.showToastSafe("已经没有更多数据了");
                } else {
                    page++;
                    getDataList(page + "");
                }

            }
        });
    }

    public void getDataList(String page) {
        // Only a first-page request takes a new timestamp; later pages reuse the one already held.
        if ("1".equals(page)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            time = format.format(new Date());
            Log.e("msg", time + "---------------------------时间");
        }

        // The dialog is dismissed in success or onFaild.
        showDialog(null);
        loginPre.getBianminList(id, page, time);
    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
        scroll = (PullToRefreshScrollView) findViewById(R.id.scroll);
    }


    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // The refresh indicator is completed for every request code, not only the list request.
        scroll.onRefreshComplete();
        switch (requestCode) {
            case ReturnCode.Code_getBianminList:
                login_v(obj);
                break;


        }
    }

    private void login_v(Object obj) {
        // The cast assumes this request code always delivers a BianminListBean.
        bean = (BianminListBean) obj;
        if (bean.isSuccess()) {
            // Page 1 replaces the rows, and any later page appends to them.
            if (page == 1) {
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult().getInformationInfo());
            adapter.notifyDataSetChanged();


            // The carousel lists are rebuilt on every successful load, including later pages.
            imgUrls.clear();
            imgViews.clear();
            dataSource2.clear();
            dataSource2.addAll(bean.getResult().getCarouselInfo());
            for (int i = 0; i < bean.getResult().getCarouselInfo().size(); i++) {
                // Uses the first path of each carousel entry, so each entry needs at least one
                // image path.
                imgUrls.add("http://203.0.113.1:8080/taskPlatform/" + bean.getResult().getCarouselInfo().get(i).getImagePath().get(0));
            }
            setLunbo();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        scroll.onRefreshComplete();
        // A next page that failed is asked for again by the next pull-up.
        if (page > 1) {
            page--;
        }
    }


    boolean isGuanbi = true;
    int type = 0;
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Clearing any pending runnable and message first keeps only one advance cycle queued
            // at a time.
            handler.removeCallbacks(runnable);
            handler.removeMessages(0);
            // After onDestroy sets isGuanbi to false, a message still delivered neither moves the
            // pager nor queues another.
            if (isGuanbi) {
                // The first message after start keeps the current item and later ones advance,
                // wrapping from the last item to 0. With 3 images the order is 0, 1, 2, 0.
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


                // Running the runnable queues the next message two seconds later, which keeps the
                // cycle going.
                handler.post(runnable);
            }

            return false;
        }
    });
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The message uses what 0, the value handleMessage removes with removeMessages(0).
            handler.sendEmptyMessageDelayed(0, 2 * 1000);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag is what halts the cycle, because removeCallbacks drops only a pending
        // runnable and not a message already queued.
        isGuanbi = false;
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * 设置轮播图
     */

    private void setLunbo() {

        // The cycle is started on every successful load even with no images; handleMessage removes
        // any earlier runnable and message before posting again.
        handler.postDelayed(runnable, 3000);
        // With no images, the dots and pager adapter of the previous load are left untouched.
        if (imgUrls.size() != 0) {
            //添加图片到ViewPager
            for (int i = 0; i < imgUrls.size(); i++) {
                // One ImageView per URL, stretched with FIT_XY to fill its page.
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imgViews.add(imageView);
            }
            //添加点击选择按钮
            aboutRadioGroup();
            //ViewPager
            aboutViewPager();
        }
    }

    /**
     * RadioGroup
     */
    private void aboutRadioGroup() {

        // Old dots are removed first so that reloads do not add duplicates.
        radioGroup.removeAllViews();

        // Each dot's id and child index equal its image index, which onPageSelected relies on.
        for (int i = 0; i < imgUrls.size(); i++) {

            //原点
            RadioButton radioBtn = new RadioButton(this);
            //去除 RadioButton 默认样式
            radioBtn.setButtonDrawable(android.R.color.transparent);

            /**
             * 资源图片添加到 radioBtn 的顶部
             * 竖直线性布局 -> 图片+文字
             * 是一个 Drawable 的数组，依次对应 Left、Top、Right 和 Bottom
             * 代码的写法，把 RadioButton 当成 TextView 文字一样，
             * 往上面添加一个图片而已，而不是添加到 RadioButton 内部了
             */
            Drawable draw = getResources().getDrawable(R.drawable.lunbo_radio_tf);
            radioBtn.setCompoundDrawablesWithIntrinsicBounds(null, draw, null, null);

            //RadioButton 的唯一标识
            radioBtn.setId(i);

            //添加margin 宽(一个点宽度+与上一个点间距)+高, 不改变RadioButton原有的MarginRight和MarginBottom
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);

            // Leaves 10 px to the left of each dot as spacing.
            params.setMargins(10, 0, 0, 0);
            radioBtn.setLayoutParams(params);

            radioGroup.addView(radioBtn, params);
        }

        // 默认第一个按钮选中
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
    }

    /**
     * ViewPager
     */
    private void aboutViewPager() {
        // A new adapter is made on each reload, and the page change listener of the last reload is
        // replaced as well.
        viewPagerAdapter = new BianminListLunboAdapter(imgUrls, imgViews, this, dataSource2);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Checking the dot at the same index as the page makes the RadioGroup uncheck the one
            // checked before.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
