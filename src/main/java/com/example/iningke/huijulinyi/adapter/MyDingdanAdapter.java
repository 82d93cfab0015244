/*
 * Binds a list of task records to ListView rows, inflating adapter_myrenwu2 only when no tagged
 * row can be reused and caching its child views in a ViewHolder kept as the row's tag. Each row
 * shows the title, the coins per claim, a claimed/total count, the coins still left to hand out, a
 * label for the state code and marker icons chosen by task type. The list is kept by reference, so
 * the caller changes it and then calls notifyDataSetChanged for the rows to refresh.
 */
package com.example.iningke.huijulinyi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.bean.MyRenwuListBean;

import java.util.List;

public class MyDingdanAdapter extends BaseAdapter {
    /**
     * Caller-owned list; count, items and ids all read straight from it, and an item's id is just
     * its position.
     */
    List<MyRenwuListBean.ResultBean> shopList;

    /**
     * 订单列表
     * @param shopList
     */
    public MyDingdanAdapter(List<MyRenwuListBean.ResultBean> shopList) {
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
        // A recycled view without a ViewHolder tag is inflated anew rather than cast, so the cast
        // in the else branch always meets a ViewHolder.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_myrenwu2, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.state = (TextView) convertView.findViewById(R.id.state);
            viewHolder.content = (TextView) convertView.findViewById(R.id.content);
            viewHolder.jia_img = (ImageView) convertView.findViewById(R.id.jia_img);
            viewHolder.number = (TextView) convertView.findViewById(R.id.number);
            viewHolder.price = (TextView) convertView.findViewById(R.id.price);
            viewHolder.subPrice = (TextView) convertView.findViewById(R.id.subPrice);
            viewHolder.zhuan_img = (ImageView) convertView.findViewById(R.id.zhuan_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.content.setText(shopList.get(position).getTitle());
        viewHolder.price.setText(""+shopList.get(position).getGoldNum());
        //领取已完成数/领取任务总数
        viewHolder.number.setText(shopList.get(position).getReceiveNum()+"/"+shopList.get(position).getNumber());
        //任务总金币数
        int price=shopList.get(position).getNumber()*shopList.get(position).getGoldNum();
        //已完成人数
        int number=shopList.get(position).getReceiveNum();
        //剩余可均分金币数
        int price2=price-shopList.get(position).getGoldNum()*number;
        // The remaining coins work out to gold per claim times unclaimed slots, e.g. 10 gold, 20
        // slots, 5 claimed gives 200 - 50 = 150, shown as "150金币".
        viewHolder.subPrice.setText(price2+"金币");
        // Only codes 1 to 5 set the label; any other code leaves the text the reused row already
        // had.
        switch (shopList.get(position).getState()) {
            // 1	待上传	2	待审核	3	已完成	4	未通过	5	已失效
            case 1:
                viewHolder.state.setText("待上传");
                break;
            case 2:
                viewHolder.state.setText("待审核");
                break;
            case 3:
                viewHolder.state.setText("已完成");
                break;
            case 4:
                viewHolder.state.setText("未通过");
                break;
            case 5:
                viewHolder.state.setText("已失效");
                break;
        }
        // Each case sets both icons because rows are reused; type 1 shows only zhuan_img, 2 only
        // jia_img, 3 both, and any other type leaves them as they were.
        switch (shopList.get(position).getTaskType()){
            //按任务类型显示标记图标
            case 1:
                viewHolder.zhuan_img.setVisibility(View.VISIBLE);
                viewHolder.jia_img.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.zhuan_img.setVisibility(View.GONE);
                viewHolder.jia_img.setVisibility(View.VISIBLE);
                break;
            case 3:
                viewHolder.zhuan_img.setVisibility(View.VISIBLE);
                viewHolder.jia_img.setVisibility(View.VISIBLE);
                break;
        }
        return convertView;
    }

    /**
     * Holds the looked-up child views so findViewById runs only when a row is inflated.
     */
    private class ViewHolder {
        TextView state,content,number,price,subPrice;
        ImageView jia_img,zhuan_img;
    }
}
