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
 * The pictures picked for an upload, one cell each with a delete mark. An entry is a local file
 * path, or a full http(s) address for a picture already on the server. The add button is not a
 * cell: the publishing screens keep it beside the grid and size the grid to the picture count.
 */
public class Tupian3Adapter extends BaseAdapter {

    List<String> shopList;
    /**
     * Must not be null: every tap on a delete mark calls it.
     */
    OnMyTupianDeleteClickListener listener;

    public Tupian3Adapter(List<String> shopList, OnMyTupianDeleteClickListener listener) {
        this.shopList = shopList;
        this.listener = listener;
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

    /**
     * position is final so the delete listener below can capture it.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tupian3, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
            viewHolder.delete_img = (ImageView) convertView.findViewById(R.id.delete_img);

            convertView.setTag(viewHolder);
        }
        String path = shopList.get(position);
        // contains is used rather than startsWith, so any path holding either scheme counts as
        // remote.
        if (path.contains("http://") || path.contains("https://")) {
            ImagLoaderUtils.showImage(path, viewHolder.img);
        } else {
            ImagLoaderUtils.showImage("file://" + path, viewHolder.img);
        }
        // Set again on every bind so a recycled cell deletes its current position.
        viewHolder.delete_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After removing an entry the grid must be refreshed, or the remaining cells keep
                // the positions they had before.
                listener.onMyTupianDeleteClick(v, position);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        ImageView img;
        ImageView delete_img;
    }

    /**
     * Told the position of the picture whose delete mark was tapped; it removes the entry itself.
     */
    public interface OnMyTupianDeleteClickListener {
        void onMyTupianDeleteClick(View view, int position);
    }
}
