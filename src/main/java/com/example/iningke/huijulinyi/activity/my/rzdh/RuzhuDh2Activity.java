/*
 * Shows, read-only, the exchange-shop registration the current user has already submitted.
 * initView creates the presenter, which initData uses to request the user record. success sends
 * the Code_getUser reply to login_v, which copies shop type, name, contact, phone, area, address
 * and description into text views and collects the shop's images. When images exist, sheZhi_v
 * sizes the grid to them and decides whether the add-image icon shows.
 */
package com.example.iningke.huijulinyi.activity.my.rzdh;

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
 * 入驻兑换商信息界面
 */
public class RuzhuDh2Activity extends HuijuLinyiActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.hangye_text)
    TextView hangye_text;
    @Bind(R.id.queding_btn)
    Button queding_btn;
    @Bind(R.id.shangjiaName)
    TextView shangjiaName;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.dingwei_text)
    TextView dingweiText;
    @Bind(R.id.xuanzeQuyu_text)
    TextView xuanzeQuyu_text;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.tupian_btn)
    ImageView tupian_btn;

    @Bind(R.id.xuanze_leixing_linear)
    LinearLayout xuanzeLeixingLinear;
    @Bind(R.id.xuanze_address_linear)
    LinearLayout xuanzeAddressLinear;
    @Bind(R.id.xuanzeQuyu_linear)
    LinearLayout xuanzeQuyuLinear;
    /**
     * initData calls this presenter, so initView must have assigned it beforehand.
     */
    LoginPre loginPre;

    TupianAdapter adapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_ruzhudh2;
    }


    @Override
    public void initData() {
        titleTv.setText("入驻兑换商");
        btnBack.setVisibility(View.VISIBLE);

        // No dialog is shown before this request, yet success and onFaild both call dismissDialog.
        loginPre.getUser();
    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);

    }

    /**
     * Only the back button is bound to this handler, so the switch has one case.
     */
    @OnClick({R.id.btnBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }

    @Override
    public void success(Object obj, int what) {
        super.success(obj, what);
        dismissDialog();
        switch (what) {
            case ReturnCode.Code_getUser:
                login_v(obj);
                break;
        }
    }

    private void login_v(Object obj) {
        UserBean bean = (UserBean) obj;
        if (bean.isSuccess()) {
            UserBean.ResultBean.ChangeShopBean shop = bean.getResult().getChangeShop();

            hangye_text.setText(shop.getChangeShopTypeNamme());
            shangjiaName.setText(shop.getChangeShopName());
            name.setText(shop.getChangeName());
            // Concatenating with "" turns the value into a String, so setText always receives text
            // whatever type the getter returns.
            phone.setText(shop.getChangeTelephone() + "");
            // Area comes from the user result itself, not from the change-shop object.
            xuanzeQuyu_text.setText(bean.getResult().getArea());
            dingweiText.setText(shop.getChangeAddress());

            content.setText(shop.getChangeShopDesc());

            // With no images sheZhi_v is not called, so the grid and image button keep their
            // layout defaults.
            if (shop.getChangeShopImage().size() > 0) {
                for (int i = 0; i < shop.getChangeShopImage().size(); i++) {
                    mResults.add(shop.getChangeShopImage().get(i));
                }
                sheZhi_v();
            }
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }


    /**
     * Holds image entries from the reply, appended in order. Its size drives the grid's column
     * count, its width and the image button's visibility.
     */
    private ArrayList<String> mResults = new ArrayList<>();

    @Override
    public void onFaild(int what, boolean isOnCallBack, Throwable ex) {
        super.onFaild(what, isOnCallBack, ex);
        dismissDialog();
    }


    private void sheZhi_v() {

        gridView.setVisibility(View.VISIBLE);

        // Three images fill the grid, so the add-image button is hidden. With fewer images it
        // stays visible with the renwu_jietu icon.
        if (mResults.size() == 3) {
            tupian_btn.setVisibility(View.GONE);
        } else {
            tupian_btn.setVisibility(View.VISIBLE);
            tupian_btn.setImageResource(R.mipmap.renwu_jietu);
        }
        gridView.setNumColumns(mResults.size());

        int width = UIUtils.getDisplayWidth(this);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Each image gets a third of 73% of the screen width. On a 1080-pixel display with 2
        // images, 1080*73/100 = 788 and 788*2/3 = 525 pixels, with integer division truncating at
        // each step.
        params.width = (width * 73 / 100 * mResults.size() / 3);
        gridView.setLayoutParams(params);
        if (mResults.size() == 0) {
            gridView.setVisibility(View.GONE);
            tupian_btn.setImageResource(R.mipmap.renwu_jietu2);
        }

        // A fresh adapter is built over mResults on every call.
        adapter = new TupianAdapter(mResults);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }
}
