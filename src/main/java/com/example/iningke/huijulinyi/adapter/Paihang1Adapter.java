/*
 * Shows a ranking list of ten at most, where each row takes its amount text from the caller's list
 * and its name and avatar from fixed ten-entry arrays indexed by position. A list longer than ten
 * makes getView throw ArrayIndexOutOfBoundsException on the eleventh row. Rows are numbered
 * position + 1; the first three get white digits on their own medal backgrounds paihang1 to
 * paihang3, and later rows get title_text-coloured digits on paihang4.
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

public class Paihang1Adapter extends BaseAdapter {
    /**
     * Display names indexed by row position, parallel to imgs.
     */
    String[] names = {"晨光小筑", "星河漫步", "云中行者", "青石小径", "远山回声", "林间清风", "Traveler", "海边听雨", "夜空繁星", "晚风轻语"};
    /**
     * Avatar drawables indexed by row position, same length as names.
     */
    int[] imgs = {R.mipmap.paihang_img1, R.mipmap.paihang_img2, R.mipmap.paihang_img3, R.mipmap.paihang_img4, R.mipmap.paihang_img5, R.mipmap.paihang_img6, R.mipmap.paihang_img7, R.mipmap.paihang_img8, R.mipmap.paihang_img9, R.mipmap.paihang_img10};
    /**
     * Supplies both the row count and each row's amount text.
     */
    List<String> shopList;

    /**
     * 排行榜列表
     *
     * @param shopList
     */
    public Paihang1Adapter(List<String> shopList) {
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

        viewHolder.price.setText(shopList.get(position));
        // Rank is one-based: position 0 shows "1".
        viewHolder.number.setText("" + (position + 1));
        viewHolder.name.setText(names[position]);
        // Every branch sets both colour and background because a reused row may carry a medal
        // style from another rank.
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
        // Avatar comes from the fixed array, not from the caller's data.
        viewHolder.photo.setImageResource(imgs[position]);
        return convertView;
    }

    private class ViewHolder {
        TextView price, number, name;
        CircleImageView photo;
    }
}
