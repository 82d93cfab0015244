/*
 * Binds task submissions awaiting review to ListView rows from adapter_queren_tf, reusing tagged
 * rows through a ViewHolder. Each row shows the submitter's name, time and avatar, and fills a
 * nested GridView with the submission's finish images through a new TupianAdapter built on every
 * bind. The avatar path is used as-is when it is a full URL and otherwise prefixed with the server
 * base path.
 */
package com.example.iningke.huijulinyi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.bean.RenwuQuerenListBean;
import com.example.iningke.huijulinyi.view.CircleImageView;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class QuerenTF2Adapter extends BaseAdapter {
    List<RenwuQuerenListBean.ResultBean> shopList;
    /**
     * Reassigned on every getView, so it only refers to the grid adapter of the most recently
     * bound row.
     */
    TupianAdapter adapter;

    public QuerenTF2Adapter(List<RenwuQuerenListBean.ResultBean> shopList) {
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
        // Untagged recycled views are inflated anew so the cast below always gets a ViewHolder.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_queren_tf, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.gridView = (GridView) convertView.findViewById(R.id.gridView);
            viewHolder.isQueren = (LinearLayout) convertView.findViewById(R.id.isQueren);
            viewHolder.tongguo_f = (TextView) convertView.findViewById(R.id.tongguo_f);
            viewHolder.tongguo_t = (TextView) convertView.findViewById(R.id.tongguo_t);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);
            viewHolder.photo = (CircleImageView) convertView.findViewById(R.id.photo);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.name.setText(shopList.get(position).getUserName());
        viewHolder.time.setText(shopList.get(position).getAddTime());
        // A null or empty head image skips loading and puts back the default avatar on a recycled row.
        if (shopList.get(position).getHeadImage() != null && !"".equals(shopList.get(position).getHeadImage())) {
            if (shopList.get(position).getHeadImage().contains("http://") || shopList.get(position).getHeadImage().contains("https://")) {
                ImagLoaderUtils.showImage(shopList.get(position).getHeadImage(), viewHolder.photo);
            } else {
                ImagLoaderUtils.showImage("http://203.0.113.10:8080/taskPlatform/" + shopList.get(position).getHeadImage(), viewHolder.photo);
            }
        } else {
            // Cancelling stops an avatar load still pending from the row's earlier item, which
            // could otherwise finish later and replace the default picture.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.photo);
            viewHolder.photo.setImageResource(R.mipmap.touxiang);
        }
        // The image paths are copied into a fresh list so the grid adapter does not share the
        // record's own list.
        List<String> dataSource = new ArrayList<>();
        for (int i = 0; i < shopList.get(position).getFinishImg().size(); i++) {
            dataSource.add(shopList.get(position).getFinishImg().get(i));
        }
        // A new grid adapter per bind keeps a reused row from showing the previous item's images.
        adapter = new TupianAdapter(dataSource);
        viewHolder.gridView.setAdapter(adapter);
        return convertView;
    }

    private class ViewHolder {
        TextView name, tongguo_f, tongguo_t, time;
        GridView gridView;
        LinearLayout isQueren;
        CircleImageView photo;
    }
}
