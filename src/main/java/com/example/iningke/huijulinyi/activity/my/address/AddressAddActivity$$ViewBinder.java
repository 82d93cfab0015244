/*
 * Stores the eight views of the address form in the screen's fields, failing with the quoted
 * description if a view is missing from the layout or has another type, and clears them again on
 * unbind. No listener is set here: the screen attaches its own click handlers after binding.
 */
package com.example.iningke.huijulinyi.activity.my.address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class AddressAddActivity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.my.address.AddressAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
        // The back button gets no click handler here; the activity sets one itself in initData.
        view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.common_right_title, "field 'commonRightTitle'");
        target.commonRightTitle = finder.castView(view, R.id.common_right_title, "field 'commonRightTitle'");
        view = finder.findRequiredView(source, R.id.xuanze_address, "field 'xuanze_address'");
        target.xuanze_address = finder.castView(view, R.id.xuanze_address, "field 'xuanze_address'");
        view = finder.findRequiredView(source, R.id.address_add_name, "field 'addressAddName'");
        target.addressAddName = finder.castView(view, R.id.address_add_name, "field 'addressAddName'");
        view = finder.findRequiredView(source, R.id.address_add_phone, "field 'addressAddPhone'");
        target.addressAddPhone = finder.castView(view, R.id.address_add_phone, "field 'addressAddPhone'");
        view = finder.findRequiredView(source, R.id.address_add_address, "field 'addressAddAddress'");
        target.addressAddAddress = finder.castView(view, R.id.address_add_address, "field 'addressAddAddress'");
        // The default flag is a CheckBox, whose checked state the screen turns into "1" or "0"
        // when saving.
        view = finder.findRequiredView(source, R.id.address_add_default, "field 'addressAddDefault'");
        target.addressAddDefault = finder.castView(view, R.id.address_add_default, "field 'addressAddDefault'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here, in the same order, so the screen holds no view
        // after unbind.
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
