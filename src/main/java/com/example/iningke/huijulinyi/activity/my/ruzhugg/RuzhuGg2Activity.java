/*
 * Read-only screen that shows an advertiser's submitted sign-up details. initView creates the
 * presenter, and initData requests the current user. The reply arrives through success, and
 * login_v copies the advertiser shop fields into the text views. When the shop has images, it
 * appends their references to mResults and calls sheZhi_v. sheZhi_v sizes a grid to one column per
 * image and sets the image button's visibility according to how many images there are.
 */
package com.example.iningke.huijulinyi.activity.my.ruzhugg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.adapter.TupianAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.UserBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;

/**
 * 入驻广告商2
 */

public class RuzhuGg2Activity extends HuijuLinyiActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.xuanze_leixing_linear)
    LinearLayout xuanzeLeixingLinear;
    @Bind(R.id.xuanzeQuyu_linear)
    LinearLayout xuanzeQuyuLinear;
    @Bind(R.id.xuanzeQuyu_text)
    TextView xuanzeQuyu_text;
    @Bind(R.id.hangye_text)
    TextView hangye_text;
    @Bind(R.id.shangjiaName)
    TextView shangjiaName;
    @Bind(R.id.userName)
    TextView userName;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.tupian_btn)
    ImageView tupianBtn;
    @Bind(R.id.queding_btn)
    Button queding_btn;
    LoginPre loginPre;

    /**
     * Image references shown in the grid. It starts empty and is only appended to by login_v.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    private static final int REQUEST_CODE = 732;
    TupianAdapter adapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_ruzhugg2;
    }

    /**
     * The confirm button only gets a fixed label here and has no click handler, so the form acts
     * as a status display.
     */
    @Override
    public void initData() {
        titleTv.setText("入驻广告商");
        btnBack.setVisibility(View.VISIBLE);
        // Uses loginPre, which is assigned in initView, so initView must already have run.
        queding_btn.setText("审核中");
        loginPre.getUser();
    }

    String lng = "";
    String lat = "";


    @Override
    public void initView() {

        loginPre = new LoginPre(this);
    }

    /**
     * Handles only the back button; the view binder routes its clicks here.
     */
    @OnClick({R.id.btnBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }

    /**
     * Only the user request is handled; any other code just runs the base handling and dismisses
     * the dialog.
     */
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Code_getUser:
                login_v(obj);
                break;
        }
    }

    /**
     * Reads everything from the advertShop part of the result, except the area, which comes from
     * the result itself.
     */
    private void login_v(Object obj) {
        UserBean bean = (UserBean) obj;
        if (bean.isSuccess()) {
            UserBean.ResultBean.AdvertShopBean advertShop = bean.getResult().getAdvertShop();
            hangye_text.setText(advertShop.getAdvertShopTypeNamme());
            shangjiaName.setText(advertShop.getAdvertShopName());
            userName.setText(advertShop.getAdvertName());
            // Concatenating with an empty string turns the telephone value into text whatever its
            // type.
            phone.setText(advertShop.getAdvertTelephone()+"");
            xuanzeQuyu_text.setText(bean.getResult().getArea());
            address.setText(advertShop.getAdvertAddress());
            content.setText(advertShop.getAdvertShopDesc());
            // sheZhi_v is reached only when at least one image exists, so the grid is never set up
            // with zero columns from this path.
            if (advertShop.getAdvertShopImage().size()>0){
                for (int i= 0;i<advertShop.getAdvertShopImage().size();i++){
                    mResults.add(advertShop.getAdvertShopImage().get(i));
                }
                sheZhi_v();
            }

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
     * Sizing depends on mResults, so it must run after login_v has added the images.
     */
    private void sheZhi_v() {

        gridView.setVisibility(View.VISIBLE);
            // At three images the add button is hidden; with fewer, it stays visible with the
            // screenshot icon.
            if (mResults.size() == 3) {
                tupianBtn.setVisibility(View.GONE);
            }else{
                tupianBtn.setVisibility(View.VISIBLE);
                tupianBtn.setImageResource(R.mipmap.renwu_jietu);
            }

        // One column per image keeps all images in a single row.
        gridView.setNumColumns(mResults.size());
        int displayW = UIUtils.getDisplayWidth(this);
        ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
        // The grid gets a third of 73 percent of the screen width per image, using integer math
        // from left to right. For example, with a display width of 1080 and 2 images: 1080*73 =
        // 78840, /100 = 788, *2 = 1576, /3 = 525 pixels.
        layoutParams.width = displayW * 73 / 100 * mResults.size() / 3;
        gridView.setLayoutParams(layoutParams);

        if (mResults.size() == 0) {
            gridView.setVisibility(View.GONE);
            tupianBtn.setImageResource(R.mipmap.renwu_jietu2);
        }

        // Each call builds a new adapter over the same mResults list and attaches it to the grid.
        adapter = new TupianAdapter(mResults);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

}
