/*
 * Builds the home shortcut cells from a list of labels. Each cell is inflated from
 * adapter_home_tab, its text set to the label and its image to the drawable at the same index in
 * imgs. Labels and icons are matched only by position, so their order must agree.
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
 * Home shortcut grid: a label with an icon picked by position (tasks, information, ranking, shop).
 */
public class HomeTabAdapter extends BaseAdapter {

    List<String> shopList;
    /**
     * Icons in the order HomeFragment lists the labels.
     */
    int[] imgs = {R.mipmap.ad_home_renwu, R.mipmap.ad_home_bianmin, R.mipmap.ad_home_paihang, R.mipmap.ad_home_shangcheng};

    public HomeTabAdapter(List<String> shopList) {
        this.shopList = shopList;
    }

    @Override
    public int getCount() {
        // The count comes from the labels, so the list must hold no more than the four icons in
        // imgs; a fifth label would index past the array.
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_tab, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);

            convertView.setTag(viewHolder);
        }
        viewHolder.name.setText(shopList.get(position));
        // Set on every bind, since a recycled cell still shows the icon of the position it last
        // held.
        viewHolder.img.setImageResource(imgs[position]);
        return convertView;
    }

    private class ViewHolder {
        ImageView img;
        TextView name;
    }
}
