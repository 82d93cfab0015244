/*
 * Shows a list of strings with a single-choice marker, drawing the zhiye_xuanze icon at the right
 * of the selected row and zhiye_xuanze_f on every other row. The selection is an index held in
 * num. setSelection stores a new index and refreshes the list, and getSelection reads it back.
 */
package com.example.iningke.huijulinyi.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.iningke.huijulinyi.R;

import java.util.List;

public class HangyeAdapter extends BaseAdapter {

    List<String> shopList;
    /**
     * Row positions start at 0, so -1 matches no row and nothing is marked until setSelection is
     * called.
     */
    int num = -1;

    public HangyeAdapter(List<String> shopList, int num) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_zhiye, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.zhiye_text = (TextView) convertView.findViewById(R.id.item_zhiye_text);

            convertView.setTag(viewHolder);
        }
        viewHolder.zhiye_text.setText(shopList.get(position));
        if (num == position) {
            Drawable drawable = parent.getContext().getResources().getDrawable(R.mipmap.zhiye_xuanze);
            // setCompoundDrawables draws nothing without bounds, so each drawable is first sized
            // to its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Both branches set the right-hand drawable, so a recycled row never keeps the marker
            // of its previous position.
            viewHolder.zhiye_text.setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = parent.getContext().getResources().getDrawable(R.mipmap.zhiye_xuanze_f);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.zhiye_text.setCompoundDrawables(null, null, drawable, null);
        }
        return convertView;
    }

    public void setSelection(int num) {
        this.num = num;
        // The refresh rebinds visible rows, so the old selection loses its marker and the new one
        // gains it; an index outside the list marks nothing.
        notifyDataSetChanged();
    }

    public int getSelection() {
        return num;
    }

    private class ViewHolder {
        TextView zhiye_text;
    }
}
