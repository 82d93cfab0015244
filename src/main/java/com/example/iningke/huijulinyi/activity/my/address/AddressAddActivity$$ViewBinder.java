package com.example.iningke.huijulinyi.activity.my.address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

/**
 * Binds the views of AddressAddActivity by id. No click methods are bound here, because the
 * activity sets its listeners in initData.
 */
public class AddressAddActivity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.my.address.AddressAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
        // findRequiredView fails at bind time if the layout lacks this id, so every field below is
        // non-null after bind.
        view = (View) finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
        target.btnBack = (ImageView) finder.castView(view, R.id.btnBack, "field 'btnBack'");
        view = (View) finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
        target.titleTv = (TextView) finder.castView(view, R.id.titleTv, "field 'titleTv'");
        view = (View) finder.findRequiredView(source, R.id.common_right_title, "field 'commonRightTitle'");
        target.commonRightTitle = (TextView) finder.castView(view, R.id.common_right_title, "field 'commonRightTitle'");
        view = (View) finder.findRequiredView(source, R.id.xuanze_address, "field 'xuanze_address'");
        target.xuanze_address = (TextView) finder.castView(view, R.id.xuanze_address, "field 'xuanze_address'");
        view = (View) finder.findRequiredView(source, R.id.address_add_name, "field 'addressAddName'");
        target.addressAddName = (EditText) finder.castView(view, R.id.address_add_name, "field 'addressAddName'");
        view = (View) finder.findRequiredView(source, R.id.address_add_phone, "field 'addressAddPhone'");
        target.addressAddPhone = (EditText) finder.castView(view, R.id.address_add_phone, "field 'addressAddPhone'");
        view = (View) finder.findRequiredView(source, R.id.address_add_address, "field 'addressAddAddress'");
        target.addressAddAddress = (EditText) finder.castView(view, R.id.address_add_address, "field 'addressAddAddress'");
        view = (View) finder.findRequiredView(source, R.id.address_add_default, "field 'addressAddDefault'");
        target.addressAddDefault = (CheckBox) finder.castView(view, R.id.address_add_default, "field 'addressAddDefault'");
    }

    /**
     * Clears every bound field; the activity must not touch these views after unbind.
     */
    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.titleTv = null;
        target.commonRightTitle = null;
        target.xuanze_address = null;
        target.addressAddName = null;
        target.addressAddPhone = null;
        target.addressAddAddress = null;
        target.addressAddDefault = null;
    }
}
