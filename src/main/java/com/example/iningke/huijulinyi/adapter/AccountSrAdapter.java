/*
 * Feeds a ListView of account records from a caller-supplied list, inflating adapter_account_sr
 * rows and reusing them through a ViewHolder stored as the row's tag. The type given at
 * construction picks one of two row formats: 1 shows a green positive gold amount with the plain
 * title, and 0 shows a negative price with the gold amount in brackets and a status suffix on the
 * title. The list is kept by reference, so the caller calls notifyDataSetChanged after changing
 * it.
 */
package com.example.iningke.huijulinyi.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.bean.ZhanghuBean;

import java.util.List;

public class AccountSrAdapter extends BaseAdapter {

    List<ZhanghuBean.ResultBean.IncomeCostInfoBean> shopList;
    /**
     * Row format selector, fixed at construction; any value other than 0 or 1 sets only the time
     * on each row.
     */
    int type;

    public AccountSrAdapter(List<ZhanghuBean.ResultBean.IncomeCostInfoBean> shopList, int type) {
        this.shopList = shopList;
        this.type = type;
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
        // A recycled row is reused only if it carries a ViewHolder tag; otherwise a new row is
        // inflated and its three TextViews are looked up once and stored as the tag.
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // Passing parent with attachToRoot false applies the parent's layout params without
            // adding the row, which the ListView does itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_account_sr, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.price = (TextView) convertView.findViewById(R.id.price);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);

            convertView.setTag(viewHolder);
        }
        viewHolder.time.setText(shopList.get(position).getAddTime());
        if(type==1){
            // Example: goldNum 50 shows "+50金币" in green.
            viewHolder.price.setText("+" + shopList.get(position).getGoldNum() + "金币");
            viewHolder.title.setText(shopList.get(position).getTitle());
            viewHolder.price.setTextColor(Color.GREEN);
        }else if(type==0){
            // The status suffix stays empty for a status other than "1", "2" or "3".
            String status = "";
            if("1".equals(shopList.get(position).getStatus())){
                status = "(提现中)";
            }else if("2".equals(shopList.get(position).getStatus())){
                status = "(提现成功)";
            }else if("3".equals(shopList.get(position).getStatus())){
                status = "(提现失败)";
            }
            viewHolder.title.setText(shopList.get(position).getTitle()+status);
            // Example: price 10 and goldNum 100 give "-￥10(100金币)"; the colour comes from the
            // tishi_text resource rather than a fixed constant.
            viewHolder.price.setText("-￥" + shopList.get(position).getPrice()+
                    "("+shopList.get(position).getGoldNum() + "金币)");
            viewHolder.price.setTextColor(parent.getContext().getResources().getColor(R.color.tishi_text));
        }
        return convertView;
    }

    private class ViewHolder {
        TextView title;
        TextView price;
        TextView time;
    }
}
