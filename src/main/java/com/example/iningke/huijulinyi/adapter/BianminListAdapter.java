/*
 * Turns InformationInfoBean posts into list rows inflated from adapter_bianmin_list. getView
 * builds or reuses a row, with its five views kept in a ViewHolder tag. It then fills the title,
 * content, time and view count from the bean at that position. Finally it loads the first of the
 * post's picture paths, joined to the server base address, through ImagLoaderUtils.
 */
package com.example.iningke.huijulinyi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.bean.InformationInfoBean;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;

import java.util.List;

/**
 * Information post rows: first picture, title, content, time and view count.
 */
public class BianminListAdapter extends BaseAdapter {

    List<InformationInfoBean> shopList;

    /**
     * 便民信息列表
     * @param shopList
     */
    public BianminListAdapter(List<InformationInfoBean> shopList) {
        // Keeps the caller's list itself, so its size is read again on each getCount call.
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
        // The id is just the position, so it does not follow a post when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates anew both when there is no row to reuse and when a reused row carries no
        // holder, so the cast below only meets ViewHolder tags.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bianmin_list, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.content = (TextView) convertView.findViewById(R.id.content);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);
            viewHolder.number = (TextView) convertView.findViewById(R.id.number);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.title.setText(shopList.get(position).getTitle());
        viewHolder.content.setText(shopList.get(position).getContent());
        viewHolder.time.setText(shopList.get(position).getAddTime());
        // Prefixing an empty string turns the count into a String, so setText receives text.
        viewHolder.number.setText("" + shopList.get(position).getPageView());
        // A post without pictures hides the picture, so a recycled row does not keep another
        // post's one.
        if (shopList.get(position).getImagePath().size() != 0) {
            viewHolder.img.setVisibility(View.VISIBLE);
            ImagLoaderUtils.showImage("http://203.0.113.10:8080/taskPlatform/" + shopList.get(position).getImagePath().get(0), viewHolder.img);
        } else {
            viewHolder.img.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView title, content, time, number;
        ImageView img;
    }
}
