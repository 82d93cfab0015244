/*
 * Shows a fixed ranking of ten at most, where the amounts, names and avatars all come from
 * hard-coded ten-entry arrays indexed by position. The caller's list only sets how many rows
 * appear; its contents are never read by getView. More than ten elements makes getView throw
 * ArrayIndexOutOfBoundsException. Rows are numbered position + 1, with white digits on medal
 * backgrounds for the first three and title_text digits on paihang4 for the rest.
 */
package com.example.iningke.huijulinyi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.view.CircleImageView;

import java.util.List;

public class Paihang2Adapter extends BaseAdapter {
    /**
     * Amount text per rank, already formatted with the currency suffix.
     */
    String[] prices = {"75222.6元", "67364.5元", "38436.1元", "25336.6元", "8894.5元", "8357.5元", "7184.3元", "5377.5元", "4361.1元", "3987.5元"};
    String[] names = {"山间明月", "碧水长流", "秋叶飘零", "春日暖阳", "雨后彩虹", "落日余晖", "木棉花开", "南风知意", "北国飞雪", "江上渔火"};
    int[] imgs = {R.mipmap.paihang2_img1, R.mipmap.paihang2_img2, R.mipmap.paihang2_img3, R.mipmap.paihang2_img4, R.mipmap.paihang2_img5, R.mipmap.paihang2_img6, R.mipmap.paihang2_img7, R.mipmap.paihang2_img8, R.mipmap.paihang2_img9, R.mipmap.paihang2_img10};
    /**
     * Only its size is used, through getCount; getItem still returns its elements.
     */
    List<String> shopList;

    /**
     * 排行榜列表（固定金额）
     *
     * @param shopList
     */
    public Paihang2Adapter(List<String> shopList) {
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
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_paihang, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.price = (TextView) convertView.findViewById(R.id.price);
            viewHolder.number = (TextView) convertView.findViewById(R.id.number);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.photo = (CircleImageView) convertView.findViewById(R.id.photo);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Amount comes from the fixed array, so the row shows the same figure whatever the list
        // holds.
        viewHolder.price.setText(prices[position]);
        viewHolder.number.setText("" + (position + 1));
        viewHolder.name.setText(names[position]);
        // Both colour and background are set in each branch so a reused row loses any earlier
        // medal style.
        if (position == 0) {
            viewHolder.number.setTextColor(parent.getContext().getResources().getColor(R.color.white));
            viewHolder.number.setBackgroundResource(R.mipmap.paihang1);
        } else if (position == 1) {
            viewHolder.number.setTextColor(parent.getContext().getResources().getColor(R.color.white));
            viewHolder.number.setBackgroundResource(R.mipmap.paihang2);
        } else if (position == 2) {
            viewHolder.number.setTextColor(parent.getContext().getResources().getColor(R.color.white));
            viewHolder.number.setBackgroundResource(R.mipmap.paihang3);
        } else {
            viewHolder.number.setTextColor(parent.getContext().getResources().getColor(R.color.title_text));
            viewHolder.number.setBackgroundResource(R.mipmap.paihang4);
        }
        // Avatar index matches the names array, keeping each name with its picture.
        viewHolder.photo.setImageResource(imgs[position]);
        return convertView;
    }

    private class ViewHolder {
        TextView price, number, name;
        CircleImageView photo;
    }
}
