/*
 * Shows each string of a plain string list as the text of one row inflated from adapter_dingwei,
 * reusing rows through a ViewHolder kept in the row's tag.
 */
package com.example.iningke.huijulinyi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.iningke.huijulinyi.R;

import java.util.List;

/**
 * One place name per row, for the province, city and county steps of the area picker.
 */
public class DingweiAdapter extends BaseAdapter {

    List<String> shopList;

    public DingweiAdapter(List<String> shopList) {
        this.shopList = shopList;
    }

    @Override
    public int getCount() {
        return shopList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the place name itself, so a click handler can read the chosen string without
        // reaching into the adapter's list.
        return shopList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Rows lacking a holder tag are inflated again rather than cast.
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_dingwei, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);

            convertView.setTag(viewHolder);
        }
        // The string is shown exactly as stored, with no prefix or formatting.
        viewHolder.name.setText(shopList.get(position));
        return convertView;
    }

    private class ViewHolder {
        TextView name;
    }
}
