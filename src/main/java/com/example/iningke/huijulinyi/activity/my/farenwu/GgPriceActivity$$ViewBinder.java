/*
 * Assigns the back image, title text and quzhifuBtn button of a GgPriceActivity from views looked
 * up by ID in the source, and nulls those three fields on unbind so the activity stops holding its
 * views.
 */
package com.example.iningke.huijulinyi.activity.my.farenwu;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class GgPriceActivity$$ViewBinder<T extends GgPriceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
        // The layout ID is quzhifu_btn while the field is quzhifuBtn; the quoted string names the
        // field, not the ID.
        view = finder.findRequiredView(source, R.id.quzhifu_btn, "field 'quzhifuBtn'");
        target.quzhifuBtn = finder.castView(view, R.id.quzhifu_btn, "field 'quzhifuBtn'");
    }

    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.titleTv = null;
        target.quzhifuBtn = null;
    }
}
