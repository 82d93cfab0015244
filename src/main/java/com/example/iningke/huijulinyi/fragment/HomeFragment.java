/*
 * Builds the home screen: a pull-to-refresh page with an auto-rotating image banner, four shortcut
 * tabs, a task list and a location bar. onResume and pull-down both call getHomeList("1"). The
 * reply reaches success, where login_v refills the task and banner lists and rebuilds the banner
 * through setLunbo. A Handler and Runnable pair advance the banner every two seconds while
 * isGuanbi is true. Location comes from the Baidu LocationClient once coarse location is
 * permitted, is saved through SharePreferencesUtils and is shown in dingwei_address. Scrolling
 * cross-fades the title bar against the location bar.
 */
package com.example.iningke.huijulinyi.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.iningke.huijulinyi.MainActivity;
import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.home.DingweiActivity;
import com.example.iningke.huijulinyi.activity.home.PaihangActivity;
import com.example.iningke.huijulinyi.activity.renwu.RenwuXqActivity;
import com.example.iningke.huijulinyi.adapter.HomeLunboAdapter;
import com.example.iningke.huijulinyi.adapter.HomeRenwuAdapter;
import com.example.iningke.huijulinyi.adapter.HomeTabAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiFragment;
import com.example.iningke.huijulinyi.bean.HomeListBean;
import com.example.iningke.huijulinyi.bean.TaskInfoBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;
import com.example.iningke.huijulinyi.view.MyListView;
import com.handmark.pulltorefresh.library.MyScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends HuijuLinyiFragment implements BDLocationListener {

    /**
     * Set in onAttach by casting the host, so the host must be MainActivity or that cast throws
     * ClassCastException. The tab grid and qurenwu call its quRenwu_v, quXinxi_v and quShopping_v.
     */
    MainActivity activity;
    @Bind(R.id.qu_dingwei_linear)
    LinearLayout qu_dingwei_linear;
    @Bind(R.id.dingwei_address)
    TextView dingwei_address;
    @Bind(R.id.qu_renwu)
    LinearLayout qurenwu;

    @Bind(R.id.listView)
    MyListView listView;
    @Bind(R.id.gridView)
    GridView gridView;

    HomeRenwuAdapter adapter;

    @Bind(R.id.dongtai_viewpager)
    ViewPager viewPager;
    private HomeLunboAdapter viewPagerAdapter;
    @Bind(R.id.radioGroup)//轮播指示
            RadioGroup radioGroup;

    HomeTabAdapter homeTabAdapter;
    LoginPre loginPre;
    /**
     * Found in initView, not bound; its refreshable MyScrollView reports the scroll offsets used
     * for the title fade.
     */
    private PullToRefreshScrollView pullTo;

    /**
     * imgUrls, imgViews and webUrls run in parallel: entry i of each belongs to banner page i.
     * login_v clears all three before refilling them.
     */
    List<String> imgUrls = new ArrayList<>();
    List<ImageView> imgViews = new ArrayList<>();
    List<HomeListBean.ResultBean.LunboInfoBean> webUrls = new ArrayList<>();
    List<TaskInfoBean> dataSource = new ArrayList<>();
    /**
     * Records whether the scroll passed half the banner height, so onResume can restore the
     * matching title state.
     */
    private boolean isChange = false;
    /**
     * Gates the banner loop: handleMessage only advances and re-posts while this is true.
     * onDestroy sets it false and onResume sets it back to true.
     */
    boolean isGuanbi = true;

    HomeListBean bean;
    RelativeLayout rl;
    /**
     * Makes the first banner message a no-op: 0 means the loop has not ticked yet and 1 means it
     * has. It is never reset.
     */
    int type = 0;
    /**
     * Each message moves the banner one step and posts runnable, which sends the next message 2000
     * ms later. Trace: setLunbo posts runnable at 3 s, and the first message arrives at 5 s and
     * only sets type to 1. The next message at 7 s moves page 0 to page 1, and one follows every 2
     * s after that.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Pending posts of runnable are dropped before the single re-post below.
            handler.removeCallbacks(runnable);
            if (isGuanbi) {
                if (type == 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem());
                    type = 1;
                } else {
                    // At the last page the banner wraps: with 4 images, index 3 goes back to 0;
                    // otherwise it moves to the next index.
                    if (viewPager.getCurrentItem() == imgUrls.size() - 1) {
                        viewPager.setCurrentItem(0);
                    } else {
                        viewPager.setCurrentItem((viewPager.getCurrentItem() + 1));
                    }

                }
                handler.post(runnable);
            }


            // Returning false lets the Handler also run its own handleMessage, which the base
            // Handler leaves empty.
            return false;
        }
    });
    LinearLayout title_relative;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (MainActivity) activity;

    }

    /**
     * Sets up location, scroll fading, banner height, the task list, the tab grid and the click
     * handlers. It uses pullTo, rl and loginPre, which initView creates, so initView must run
     * first.
     */
    @Override
    public void initData(View view) {

        aboutLocation();

        aboutScrollView();

        int displayWidth = UIUtils.getDisplayWidth(getActivity());
        ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
        // Keeps the banner area at half the screen width; for example, a display 1080 pixels wide
        // gives a banner 540 pixels high.
        layoutParams.height = displayWidth * 1 / 2;
        rl.setLayoutParams(layoutParams);

        adapter = new HomeRenwuAdapter(dataSource);
        listView.setDivider(null);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // uid and isCollect are turned into Strings by concatenation, so the detail screen
                // reads both as text.
                bundle.putString("id", "" + dataSource.get(position).getUid());
                bundle.putString("shoucang", "" + dataSource.get(position).getIsCollect());
                gotoActivity(RenwuXqActivity.class, bundle);
            }
        });


        // The tab labels are in the same order as the position switch in the grid click handler
        // below, so reordering one requires reordering the other.
        List<String> tabs = new ArrayList<>();
        tabs.add("任务列表");
        tabs.add("便民信息");
        tabs.add("收益排行");
        tabs.add("兑换商城");

        homeTabAdapter = new HomeTabAdapter(tabs);
        gridView.setAdapter(homeTabAdapter);
        // A transparent selector hides the GridView's default press highlight.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        activity.quRenwu_v();
                        break;

                    case 1:
                        activity.quXinxi_v();
                        break;
                    case 2:
                        // Position 2 is handled here by opening PaihangActivity; the other
                        // positions hand off to MainActivity.
                        gotoActivity(PaihangActivity.class, null);
                        break;

                    case 3:
                        activity.quShopping_v();
                        break;
                }
            }
        });

        qu_dingwei_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DingweiActivity.class);
                intent.putExtra("type", "home");
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("district", district);
                // Request code 100 is the one onActivityResult matches to read back the chosen
                // location. province, city and district hold whatever the last fix stored, or
                // empty strings before any fix.
                startActivityForResult(intent, 100);
            }
        });

        qurenwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.quRenwu_v();
            }
        });

        pullTo.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<MyScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<MyScrollView> refreshView) {
                // Pull-down sends the same request as onResume. login_v ends the refresh indicator
                // on success, and onFaild ends it on failure.
                loginPre.getHomeList("1");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<MyScrollView> refreshView) {

            }
        });
    }

    @Override
    public void initView(View view) {
        // Passes this fragment to LoginPre and finds the views that are not @Bind fields; initData
        // depends on all of them.
        loginPre = new LoginPre(this);

        pullTo = (PullToRefreshScrollView) view.findViewById(R.id.pullto);
        rl = (RelativeLayout) view.findViewById(R.id.rl);
        title_relative = (LinearLayout) view.findViewById(R.id.home_title_relativeLayout);
    }


    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            // Only Code_getHomeList replies are handled here; the base class still sees every
            // reply first.
            case ReturnCode.Code_getHomeList:
                login_v(obj);
                break;
        }
    }

    private void login_v(Object obj) {
        // The refresh indicator is stopped first, so it ends whether or not the reply reports
        // success.
        pullTo.onRefreshComplete();
        bean = (HomeListBean) obj;
        if (bean.isSuccess()) {
            // All four lists are cleared before refilling, so repeated loads from onResume and
            // pull-down replace the content rather than adding to it.
            imgUrls.clear();
            imgViews.clear();
            webUrls.clear();
            dataSource.clear();

            dataSource.addAll(bean.getResult().getTaskInfo());
            webUrls.addAll(bean.getResult().getLunboInfo());
            for (int i = 0; i < bean.getResult().getLunboInfo().size(); i++) {
                // Each banner image URL is a fixed server prefix plus the item's imagePath.
                // webUrls keeps the full LunboInfoBean entries in the same order for the adapter.
                imgUrls.add("http://203.0.113.10:8080/taskPlatform/" + bean.getResult().getLunboInfo().get(i).getImagePath());
            }
            // Rebuilds the image views, indicators and pager adapter from the freshly filled
            // imgUrls, then restarts rotation.
            setLunbo();

            adapter.notifyDataSetChanged();

        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        // Stops the pull-to-refresh indicator on failure too, since login_v is not reached.
        pullTo.onRefreshComplete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing isGuanbi stops handleMessage from re-posting, and removeCallbacks drops the
        // pending runnable. The location client is unregistered and stopped so no further fixes
        // reach this fragment.
        isGuanbi = false;
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient.stop();
        }

    }

    //初始化轮播viewpager控件
    private void setLunbo() {
        // With no image URLs, no views, indicators or adapter are built, and the rotation loop is
        // not started.
        if (imgUrls.size() != 0) {
            for (int i = 0; i < imgUrls.size(); i++) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imgViews.add(imageView);
            }

            aboutRadioGroup();
            aboutViewPager();
            // The first rotation runnable fires after 3000 ms, and the Handler keeps the 2000 ms
            // cycle going from there.
            handler.postDelayed(runnable, 3000);
        }
    }

    //轮播指示
    private void aboutRadioGroup() {
        // Old indicators are removed so each reload leaves one button per image.
        radioGroup.removeAllViews();
        for (int i = 0; i < imgUrls.size(); i++) {
            RadioButton radioBtn = new RadioButton(getActivity());
            radioBtn.setButtonDrawable(android.R.color.transparent);
            // Each button's id equals its index, and onPageSelected checks the child at the page
            // position, so indicator i tracks page i.
            radioBtn.setId(i);
            radioBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.lunbo_radio_tf), null, null);

            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // A 10-pixel left margin spaces the indicators apart.
            params.setMargins(10, 0, 0, 0);

            radioBtn.setLayoutParams(params);

            radioGroup.addView(radioBtn, params);
        }
        (((RadioButton) radioGroup.getChildAt(0))).setChecked(true);
    }

    //初始化轮播viewpager
    private void aboutViewPager() {
        // A new adapter is built from the three parallel lists on every reload.
        viewPagerAdapter = new HomeLunboAdapter(imgUrls, imgViews, webUrls);

        viewPager.setAdapter(viewPagerAdapter);
        // Any page change, whether by swipe or by the Handler, checks the indicator at the same
        // index.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                (((RadioButton) radioGroup.getChildAt(position))).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * runnable only schedules the next Handler message 2000 ms ahead; the page change itself
     * happens in handleMessage.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessageDelayed(0, 2000);
        }
    };


    private LocationClient mLocationClient;
    /**
     * Ties the permission request in aboutLocation to its result in onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_ASK_LOCATION = 123;
    /**
     * These start empty and are overwritten by each fix that carries a city; the location-picker
     * intent sends them as they stand.
     */
    String province = "", city = "", district = "";

    private void aboutLocation() {
        //定位
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkLocationPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
            if (checkLocationPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_ASK_LOCATION);
            } else {
                // The application context is used so the client is not tied to the hosting
                // activity.
                mLocationClient = new LocationClient(getContext().getApplicationContext());
                initLocation();
                // Registering this fragment routes each fix to onReceiveLocation.
                mLocationClient.registerLocationListener(this);
            }
        } else {
            mLocationClient = new LocationClient(getContext().getApplicationContext());
            initLocation();
            mLocationClient.registerLocationListener(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case REQUEST_CODE_ASK_LOCATION:
                // An empty grantResults, which Android delivers when the request is cancelled,
                // counts as a denial and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mLocationClient = new LocationClient(getContext().getApplicationContext());
                    initLocation();
                    mLocationClient.registerLocationListener(this);

                } else {
                    Toast.makeText(getActivity(), "您已拒绝获取位置信息权限，请在设置中更改", Toast.LENGTH_SHORT).show();
                    // Permission Denied
                }
                break;
            default:
                // Other request codes go to the base fragment.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // 高精度定位模式，coorType 返回坐标类型
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll asks for Baidu latitude and longitude coordinates, which onReceiveLocation stores
        // as lat and lng.
        option.setCoorType("bd09ll");
        int span = 1000;
        // A 1000 ms scan span asks for periodic fixes, so onReceiveLocation may run repeatedly
        // while the client is started.
        option.setScanSpan(span);
        //需要地址信息
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        //需要地址描述
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        //需要设备方向结果
        option.setNeedDeviceDirect(true);
        mLocationClient.setLocOption(option);
        // Begins locating with these options; onDestroy stops it.
        mLocationClient.start();
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A failed fix carries no address; it is skipped so that a later fix is still stored.
        if (bdLocation.getCity() == null) {
            return;
        }
        // Every fix with a city overwrites province, city and district, and saves lat, lng and
        // city again.
        province = bdLocation.getProvince();
        city = bdLocation.getCity();
        district = bdLocation.getDistrict();
        String lat = bdLocation.getLatitude() + "";
        String lng = bdLocation.getLongitude() + "";
        SharePreferencesUtils.put("lat", lat);
        SharePreferencesUtils.put("lng", lng);
        SharePreferencesUtils.put("city", city);


        // An empty "county" means no location has been saved yet, so the first fix writes the
        // label and the county keys. For example, city A and district B show as "A  B" with two
        // spaces. Later fixes leave these alone and show the stored "dingwei", which may be a
        // place picked in DingweiActivity.
        String county = (String) SharePreferencesUtils.get("county", "");
        if ("".equals(county)) {
            dingwei_address.setText(city + "  " + district);
            SharePreferencesUtils.put("dingwei", city + "  " + district);
            // county and county1 both hold province, city and district joined with no separator;
            // county2 to county4 hold the three parts separately.
            SharePreferencesUtils.put("county", bdLocation.getProvince() + city + district);
            SharePreferencesUtils.put("county1", bdLocation.getProvince() + city + district);
            SharePreferencesUtils.put("county2", bdLocation.getProvince() + "");
            SharePreferencesUtils.put("county3", city + "");
            SharePreferencesUtils.put("county4", district);
        } else {
            String dingwei = (String) SharePreferencesUtils.get("dingwei", "");
            dingwei_address.setText(dingwei);
        }

        Log.e("post", city + district + bdLocation.getProvince());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100:
                // resultCode is not checked: any return with data updates the label and the saved
                // dingwei, and a null intent leaves both unchanged.
                if (data != null) {
                    String dingwei = data.getStringExtra("dingwei");
                    dingwei_address.setText(dingwei);
                    SharePreferencesUtils.put("dingwei", dingwei);
                }
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads the home data, which also rebuilds the banner and
        // restarts its rotation through setLunbo.
        loginPre.getHomeList("1");
        String county = (String) SharePreferencesUtils.get("county", "");
        // Shows a fixed label while nothing has ever been saved under "county".
        if ("".equals(county)) {
            dingwei_address.setText("定位失败");
        }

        // Re-applies the last alpha from scrolling; the null checks skip this when either view is
        // missing.
        if (title_relative != null && qu_dingwei_linear != null) {
            title_relative.getBackground().setAlpha(alpha);
            qu_dingwei_linear.getBackground().setAlpha(255 - alpha);
        }
        if (isChange) {
            setHomeTitle();
        } else {
            setHomeTitleOrigin();
        }
        // Re-enables the banner loop flag after onDestroy cleared it; the loop itself restarts
        // only when setLunbo posts the runnable again.
        isGuanbi = true;
    }

    /**
     * Last title-bar alpha from scrolling, from 0 to 254 and starting at 0; onResume reuses it.
     */
    private int alpha;

    private void aboutScrollView() {
        pullTo.getRefreshableView().setListener(new MyScrollView.MyScrollChangedListener() {

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // The fade range is the banner height, so scrolling past it makes the title bar
                // fully opaque.
                int height = rl.getHeight();
                if (t < height && t >= 0) {
                    // Alpha grows linearly with scroll: with a banner height of 540 and t = 135,
                    // the result is 0.25 × 255 = 63.75, cast to 63. The location bar gets 255 − 63
                    // = 192, so the two bars cross-fade.
                    alpha = (int) ((new Float(t) / new Float(height)) * 255);
                    title_relative.getBackground().setAlpha(alpha);
                    qu_dingwei_linear.getBackground().setAlpha(255 - alpha);
                    // Past half the banner the title switches state, and below half it switches
                    // back; at exactly height/2 neither branch runs and the state stays as it was.
                    if (t > height / 2) {
                        isChange = true;
                        setHomeTitle();
                    }
                    if (t < height / 2) {
                        isChange = false;
                        setHomeTitleOrigin();
                    }
                } else if (t > height) {
                    title_relative.getBackground().setAlpha(255);
                    qu_dingwei_linear.getBackground().setAlpha(0);
                }
            }
        });

    }

    private void setHomeTitle() {
    }

    private void setHomeTitleOrigin() {
    }


}
