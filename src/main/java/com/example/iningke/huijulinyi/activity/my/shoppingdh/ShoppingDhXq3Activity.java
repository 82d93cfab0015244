/*
 * Shows the details of one exchange record passed in by the launching screen, including the
 * receiver address and logistics fields. initData sets the title and back button, then reads a
 * MyDuihuanListBean.ResultBean from the "data" bundle under "bean". Only when that bundle exists
 * does it call setView. setView copies the record's fields into the bound views and loads two
 * images by appending the record's paths to a fixed server prefix.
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

public class ShoppingDhXq3Activity extends HuijuLinyiActivity {

    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    /**
     * Assigned only in initData. setView reads it on every line, so setView must not run before it
     * is set.
     */
    MyDuihuanListBean.ResultBean bean;
    @Bind(R.id.photo)
    CircleImageView photo;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.address_name)
    TextView addressName;
    @Bind(R.id.address_phone)
    TextView addressPhone;
    @Bind(R.id.address_address)
    TextView addressAddress;
    @Bind(R.id.goods_img)
    ImageView goodsImg;
    @Bind(R.id.goods_name)
    TextView goodsName;
    @Bind(R.id.danhao_text)
    TextView danhaoText;
    @Bind(R.id.duihuan_time)
    TextView duihuanTime;
    @Bind(R.id.wulou_edit)
    TextView wulouEdit;
    @Bind(R.id.danhao_edit)
    TextView danhaoEdit;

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
        // Without the bundle, setView is skipped and the views keep whatever the layout defines.
        if (bundle != null) {
            // The record is stored under "bean", as the list puts it for the other detail screens.
            bean = (MyDuihuanListBean.ResultBean) bundle.getSerializable("bean");
            setView();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_shoppingdhxq3;
    }

    private void setView() {
        // No separator is added between prefix and path: a head image path such as img/a.png loads
        // from the prefix followed directly by img/a.png.
        ImagLoaderUtils.showImage("http://203.0.113.10:8080/taskPlatform/" + bean.getHeadImage(), photo);
        name.setText(bean.getUserName());
        phone.setText(bean.getPhone());
        goodsName.setText(bean.getGoodsName());
        ImagLoaderUtils.showImage("http://203.0.113.10:8080/taskPlatform/" + bean.getGoodsImage(), goodsImg);
        price.setText(bean.getPrice());
        danhaoText.setText(bean.getDealNum());
        duihuanTime.setText(bean.getAddTime());
        addressName.setText(bean.getReceiver());
        addressPhone.setText(bean.getReceiverPhone());
        addressAddress.setText(bean.getAddress());
        wulouEdit.setText(bean.getLogisticsType());
        // Appending "" turns the logistics number into a String, so setText gets text whatever
        // type the getter returns.
        danhaoEdit.setText(bean.getLogisticsNum() + "");

    }
}
