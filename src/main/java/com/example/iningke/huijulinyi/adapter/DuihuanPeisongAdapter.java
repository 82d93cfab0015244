/*
 * Maps each string of the list to one row inflated from adapter_duihuan_peisong, whose only bound
 * view is the price text. A ViewHolder in the row tag spares repeated lookups when rows are
 * recycled.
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
 * My exchanged goods sent by delivery; each entry is the price of one exchange.
 */
public class DuihuanPeisongAdapter extends BaseAdapter {

    List<String> shopList;

    public DuihuanPeisongAdapter(List<String> shopList) {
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
        // Row ids equal positions, so they are not stable if entries are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Reuse needs both a recycled row and its holder tag; otherwise a fresh row is inflated
        // and tagged.
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_duihuan_peisong, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.price = (TextView) convertView.findViewById(R.id.price);

            convertView.setTag(viewHolder);
        }
        // The price string is shown as given, with no currency sign added here.
        viewHolder.price.setText(shopList.get(position));
        return convertView;
    }

    private class ViewHolder {
        TextView price;
    }
}
