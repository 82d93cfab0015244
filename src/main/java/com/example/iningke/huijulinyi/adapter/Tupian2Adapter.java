/*
 * Shows each path of a string list as a picture cell inflated from adapter_tupian2. The path is
 * always joined to the server base address before it is handed to ImagLoaderUtils, and a
 * ViewHolder in the cell tag keeps the view lookup to once per cell.
 */
package com.example.iningke.huijulinyi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.iningke.huijulinyi.R;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;

import java.util.List;

/**
 * The task detail's pictures, three to a row in large square cells; entries are paths relative
 * to the task platform.
 */
public class Tupian2Adapter extends BaseAdapter {

    List<String> shopList;

    public Tupian2Adapter(List<String> shopList) {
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
        // A cell without its holder tag is rebuilt rather than cast.
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tupian2, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.img = (ImageView) convertView.findViewById(R.id.img);

            convertView.setTag(viewHolder);
        }
        // Unlike TupianAdapter, an entry that is already a full address would be prefixed as well,
        // so the list must hold relative paths only.
        ImagLoaderUtils.showImage("http://203.0.113.10:8080/taskPlatform/" + shopList.get(position), viewHolder.img);
        return convertView;
    }

    private class ViewHolder {
        ImageView img;
    }
}
