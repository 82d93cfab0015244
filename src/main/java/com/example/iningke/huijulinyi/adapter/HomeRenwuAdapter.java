/*
 * Binds task records to list rows, showing each task's title, its per-unit gold coin, its received
 * count over its total number, and the coin amount still left. State and task type drive the
 * styling. State 4 with open slots shows active colours and the jinxingzhong badge, while state 4
 * with every slot taken, or state 5, greys the row, shows the yiwancheng badge and swaps both
 * icons to their _f images. Task type then decides which of zhuan_img and jia_img is visible. Rows
 * are recycled through a ViewHolder tag, so those state branches set every colour, badge and icon
 * instead of relying on the layout's defaults.
 */
package com.example.iningke.huijulinyi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.bean.TaskInfoBean;

import java.util.List;

public class HomeRenwuAdapter extends BaseAdapter {

    List<TaskInfoBean> shopList;

    public HomeRenwuAdapter(List<TaskInfoBean> shopList) {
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
        ViewHolder viewHolder = null;
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_renwu, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.content = (TextView) convertView.findViewById(R.id.content);
            viewHolder.number = (TextView) convertView.findViewById(R.id.number);
            viewHolder.price = (TextView) convertView.findViewById(R.id.price);
            viewHolder.text2 = (TextView) convertView.findViewById(R.id.text2);
            viewHolder.subPrice = (TextView) convertView.findViewById(R.id.subPrice);
            viewHolder.text1 = (TextView) convertView.findViewById(R.id.text1);
            viewHolder.jia_img = (ImageView) convertView.findViewById(R.id.jia_img);
            viewHolder.zhuan_img = (ImageView) convertView.findViewById(R.id.zhuan_img);
            viewHolder.jinxingzhong = (ImageView) convertView.findViewById(R.id.jinxingzhong);
            viewHolder.yiwancheng = (ImageView) convertView.findViewById(R.id.yiwancheng);

            convertView.setTag(viewHolder);
        }
        viewHolder.content.setText(shopList.get(position).getTitle());
        // Only the per-unit goldCoin is shown here; the amount for the rest of the task appears in
        // subPrice.
        viewHolder.price.setText(shopList.get(position).getGoldCoin() + "");
        viewHolder.number.setText(shopList.get(position).getReceiveNum() + "/" + shopList.get(position).getNumber());
        // num is the full budget, number times goldCoin, and shenyu subtracts what received units
        // have used. Example: number 10, goldCoin 5 and receiveNum 3 give 50 - 15 = 35, shown as
        // "35金币". This is int arithmetic, so a product past Integer.MAX_VALUE wraps around.
        int num = shopList.get(position).getNumber() * shopList.get(position).getGoldCoin();
        int receiveNum = shopList.get(position).getReceiveNum();
        int shenyu = num - shopList.get(position).getGoldCoin() * receiveNum;
        viewHolder.subPrice.setText(shenyu + "金币");
        // Only states 4 and 5 have cases; for any other state this switch changes nothing.
        switch (shopList.get(position).getState()) {
            case 4://进行中
                // A state 4 task whose receiveNum equals number has no slots left, so it gets the
                // same styling as state 5.
                if (shopList.get(position).getReceiveNum() == shopList.get(position).getNumber()) {
                    viewHolder.content.setTextColor(parent.getContext().getResources().getColor(R.color.hint_text));
                    viewHolder.number.setTextColor(parent.getContext().getResources().getColor(R.color.hint_text));
                    viewHolder.price.setTextColor(parent.getContext().getResources().getColor(R.color.hint_text));
                    viewHolder.text2.setTextColor(parent.getContext().getResources().getColor(R.color.hint_text));
                    viewHolder.text1.setTextColor(parent.getContext().getResources().getColor(R.color.hint_text));
                    viewHolder.subPrice.setTextColor(parent.getContext().getResources().getColor(R.color.hint_text));
                    viewHolder.jinxingzhong.setVisibility(View.GONE);
                    viewHolder.yiwancheng.setVisibility(View.VISIBLE);
                    // Here the icons get their _f images, and in the other branch their _t images;
                    // whether each icon is visible is decided by the task type switch below.
                    viewHolder.zhuan_img.setImageResource(R.mipmap.zhuan_f_img);
                    viewHolder.jia_img.setImageResource(R.mipmap.jia_f_img);

                } else {
                    // Active styling: title, count and text1 use title_text, while the coin
                    // figures and text2 use red.
                    viewHolder.content.setTextColor(parent.getContext().getResources().getColor(R.color.title_text));
                    viewHolder.number.setTextColor(parent.getContext().getResources().getColor(R.color.title_text));
                    viewHolder.price.setTextColor(parent.getContext().getResources().getColor(R.color.red));
                    viewHolder.text1.setTextColor(parent.getContext().getResources().getColor(R.color.title_text));
                    viewHolder.text2.setTextColor(parent.getContext().getResources().getColor(R.color.red));
                    viewHolder.subPrice.setTextColor(parent.getContext().getResources().getColor(R.color.red));
                    viewHolder.jinxingzhong.setVisibility(View.VISIBLE);
                    viewHolder.yiwancheng.setVisibility(View.GONE);
                    viewHolder.zhuan_img.setImageResource(R.mipmap.zhuan_t_img);
                    viewHolder.jia_img.setImageResource(R.mipmap.jia_t_img);
                }
                break;
            case 5://已完成
                viewHolder.content.setTextColor(parent.getContext().getResources().getColor(R.color.hint_text));
                viewHolder.number.setTextColor(parent.getContext().getResources().getColor(R.color.hint_text));
                viewHolder.price.setTextColor(parent.getContext().getResources().getColor(R.color.hint_text));
                viewHolder.text2.setTextColor(parent.getContext().getResources().getColor(R.color.hint_text));
                viewHolder.text1.setTextColor(parent.getContext().getResources().getColor(R.color.hint_text));
                viewHolder.subPrice.setTextColor(parent.getContext().getResources().getColor(R.color.hint_text));
                viewHolder.jinxingzhong.setVisibility(View.GONE);
                viewHolder.yiwancheng.setVisibility(View.VISIBLE);
                viewHolder.zhuan_img.setImageResource(R.mipmap.zhuan_f_img);
                viewHolder.jia_img.setImageResource(R.mipmap.jia_f_img);
                break;
        }
        // Runs after the state switch has picked each icon's image. Type 1 shows only zhuan_img, 2
        // only jia_img, and 3 both; any other type keeps the visibility the row already had.
        switch (shopList.get(position).getTaskType()) {
            case 1:
                viewHolder.zhuan_img.setVisibility(View.VISIBLE);
                viewHolder.jia_img.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.zhuan_img.setVisibility(View.GONE);
                viewHolder.jia_img.setVisibility(View.VISIBLE);
                break;
            case 3:
                viewHolder.zhuan_img.setVisibility(View.VISIBLE);
                viewHolder.jia_img.setVisibility(View.VISIBLE);
                break;
        }
        return convertView;
    }

    private class ViewHolder {
        TextView content;
        TextView number;
        TextView price;
        TextView subPrice;
        ImageView jia_img;
        ImageView zhuan_img;
        ImageView jinxingzhong;
        ImageView yiwancheng;
        TextView text1;
        TextView text2;
    }
}
