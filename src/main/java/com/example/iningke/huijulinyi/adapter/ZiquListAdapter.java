/*
 * Lists pickup points as rows inflated from adapter_ziqu_list, each showing its phone string and a
 * check image. The field num marks the chosen row: getView compares it with each position to pick
 * the checked or unchecked image. setSelection only changes num, so the check moves only when the
 * rows are bound again.
 */
package com.example.iningke.huijulinyi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.iningke.huijulinyi.R;

import java.util.List;

/**
 * Pickup points to choose from, one contact phone per row; the chosen row shows a check mark.
 */
public class ZiquListAdapter extends BaseAdapter {

    List<String> shopList;
    /**
     * A num outside the list, such as -1, leaves every row unchecked.
     */
    int num;

    /**
     * num is the row chosen at start.
     */
    public ZiquListAdapter(List<String> shopList, int num) {
        this.shopList = shopList;
        this.num = num;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ziqu_list, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.phone = (TextView) convertView.findViewById(R.id.phone);
            viewHolder.xuanze_img = (ImageView) convertView.findViewById(R.id.xuanze_img);

            convertView.setTag(viewHolder);
        }
        viewHolder.phone.setText(shopList.get(position));
        // Both images are set on each bind, so a recycled row that showed the check loses it when
        // it now holds another position.
        if (num == position) {
            // For num 2 and five rows, row 2 gets ad_ziqu_xuanze and rows 0, 1, 3 and 4 get
            // ad_ziqu_xuanze_f.
            viewHolder.xuanze_img.setImageResource(R.mipmap.ad_ziqu_xuanze);
        } else {
            viewHolder.xuanze_img.setImageResource(R.mipmap.ad_ziqu_xuanze_f);
        }
        return convertView;
    }

    /**
     * Only stores the choice; the caller redraws the list.
     */
    public void setSelection(int num) {
        this.num = num;
    }

    private class ViewHolder {
        TextView phone;
        ImageView xuanze_img;
    }
}
