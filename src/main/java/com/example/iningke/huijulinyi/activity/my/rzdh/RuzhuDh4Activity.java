/*
 * Shows the shop details already stored on the current user and lets the user move on with a price
 * fetched from the server. initView creates the LoginPre, and initData then asks it for the user
 * and for the price. The replies come back through success, where the request code routes them to
 * login_v or login_v2. login_v fills the text views and copies the shop image list into mResults
 * before sheZhi_v sizes the grid. login_v2 keeps the price, which onClick hands to JiaonaActivity.
 */
package com.example.iningke.huijulinyi.activity.my.rzdh;

import android.os.Bundle;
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
import com.example.iningke.huijulinyi.activity.JiaonaActivity;
import com.example.iningke.huijulinyi.adapter.TupianAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.DuihuanPriceBean;
import com.example.iningke.huijulinyi.bean.UserBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;

/**
 * 入驻兑换商户
 */
public class RuzhuDh4Activity extends HuijuLinyiActivity {
    TupianAdapter adapter;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.xuanze_leixing_linear)
    LinearLayout xuanzeLeixingLinear;
    @Bind(R.id.xuanze_address_linear)
    LinearLayout xuanzeAddressLinear;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.tupian_btn)
    ImageView tupian_btn;
    @Bind(R.id.xuanzeQuyu_linear)
    LinearLayout xuanzeQuyuLinear;
    @Bind(R.id.xuanzeQuyu_text)
    TextView xuanzeQuyu_text;
    @Bind(R.id.hangye_text)
    TextView hangye_text;
    @Bind(R.id.queding_btn)
    Button queding_btn;
    /**
     * Image entries for the grid. login_v appends to this list without clearing it, and sheZhi_v
     * builds the adapter from it.
     */
    private ArrayList<String> mResults = new ArrayList<>();

    LoginPre loginPre;
    @Bind(R.id.shangjiaName)
    TextView shangjiaName;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.dingwei_text)
    TextView dingweiText;
    @Bind(R.id.content)
    TextView content;

    /**
     * Starts empty and only changes when the price request succeeds, so a click on queding_btn
     * before that passes an empty string.
     */
    String price="";

    @OnClick({R.id.btnBack, R.id.queding_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.queding_btn:
                Bundle bundle = new Bundle();
                bundle.putString("price", price);
                gotoActivity(JiaonaActivity.class, bundle);
                break;
            case R.id.btnBack:
                finish();
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_ruzhudh4;
    }

    @Override
    public void initData() {
        titleTv.setText("入驻兑换商");
        btnBack.setVisibility(View.VISIBLE);
        // loginPre is only set in initView, so initView must have run before these two requests
        // are made.
        loginPre.getUser();
        loginPre.getDuihuanPrice();

    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);

    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // Each reply is matched by its request code; any other code is ignored here once the
        // dialog is closed.
        switch (requestCode) {
            case ReturnCode.Code_getUser:
                login_v(obj);
                break;
            case ReturnCode.Code_getDuihuanPrice:
                login_v2(obj);
                break;

        }
    }

    private void login_v2(Object obj) {
        // The cast relies on success passing only a DuihuanPriceBean for Code_getDuihuanPrice. On
        // failure price keeps its previous value and the server message is shown.
        DuihuanPriceBean bean = (DuihuanPriceBean) obj;
        if (bean.isSuccess()) {
            price=bean.getResult().getPrice();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * The cast relies on success passing only a UserBean for Code_getUser. phone is joined with an
     * empty string so a non-string value still becomes text.
     */
    private void login_v(Object obj) {
        UserBean userBean = (UserBean) obj;
        if (userBean.isSuccess()) {
            UserBean.ResultBean.ChangeShopBean shop = userBean.getResult().getChangeShop();
            hangye_text.setText(shop.getChangeShopTypeNamme());
            shangjiaName.setText(shop.getChangeShopName());
            name.setText(shop.getChangeName());
            phone.setText(shop.getChangeTelephone() + "");
            xuanzeQuyu_text.setText(userBean.getResult().getArea());
            dingweiText.setText(shop.getChangeAddress());
            content.setText(shop.getChangeShopDesc());

            // Only a non-empty image list reaches sheZhi_v, so the grid is shown only when the
            // user has at least one image.
            if (shop.getChangeShopImage().size() > 0) {
                for (int i = 0; i < shop.getChangeShopImage().size(); i++) {
                    mResults.add(shop.getChangeShopImage().get(i));
                }
                sheZhi_v();
            }
        } else {
            UIUtils.showToastSafe(userBean.getMsg());
        }
    }


    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Closes the dialog on failure as well, so both outcomes of a request end it.
        dismissDialog();
    }

    /**
     * Fits the grid to the image count: one column per image, with a width scaled to that count.
     */
    private void sheZhi_v() {
        gridView.setVisibility(View.VISIBLE);
        // With exactly three images tupian_btn is hidden. Any other count leaves it visible with
        // the renwu_jietu image.
        if (mResults.size() == 3) {
            tupian_btn.setVisibility(View.GONE);
        } else {
            tupian_btn.setVisibility(View.VISIBLE);

            tupian_btn.setImageResource(R.mipmap.renwu_jietu);

        }
        gridView.setNumColumns(mResults.size());
        int displayWidth = UIUtils.getDisplayWidth(this);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Integer math runs left to right, so 73% of the screen is split into thirds. On a
        // 1080-pixel screen with two images, 1080*73/100 is 788, times 2 is 1576, and divided by 3
        // gives 525.
        params.width = displayWidth * 73 / 100 * mResults.size() / 3;
        gridView.setLayoutParams(params);

        if (mResults.size() == 0) {
            gridView.setVisibility(View.GONE);

            tupian_btn.setImageResource(R.mipmap.renwu_jietu2);

        }

        // A new adapter is built on each call, wrapping the same mResults list.
        adapter = new TupianAdapter(mResults);
        gridView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }





}
