/*
 * Lists saved addresses for MyAddressActivity and routes each row's edit, delete and set-default
 * actions. getView fills in the receiver, the phone, and the area joined to the address, and shows
 * the default marker and a checked, disabled checkbox when isDefault equals 1. Edit opens
 * AddressAddActivity with the row's bean and a type extra of "bianji". Delete asks for
 * confirmation through DialogUtils before calling activity.addressDelete, and tapping the checkbox
 * calls activity.setAddressDefaul. Both activity calls receive only the row position, not the
 * bean.
 */
package com.example.iningke.huijulinyi.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.my.MyAddressActivity;
import com.example.iningke.huijulinyi.activity.my.address.AddressAddActivity;
import com.example.iningke.huijulinyi.bean.AddressListBean;
import com.dalvirex.baseproject.utils.DialogUtils;

import java.util.List;

public class AddressAdapter extends BaseAdapter {

    List<AddressListBean.ResultBean> shopList;
    /**
     * Concrete activity type rather than a plain Context, because the row actions call its
     * addressDelete and setAddressDefaul methods.
     */
    MyAddressActivity activity;

    public AddressAdapter(List<AddressListBean.ResultBean> shopList, MyAddressActivity activity) {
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
        ViewHolder viewHolder = null;
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_address, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.item_address_name = (TextView) convertView.findViewById(R.id.item_address_name);
            viewHolder.item_address_edit = (LinearLayout) convertView.findViewById(R.id.item_address_edit);
            viewHolder.item_address_delete = (LinearLayout) convertView.findViewById(R.id.item_address_delete);
            viewHolder.item_address_default = (CheckBox) convertView.findViewById(R.id.item_address_default);
            viewHolder.item_address_phone = (TextView) convertView.findViewById(R.id.item_address_phone);
            viewHolder.address_default_img = (ImageView) convertView.findViewById(R.id.address_default_img);
            viewHolder.item_address_address = (TextView) convertView.findViewById(R.id.item_address_address);

            convertView.setTag(viewHolder);
        }
        viewHolder.item_address_name.setText(shopList.get(position).getReceiver());
        viewHolder.item_address_phone.setText(shopList.get(position).getPhone());
        // Area and address are concatenated with no separator between them.
        viewHolder.item_address_address.setText(shopList.get(position).getArea()
                + shopList.get(position).getAddress());
        viewHolder.address_default_img.setVisibility(shopList.get(position).getIsDefault() == 1 ? View.VISIBLE : View.GONE);
        viewHolder.item_address_default.setChecked(shopList.get(position).getIsDefault() == 1);
        // The default address's checkbox is disabled so it can't be unchecked from its row; only a
        // non-default row can be tapped to become the default.
        viewHolder.item_address_default.setEnabled(shopList.get(position).getIsDefault() == 1 ? false : true);

        // Listeners are set again on every bind, replacing those left by an earlier position when
        // the row view is recycled, so each callback uses the row's current position.
        viewHolder.item_address_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(parent.getContext(), AddressAddActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("address", shopList.get(position));
                intent.putExtras(bundle);
                intent.putExtra("type", "bianji");
                parent.getContext().startActivity(intent);
            }
        });
        viewHolder.item_address_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion only goes ahead through the OK callback; both callbacks close the
                // dialog with DialogUtils.disMissDialog.
                DialogUtils.showDialog(parent.getContext(), "确定", "取消", "您确定要删除此地址吗？", new DialogUtils.MyDialogOkOnclickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.disMissDialog();
                        // The dialog is dismissed before the delete request, so it is gone before
                        // the activity reacts.
                        activity.addressDelete(position);
                    }
                }, new DialogUtils.MyDialogCancelOnclickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.disMissDialog();
                    }
                });

            }
        });
        viewHolder.item_address_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fires on each tap of an enabled checkbox. The checkbox toggles its own checked
                // state until the list is rebound and getView sets it again from isDefault.
                activity.setAddressDefaul(position);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView item_address_name;
        LinearLayout item_address_edit;
        LinearLayout item_address_delete;
        CheckBox item_address_default;
        TextView item_address_phone;
        ImageView address_default_img;
        TextView item_address_address;
    }
}
