/*
 * Binds MyDuihuanListBean results to pickup order rows inflated from adapter_shopping_dh_zq. Each
 * bind reuses or creates a row whose eight views live in a ViewHolder tag, then reads the bean at
 * the position once. It fills the order number, time, buyer avatar, name, phone, goods picture,
 * goods name and price. Both pictures are relative paths joined to the server base address, and
 * unlike the delivery rows no address is shown.
 */
package com.example.iningke.huijulinyi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.bean.MyDuihuanListBean;
import com.example.iningke.huijulinyi.view.CircleImageView;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;

import java.util.List;

/**
 * Exchange orders of the shop picked up in store: order number and time, the goods and who
 * exchanged them.
 */
public class ShoppingDhZqAdapter extends BaseAdapter {
    /**
     * Read on every getCount and getView call, so it must stay in step with what the adapter was
     * last told.
     */
    List<MyDuihuanListBean.ResultBean> shopList;

    /**
     * 商品兑换（自取）列表
     * @param shopList
     */
    public ShoppingDhZqAdapter(List<MyDuihuanListBean.ResultBean> shopList) {
        this.shopList = shopList;
    }

    @Override
    public int getCount() {
        return shopList.size();
    }

    @Override
    public Object getItem(int position) {
        return shopList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Missing or tagless rows are inflated; only tagged rows reach the cast.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shopping_dh_zq, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.danhao = (TextView) convertView.findViewById(R.id.danhao);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);
            viewHolder.photo = (CircleImageView) convertView.findViewById(R.id.photo);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.phone = (TextView) convertView.findViewById(R.id.phone);
            viewHolder.goodsImg = (ImageView) convertView.findViewById(R.id.goodsImg);
            viewHolder.goodsName = (TextView) convertView.findViewById(R.id.goodsName);
            viewHolder.price = (TextView) convertView.findViewById(R.id.price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MyDuihuanListBean.ResultBean bean = shopList.get(position);
        // Order numbers get the 订单号 prefix, so order 1001 reads 订单号：1001.
        viewHolder.danhao.setText("订单号：" + bean.getDealNum());
        viewHolder.time.setText(bean.getAddTime());
        // The avatar and the goods picture are loaded separately, each into its own view, from the
        // same bean.
        ImagLoaderUtils.showImage("http://203.0.113.10:8080/taskPlatform/" + bean.getHeadImage(), viewHolder.photo);
        viewHolder.name.setText(bean.getUserName());
        viewHolder.phone.setText(bean.getPhone());
        ImagLoaderUtils.showImage("http://203.0.113.10:8080/taskPlatform/" + bean.getGoodsImage(), viewHolder.goodsImg);
        viewHolder.goodsName.setText(bean.getGoodsName());
        // Prices are prefixed with the yuan sign, so 8 shows as ￥8.
        viewHolder.price.setText("￥" + bean.getPrice());
        return convertView;
    }

    private class ViewHolder {
        TextView danhao, time, name, phone, goodsName, price;
        CircleImageView photo;
        ImageView goodsImg;
    }
}
