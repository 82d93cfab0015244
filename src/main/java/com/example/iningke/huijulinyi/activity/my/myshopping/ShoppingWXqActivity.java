/*
 * Shows the details of one unpublished shop item passed in through the starting intent. initData
 * sets the title and back button, then reads a Bundle stored under "data" and a ResultBean stored
 * in it under "bean". setView copies that bean's fields into the text views and its image list
 * into a grid. Without the bundle, only the title and back button are set.
 */
package com.example.iningke.huijulinyi.activity.my.myshopping;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.adapter.TupianAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.ShoppingListFBean;

import java.util.ArrayList;
import java.util.List;

//未发布商品详情
public class ShoppingWXqActivity extends HuijuLinyiActivity {

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.leixing)
    TextView leixing;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.number)
    TextView number;
    @Bind(R.id.beizhu)
    TextView beizhu;
    @Bind(R.id.zhichiFangshi)
    TextView zhichiFangshi;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.fabuquyu)
    TextView fabuquyu;

    /**
     * Set only when the intent carries the "data" bundle. setView is called only after it is
     * assigned.
     */
    ShoppingListFBean.ResultBean bean;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shopping_wxq;
    }

    @Override
    public void initData() {
        titleTv.setText("发布商品");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // The ResultBean is looked up under "bean" inside a Bundle stored under "data", not
        // directly among the intent extras.
        Bundle bundle = getIntent().getBundleExtra("data");
        if(bundle != null) {
            bean = (ShoppingListFBean.ResultBean) bundle.getSerializable("bean");
            setView();
        }
    }

    private void setView() {
        leixing.setText(bean.getGoodsTypeName());
        name.setText(bean.getGoodsName());
        price.setText(bean.getPrice());
        beizhu.setText(bean.getGoodsDesc());
        number.setText(bean.getGoodsNumber());
        fabuquyu.setText(bean.getArea());
        // Clearing before addAll keeps the grid from showing duplicated images if setView runs
        // more than once. A new TupianAdapter is built around the refilled list each time.
        dataSource.clear();
        dataSource.addAll(bean.getGoodsImage());
        adapter = new TupianAdapter(dataSource);
        gridView.setAdapter(adapter);
        // A dispatch type of "1" shows logistics delivery and "2" shows in-store pickup. Any other
        // value, including null, shows both options.
        zhichiFangshi.setText("1".equals(bean.getDispatchType())?"物流配送":"2".equals(bean.getDispatchType())?"到店自取":"物流配送       到店自取");
    }

    @Override
    public void initView() {

    }

    TupianAdapter adapter;
    List<String> dataSource = new ArrayList<>();
}
