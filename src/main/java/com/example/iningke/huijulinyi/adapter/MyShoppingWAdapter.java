/*
 * Binds ShoppingListFBean goods to rows inflated from adapter_myshopping_w. For each position,
 * getView reuses or builds a row whose views sit in a ViewHolder tag, then writes the name and
 * type. It labels the value and count with Chinese prefixes. It then loads the first picture path,
 * joined to the server base address, or clears the picture when there is none.
 */
package com.example.iningke.huijulinyi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.bean.ShoppingListFBean;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;

import java.util.List;

/**
 * Rows of the shop's goods not yet on sale: picture, name, type, value and stock.
 */
public class MyShoppingWAdapter extends BaseAdapter {
    /**
     * Shared with the caller; rows reflect its contents at bind time.
     */
    List<ShoppingListFBean.ResultBean> shopList;

    /**
     * 门店未发布商品列表
     * @param shopList
     */
    public MyShoppingWAdapter(List<ShoppingListFBean.ResultBean> shopList) {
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
        // A row without a holder tag is not reused, so every tag read in the else branch is a
        // ViewHolder.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_myshopping_w, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.leixing = (TextView) convertView.findViewById(R.id.leixing);
            viewHolder.price = (TextView) convertView.findViewById(R.id.price);
            viewHolder.number = (TextView) convertView.findViewById(R.id.number);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.title.setText(shopList.get(position).getGoodsName());
        viewHolder.leixing.setText(shopList.get(position).getGoodsTypeName());
        // The prefixes read value and quantity: for a price of 20 and a stock of 5 the row shows
        // 价值：20 and 数量：5.
        viewHolder.price.setText("价值：" + shopList.get(position).getPrice());
        viewHolder.number.setText("数量：" + shopList.get(position).getGoodsNumber());
        // Only the first picture is shown; goods without pictures keep the empty background.
        if (shopList.get(position).getGoodsImage().size() != 0) {
            ImagLoaderUtils.showImage("http://203.0.113.10:8080/taskPlatform/" + shopList.get(position).getGoodsImage().get(0), viewHolder.img);
        } else {
            // Clearing matters because the row may be recycled; without it the picture of whatever
            // goods last used this row would stay.
            viewHolder.img.setImageDrawable(null);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView title, leixing, price, number;
        ImageView img;
    }
}
