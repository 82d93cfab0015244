/*
 * Binds store goods to ListView rows from adapter_myshopping, reusing tagged rows through a
 * ViewHolder. Each row shows the goods name, an express-delivery count and a self-pickup count,
 * loads the first goods image from the server base path, and uses the string dispatch type to pick
 * which counts and the in-store badge are visible. The list is kept by reference; the caller
 * updates it and calls notifyDataSetChanged.
 */
package com.example.iningke.huijulinyi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.bean.ShoppingListTBean;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;

import java.util.List;

public class MyShoppingAdapter extends BaseAdapter {
    /**
     * Caller-owned list; getItemId returns the position, not a record id.
     */
    List<ShoppingListTBean.ResultBean> shopList;

    /**
     * 门店商品列表
     * @param shopList
     */
    public MyShoppingAdapter(List<ShoppingListTBean.ResultBean> shopList) {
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
        // Untagged recycled views are inflated anew so the cast below always gets a ViewHolder.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_myshopping, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.peisongNumber = (TextView) convertView.findViewById(R.id.peisongNumber);
            viewHolder.ziquNumber = (TextView) convertView.findViewById(R.id.ziquNumber);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
            viewHolder.daodian_img = (ImageView) convertView.findViewById(R.id.daodian_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.title.setText(shopList.get(position).getGoodsName());
        // Both counts are prefixed with fixed labels, e.g. an express count of 3 shows "快速配送3".
        viewHolder.peisongNumber.setText("快速配送" + shopList.get(position).getExpressNum());
        viewHolder.ziquNumber.setText("到店自取" + shopList.get(position).getSelfNum());
        // Uses only the first image path; an item without one shows no picture.
        ImagLoaderUtils.showImage(shopList.get(position).getGoodsImage().isEmpty() ? null : "http://203.0.113.10:8080/taskPlatform/" + shopList.get(position).getGoodsImage().get(0), viewHolder.img);
//        1	快递 2	到店自提 3	两者皆有
        if ("1".equals(shopList.get(position).getDispatchType())) {
            // Express only: the pickup count and in-store badge are hidden; every branch sets all
            // three views because rows are reused.
            viewHolder.peisongNumber.setVisibility(View.VISIBLE);
            viewHolder.ziquNumber.setVisibility(View.GONE);
            viewHolder.daodian_img.setVisibility(View.GONE);
        } else if ("2".equals(shopList.get(position).getDispatchType())) {
            // Self-pickup only: the express count is hidden and the badge shown.
            viewHolder.peisongNumber.setVisibility(View.GONE);
            viewHolder.ziquNumber.setVisibility(View.VISIBLE);
            viewHolder.daodian_img.setVisibility(View.VISIBLE);
        } else if ("3".equals(shopList.get(position).getDispatchType())) {
            // Both modes: all three views are shown.
            viewHolder.peisongNumber.setVisibility(View.VISIBLE);
            viewHolder.ziquNumber.setVisibility(View.VISIBLE);
            viewHolder.daodian_img.setVisibility(View.VISIBLE);
        }
        // A null dispatch type or one outside "1" to "3" matches no branch, since the constant is
        // the receiver of equals, and the row keeps the visibilities it had before.
        return convertView;
    }

    private class ViewHolder {
        TextView title,peisongNumber,ziquNumber;
        ImageView img,daodian_img;
    }
}
