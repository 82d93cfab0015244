/*
 * Wires the BianminXq2Activity view fields to views found in a layout and releases them again.
 * bind looks up each id through the ButterKnife finder, which raises an error naming the field
 * when a required view is missing, then casts the view to the field's declared type. unbind sets
 * the same fourteen fields back to null so the activity no longer holds those views once it is
 * unbound.
 */
package com.example.iningke.huijulinyi.activity.bianmin;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

/**
 * The type parameter lets this binder serve BianminXq2Activity or any subclass, since it only
 * touches fields declared in that activity.
 */
public class BianminXq2Activity$$ViewBinder<T extends BianminXq2Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each found view is cast and stored straight away,
        // so nothing is kept between the find and cast pairs.
        View view;
        view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
        // The id and the field name differ here: the view under common_right_img is stored as
        // shoucangImg, which the activity uses as its collect toggle.
        view = finder.findRequiredView(source, R.id.common_right_img, "field 'shoucangImg'");
        target.shoucangImg = finder.castView(view, R.id.common_right_img, "field 'shoucangImg'");
        view = finder.findRequiredView(source, R.id.dongtai_viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.dongtai_viewpager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
        target.rl = finder.castView(view, R.id.rl, "field 'rl'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.phone_btn, "field 'phone_btn'");
        target.phone_btn = finder.castView(view, R.id.phone_btn, "field 'phone_btn'");
        view = finder.findRequiredView(source, R.id.duanxin_btn, "field 'duanxin_btn'");
        target.duanxin_btn = finder.castView(view, R.id.duanxin_btn, "field 'duanxin_btn'");
        view = finder.findRequiredView(source, R.id.address_linear, "field 'address_linear'");
        target.address_linear = finder.castView(view, R.id.address_linear, "field 'address_linear'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same fields bind filled, in the same order; any field added to bind needs a
        // matching null assignment here.
        target.btnBack = null;
        target.titleTv = null;
        target.shoucangImg = null;
        target.viewPager = null;
        target.radioGroup = null;
        target.rl = null;
        target.title = null;
        target.address = null;
        target.content = null;
        target.name = null;
        target.phone = null;
        target.phone_btn = null;
        target.duanxin_btn = null;
        target.address_linear = null;
    }
}
