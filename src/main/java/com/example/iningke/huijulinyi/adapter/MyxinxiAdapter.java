/*
 * Binds the user's posted messages to ListView rows from adaper_myxinxi, reusing tagged rows
 * through a ViewHolder. Each row shows views count, time, title and the first image, and wires
 * three buttons: delete asks for confirmation and then calls back into the owning MyXinxiActivity
 * with the row position, edit opens Faxinxi2Activity with the whole record, and the third button
 * opens one of two screens depending on its current label. Listeners are set again on every bind
 * so a reused row always acts on the position it now shows.
 */
package com.example.iningke.huijulinyi.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.my.MyXinxiActivity;
import com.example.iningke.huijulinyi.activity.my.xinxi.Faxinxi2Activity;
import com.example.iningke.huijulinyi.activity.my.xinxi.JingjiaActivity;
import com.example.iningke.huijulinyi.activity.my.xinxi.ZhidingActivity;
import com.example.iningke.huijulinyi.bean.MyXinxiListBean;
import com.example.iningke.huijulinyi.view.RoundImageView;
import com.dalvirex.baseproject.utils.DialogUtils;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;

import java.util.List;

public class MyxinxiAdapter extends BaseAdapter {
    /**
     * Caller-owned list; positions passed to the activity index into it.
     */
    List<MyXinxiListBean.ResultBean> shopList;
    /**
     * Owner screen, called back to perform the actual delete.
     */
    MyXinxiActivity activity;

    /**
     * 我的信息列表
     *
     * @param shopList
     */
    public MyxinxiAdapter(List<MyXinxiListBean.ResultBean> shopList, MyXinxiActivity activity) {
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
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adaper_myxinxi, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.number = (TextView) convertView.findViewById(R.id.number);
            viewHolder.shanchu = (TextView) convertView.findViewById(R.id.shanchu);
            viewHolder.xiugai = (TextView) convertView.findViewById(R.id.xiugai);
            viewHolder.zhiding = (TextView) convertView.findViewById(R.id.zhiding);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.zhiding_text = (TextView) convertView.findViewById(R.id.zhiding_text);
            viewHolder.img = (RoundImageView) convertView.findViewById(R.id.img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Number fields are joined to an empty string to get text, since setText with a bare int
        // would be taken as a resource id.
        viewHolder.number.setText("" + shopList.get(position).getPageView());
        viewHolder.time.setText("" + shopList.get(position).getAddTime());
        viewHolder.title.setText(shopList.get(position).getTitle());
        // The image is loaded only when a path exists; an empty list clears the image view.
        if (shopList.get(position).getImagePath().size() != 0) {
            ImagLoaderUtils.showImage("http://203.0.113.10:8080/taskPlatform/" + shopList.get(position).getImagePath().get(0), viewHolder.img);
        } else {
            ImagLoaderUtils.showImage(null, viewHolder.img);
        }
        // Delete runs only after the dialog's confirm button; cancel just dismisses.
        viewHolder.shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showDialog(parent.getContext(), "确定", "取消", "您确定要删除此信息吗？", new DialogUtils.MyDialogOkOnclickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.disMissDialog();
                        // The captured final position is handed over, so the activity resolves
                        // which record to remove.
                        activity.deleteXinxi(position);
                    }
                }, new DialogUtils.MyDialogCancelOnclickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.disMissDialog();
                    }
                });
            }
        });

        viewHolder.xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is passed whole under the "bean" key, which putSerializable requires
                // to be Serializable.
                Intent intent = new Intent(parent.getContext(), Faxinxi2Activity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("bean", shopList.get(position));
                intent.putExtras(mBundle);
                parent.getContext().startActivity(intent);
            }
        });

        // 状态为2时显示置顶提示
        if (shopList.get(position).getState() == 2) {
            viewHolder.zhiding_text.setVisibility(View.VISIBLE);
        } else {
            viewHolder.zhiding_text.setVisibility(View.GONE);
        }

        viewHolder.zhiding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's label decides the target: "置顶" opens ZhidingActivity with the
                // record uid as a string and its isTopMsg value, "竞价" opens JingjiaActivity with
                // no extras, and any other label does nothing; viewHolder is final so this
                // listener can read the label.
                if ("置顶".equals(viewHolder.zhiding.getText().toString())) {
                    Intent intent = new Intent(parent.getContext(), ZhidingActivity.class);
                    intent.putExtra("id", "" + shopList.get(position).getUid());
                    intent.putExtra("time", shopList.get(position).getIsTopMsg());
                    parent.getContext().startActivity(intent);
                } else if ("竞价".equals(viewHolder.zhiding.getText().toString())) {
                    Intent intent = new Intent(parent.getContext(), JingjiaActivity.class);
                    parent.getContext().startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches child views for reuse; img is the rounded image view from the app's view package.
     */
    private class ViewHolder {
        TextView number, shanchu, xiugai, zhiding, time, title, zhiding_text;
        RoundImageView img;
    }
}
