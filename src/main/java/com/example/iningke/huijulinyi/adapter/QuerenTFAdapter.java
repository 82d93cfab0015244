/*
 * Binds a list of RenwuQuerenListBean.ResultBean rows for an AdapterView, each row showing a
 * user's name, add time, avatar, a grid of finish images and two buttons. The reject button opens
 * ButongguoActivity with the row's uid. The approve button asks for confirmation, then calls the
 * owning JinXingActivity through tongguo_v with the same uid. Rows are recycled through a
 * ViewHolder kept in the view's tag, so every bind resets the text, images, grid adapter and both
 * click listeners for the current position.
 */
package com.example.iningke.huijulinyi.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.my.renwugl.ButongguoActivity;
import com.example.iningke.huijulinyi.activity.my.renwugl.JinXingActivity;
import com.example.iningke.huijulinyi.bean.RenwuQuerenListBean;
import com.example.iningke.huijulinyi.view.CircleImageView;
import com.dalvirex.baseproject.utils.DialogUtils;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class QuerenTFAdapter extends BaseAdapter{

    /**
     * Replaced by a fresh TupianAdapter on every getView call, so it only refers to the grid
     * adapter of the row bound last.
     */
    TupianAdapter adapter;

    /**
     * Held by reference and read by index, so getCount, getItem and the click handlers all see
     * later changes to the list.
     */
    List<RenwuQuerenListBean.ResultBean> shopList;
    JinXingActivity activity;


    public QuerenTFAdapter(List<RenwuQuerenListBean.ResultBean> shopList, JinXingActivity activity) {
        this.shopList = shopList;
        this.activity = activity;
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
    public View getView(final int position,  View convertView,final ViewGroup parent) {
        ViewHolder viewHolder;
        // A view is reused only if it carries a holder tag; otherwise the row layout is inflated
        // with attachToRoot false, because the AdapterView adds the row itself.
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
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
        }

        viewHolder.name.setText(shopList.get(position).getUserName());
        viewHolder.time.setText(shopList.get(position).getAddTime());
        // A null or empty head image puts back the default avatar, so a reused row never shows the
        // previous user's picture.
        if(shopList.get(position).getHeadImage() != null && !"".equals(shopList.get(position).getHeadImage())){
            if(shopList.get(position).getHeadImage().contains("http://")||shopList.get(position).getHeadImage().contains("https://")){
                ImagLoaderUtils.showImage(shopList.get(position).getHeadImage(), viewHolder.photo);
            }else {
                // relative paths are served by the task platform
                ImagLoaderUtils.showImage("http://203.0.113.1:8080/taskPlatform/" +shopList.get(position).getHeadImage(), viewHolder.photo);
            }
        }else {
            // Cancelling any pending load first keeps a slow earlier request from overwriting the
            // default avatar on this recycled view.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.photo);
            viewHolder.photo.setImageResource(R.mipmap.touxiang);
        }

        // The finish images are copied into a new list and handed to a new TupianAdapter on each
        // bind.
        List<String> dataSource = new ArrayList<>();
        for(int i = 0;i<shopList.get(position).getFinishImg().size();i++){
            dataSource.add(shopList.get(position).getFinishImg().get(i));
        }
        adapter = new TupianAdapter(dataSource);
        viewHolder.gridView.setAdapter(adapter);
        // The confirm bar is made visible for every row, whatever the item's data.
        viewHolder.isQueren.setVisibility(View.VISIBLE);
        // Listeners are set on each bind so a recycled row acts on its current position; shopList
        // is read when the click happens, not when the row is bound.
        viewHolder.tongguo_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(parent.getContext(), ButongguoActivity.class);
                intent.putExtra("id",""+shopList.get(position).getUid());
                parent.getContext().startActivity(intent);

            }
        });
        viewHolder.tongguo_t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showDialog(parent.getContext(), "确定", "取消", "您确定要通过此任务吗？", new DialogUtils.MyDialogOkOnclickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before tongguo_v runs, so it is gone before the
                        // activity handles the approval.
                        DialogUtils.disMissDialog();
                        activity.tongguo_v(""+shopList.get(position).getUid());
                    }
                }, new DialogUtils.MyDialogCancelOnclickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.disMissDialog();
                    }
                });
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView name;
        LinearLayout isQueren;
        TextView tongguo_f;
        TextView tongguo_t;
        TextView time;
        CircleImageView photo;
        GridView gridView;

    }
}
