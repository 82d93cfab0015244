/*
 * Shows the details of one exchange record, passed in as a serialized
 * MyDuihuanListBean.ResultBean, and lets the user pick a logistics entry on another screen.
 * initData reads the bean from the "data" bundle and fills the views through setView. Tapping
 * wuliu_linear starts WuliuHyActivity for a result, which onActivityResult writes into wuliuText
 * and leibieId.
 */
package com.example.iningke.huijulinyi.activity.my.shoppingdh;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.MyDuihuanListBean;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.view.CircleImageView;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;

import java.util.List;

public class ShoppingDhXq2Activity extends HuijuLinyiActivity {

    @Bind(R.id.photo)
    CircleImageView photo;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.queding_btn)
    Button quedingBtn;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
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
    @Bind(R.id.wuliu_text)
    TextView wuliuText;
    @Bind(R.id.wuliu_edit)
    EditText wuliuEdit;

    LoginPre loginPre;
    @Bind(R.id.wuliu_linear)
    LinearLayout wuliu_linear;

    String leibieId = "";
    /**
     * Set only when the Intent has a "data" bundle; setView reads every displayed value from it.
     */
    MyDuihuanListBean.ResultBean bean;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shoppingdhxq2;
    }

    @Override
    public void initData() {
        titleTv.setText("兑换详情");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Bundle bundle = getIntent().getBundleExtra("data");
        // Without a bundle, setView is skipped and the views keep whatever the layout defines.
        if (bundle != null) {

            bean = (MyDuihuanListBean.ResultBean) bundle.getSerializable("bean");
            setView();

        }
        wuliu_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShoppingDhXq2Activity.this, WuliuHyActivity.class);
                // Request code 100 is sent, but onActivityResult does not check it and reacts only
                // to the result code.
                startActivityForResult(intent, 100);
            }
        });
        quedingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Copies the bean's fields into the text views. The avatar and goods image paths in the bean
     * are appended to the same fixed server prefix before loading.
     */
    private void setView() {
        //用户头像
        String userHead = "http://203.0.113.10:8080/taskPlatform/" + bean.getHeadImage();
        ImagLoaderUtils.showImage(userHead, photo);
        //用户名字
        name.setText(bean.getUserName());
        //用户电话
        phone.setText(bean.getPhone());
        //商品名字
        goodsName.setText(bean.getGoodsName());
        //商品图片
        String goodsImge = "http://203.0.113.10:8080/taskPlatform/" + bean.getGoodsImage();
        ImagLoaderUtils.showImage(goodsImge, goodsImg);
        //价格
        price.setText(bean.getPrice());
        //单号
        danhaoText.setText(bean.getDealNum());
        //兑换时间
        duihuanTime.setText(bean.getAddTime());
        //收件人
        addressName.setText(bean.getReceiver());
        //收件人电话
        addressPhone.setText(bean.getReceiverPhone());
        //地址
        addressAddress.setText(bean.getAddress());


    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("------------", "onActiviyResultonActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1000 with a non-null Intent is accepted; any other result,
        // including the user backing out, leaves the chosen logistics entry unchanged.
        if (resultCode == 1000 && data != null) {
            // The "zhiyeList" list must hold at least two strings: index 0 is the text shown, and
            // index 1 is the id kept in leibieId.
            List<String> arrayList = data.getStringArrayListExtra("zhiyeList");
            wuliuText.setText(arrayList.get(0));
            leibieId = arrayList.get(1);
        }

    }

}
