/*
 * Lists task rows (RenwuGlListBean.ResultBean) for RenwuGlFragment, one recycled row per task.
 * Each bind fills in the price, task number, title, time and received/total count. The numeric
 * state then chooses the status label and which of the pay, edit and delete buttons, the price
 * bar, the avatar stack and the count are shown. Pay builds a Bundle and asks the fragment to open
 * JiaonaActivity; delete confirms and then calls back into the fragment; edit opens
 * FaRenwu2Activity. The last step redraws the PileLayout from at most five avatar URLs held in a
 * shared scratch list.
 */
package com.example.iningke.huijulinyi.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.iningke.huijulinyi.view.CircleImageView;
import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.JiaonaActivity;
import com.example.iningke.huijulinyi.activity.my.renwugl.FaRenwu2Activity;
import com.example.iningke.huijulinyi.activity.my.renwugl.RenwuGlFragment;
import com.example.iningke.huijulinyi.bean.RenwuGlListBean;
import com.example.iningke.huijulinyi.view.PileLayout;
import com.dalvirex.baseproject.utils.DialogUtils;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class RenwuGlAdapter extends BaseAdapter{

    /**
     * Held by reference and indexed directly; the click handlers read it at click time.
     */
    List<RenwuGlListBean.ResultBean> shopList;
    RenwuGlFragment fragment;
    /**
     * Scratch list shared by every getView call: it is cleared, filled from one row's head images
     * and used before the call returns, so it never carries data across rows.
     */
    List<String> urls = new ArrayList<>();

    public RenwuGlAdapter(List<RenwuGlListBean.ResultBean> shopList, RenwuGlFragment fragment) {
        this.shopList = shopList;
        this.fragment = fragment;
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
        // Final because the delete dialog's listener passes viewHolder.shanchu to the fragment.
        final ViewHolder viewHolder;
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_renwu_gl, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.price = (TextView) convertView.findViewById(R.id.price);
            viewHolder.order_id = (TextView) convertView.findViewById(R.id.order_id);
            viewHolder.state = (TextView) convertView.findViewById(R.id.state);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);
            viewHolder.number = (TextView) convertView.findViewById(R.id.number);
            viewHolder.zhifu = (TextView) convertView.findViewById(R.id.zhifu);
            viewHolder.bianji = (TextView) convertView.findViewById(R.id.bianji);
            viewHolder.shanchu = (TextView) convertView.findViewById(R.id.shanchu);
            viewHolder.price_linear = (LinearLayout) convertView.findViewById(R.id.price_linear);
            viewHolder.pile_layout = (PileLayout) convertView.findViewById(R.id.pile_layout);
            convertView.setTag(viewHolder);
        }

        // Concatenating with an empty string makes a String, so the text overload of setText is
        // used whatever type the getter returns.
        viewHolder.price.setText(""+shopList.get(position).getPrice());
        viewHolder.order_id.setText(""+shopList.get(position).getTaskNum());
        viewHolder.time.setText(shopList.get(position).getAddTime());
        viewHolder.title.setText(""+shopList.get(position).getTitle());
        // Shows received over total, e.g. receiveNum 3 and number 10 give 3/10; the count is only
        // visible in states 4 and 5.
        viewHolder.number.setText(shopList.get(position).getReceiveNum() + "/" +shopList.get(position).getNumber());
        // Only states 1 to 5 are handled; any other value matches no case, so the row keeps the
        // label and visibilities from its previous bind or the inflated layout's defaults.
        switch (shopList.get(position).getState()){
            case 1:
                viewHolder.state.setText("待付款");
                viewHolder.zhifu.setVisibility(View.VISIBLE);
                viewHolder.shanchu.setVisibility(View.VISIBLE);
                viewHolder.bianji.setVisibility(View.VISIBLE);
                viewHolder.price_linear.setVisibility(View.VISIBLE);
                viewHolder.pile_layout.setVisibility(View.GONE);
                viewHolder.number.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.state.setText("待审核");
                viewHolder.zhifu.setVisibility(View.GONE);
                viewHolder.shanchu.setVisibility(View.GONE);
                viewHolder.bianji.setVisibility(View.GONE);
                viewHolder.price_linear.setVisibility(View.VISIBLE);
                viewHolder.pile_layout.setVisibility(View.GONE);
                viewHolder.number.setVisibility(View.GONE);
                break;
            // State 3 allows edit and delete; its delete leads to the refund choice.
            case 3:
                viewHolder.state.setText("未通过");
                viewHolder.zhifu.setVisibility(View.GONE);
                viewHolder.shanchu.setVisibility(View.VISIBLE);
                viewHolder.bianji.setVisibility(View.VISIBLE);
                viewHolder.price_linear.setVisibility(View.VISIBLE);
                viewHolder.pile_layout.setVisibility(View.GONE);
                viewHolder.number.setVisibility(View.GONE);
                break;
            // States 4 and 5 swap the price bar for the avatar stack and count; state 5 keeps only
            // delete.
            case 4:
                viewHolder.state.setText("进行中");
                viewHolder.zhifu.setVisibility(View.GONE);
                viewHolder.shanchu.setVisibility(View.GONE);
                viewHolder.bianji.setVisibility(View.GONE);
                viewHolder.price_linear.setVisibility(View.GONE);
                viewHolder.pile_layout.setVisibility(View.VISIBLE);
                viewHolder.number.setVisibility(View.VISIBLE);
                break;
            case 5:
                viewHolder.state.setText("已结束");
                viewHolder.zhifu.setVisibility(View.GONE);
                viewHolder.shanchu.setVisibility(View.VISIBLE);
                viewHolder.bianji.setVisibility(View.GONE);
                viewHolder.price_linear.setVisibility(View.GONE);
                viewHolder.pile_layout.setVisibility(View.VISIBLE);
                viewHolder.number.setVisibility(View.VISIBLE);
                break;
        }
        // Every listener is reattached on each bind so a recycled row acts on its current
        // position.
        viewHolder.zhifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();

                bundle.putString("type","farenwu");
                bundle.putString("price",""+shopList.get(position).getPrice());
                String jisuan = "" ;
                // Joins priceList with line breaks and no trailing one, e.g. two entries give the
                // first, a line break, then the second; an empty list leaves jisuan empty.
                for (int i = 0;i<shopList.get(position).getPriceList().size();i++){
                    if(i == 0) {
                        jisuan += shopList.get(position).getPriceList().get(i);
                    }else {
                        jisuan += "\n"+shopList.get(position).getPriceList().get(i);
                    }
                }

                bundle.putString("jisuan",jisuan);
                // The id extra here is the task number, whereas delete and edit send the uid.
                bundle.putString("id",""+shopList.get(position).getTaskNum());

                fragment.gotoActivity(JiaonaActivity.class,bundle);
            }
        });
        viewHolder.shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showDialog(parent.getContext(), "确定", "取消", "您确定要删除此任务吗？", new DialogUtils.MyDialogOkOnclickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.disMissDialog();
                        // States 1 and 5 delete the task only, as WanchengActivity does; state 3
                        // opens the refund choice.
                        if (shopList.get(position).getState() == 1 || shopList.get(position).getState() == 5) {
                            // Passes the list position rather than the uid.
                            fragment.renwuDelete(position);
                        } else if (shopList.get(position).getState() == 3) {
                            fragment.renwuDelete2(viewHolder.shanchu, "" + shopList.get(position).getUid());
                        }
                    }
                }, new DialogUtils.MyDialogCancelOnclickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.disMissDialog();
                    }
                });

            }
        });
        viewHolder.bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(parent.getContext(), FaRenwu2Activity.class);
                intent.putExtra("id",""+shopList.get(position).getUid());
                // The weitongguo extra is weitongguo for state 3 and an empty string otherwise, so
                // it is present on every edit intent.
                if(shopList.get(position).getState() == 3){
                    intent.putExtra("weitongguo","weitongguo");
                }else {
                    intent.putExtra("weitongguo","");
                }
                parent.getContext().startActivity(intent);
            }
        });
        // show at most five participant avatars
        urls.clear();
        // E.g. eight head images keep the first five, while three keep all three.
        if(shopList.get(position).getHeadImages().size() > 5){
            for (int j = 0;j<5;j++){
                urls.add(shopList.get(position).getHeadImages().get(j));
            }
        }else {
            for (int i = 0;i<shopList.get(position).getHeadImages().size();i++){
                urls.add(shopList.get(position).getHeadImages().get(i));
            }
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Clearing first is needed because a recycled row's PileLayout still holds the previous
        // task's avatars.
        viewHolder.pile_layout.removeAllViews();
        // The stack is filled even in states 1 to 3, where pile_layout is hidden.
        for (int i = 0 ; i < urls.size();i++){
            // Inflated with attachToRoot false so the call returns the CircleImageView itself,
            // which addView attaches below.
            final CircleImageView imageView = (CircleImageView) inflater.inflate(R.layout.item_praise,viewHolder.pile_layout,false);
            if(urls.get(i).contains("http://")||urls.get(i).contains("https://")){
                ImagLoaderUtils.showImage(urls.get(i), imageView);
            }else {
                ImagLoaderUtils.showImage("http://203.0.113.1:8080/taskPlatform/"+ urls.get(i), imageView);
            }
            viewHolder.pile_layout.addView(imageView);
        }

        return convertView;
    }

    private class ViewHolder {
        TextView price;
        TextView order_id;
        TextView state;
        TextView title;
        TextView time;
        TextView number;
        TextView zhifu;
        TextView bianji;
        TextView shanchu;
        LinearLayout price_linear;
        PileLayout pile_layout;
    }
}
