/*
 * Shows a simpler exchange detail: the user's photo, name and phone, the goods image and name, the
 * price, the deal number and the exchange time. initData sets the title and a back button that
 * closes the screen. It then reads the record from the "data" bundle under "bean" and fills the
 * views through setView, but only when that bundle is present.
 */
package com.example.iningke.huijulinyi.activity.my.shoppingdh;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.MyDuihuanListBean;
import com.example.iningke.huijulinyi.view.CircleImageView;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;

public class ShoppingDhXqActivity extends HuijuLinyiActivity {


    @Bind(R.id.photo)
    CircleImageView photo;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.goods_img)
    ImageView goodsImg;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.goods_name)
    TextView goodsName;
    @Bind(R.id.danhao_text)
    TextView danhaoText;
    @Bind(R.id.duihuan_time)
    TextView duihuanTime;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    /**
     * Assigned only from the bundle in initData and read by setView.
     */
    MyDuihuanListBean.ResultBean bean;

    @Override
    public void initData() {
        titleTv.setText("兑换详情");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Bundle bundle = getIntent().getBundleExtra("data");
        // A missing bundle leaves the views as the layout defines them.
        if (bundle != null) {
            // The list puts the record under "bean", as for the other detail screens.
            bean = (MyDuihuanListBean.ResultBean) bundle.getSerializable("bean");
            setView();
        }
    }

    private void setView() {
        // The record's image path is appended to the fixed server prefix with no separator, for
        // both the head image and the goods image.
        ImagLoaderUtils.showImage("http://203.0.113.10:8080/taskPlatform/" + bean.getHeadImage(), photo);
        name.setText(bean.getUserName());
        phone.setText(bean.getPhone());
        goodsName.setText(bean.getGoodsName());
        ImagLoaderUtils.showImage("http://203.0.113.10:8080/taskPlatform/" + bean.getGoodsImage(), goodsImg);
        price.setText(bean.getPrice());
        danhaoText.setText(bean.getDealNum());
        duihuanTime.setText(bean.getAddTime());

    }

    @Override
    public void initView() {
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_shoppingdhxq;
    }
}
