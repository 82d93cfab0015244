/*
 * Connects the three annotated view fields of an AgeActivity to views found by ID in the given
 * source, and clears them again. bind must run before the activity touches those fields, and after
 * unbind they are null.
 */
package com.example.iningke.huijulinyi.activity.my.farenwu;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class AgeActivity$$ViewBinder<T extends AgeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is looked up as required, then cast to the field's declared type; the quoted
        // text only names the field in any error for a missing view.
        view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.zhiye_listView, "field 'zhiye_listView'");
        target.zhiye_listView = finder.castView(view, R.id.zhiye_listView, "field 'zhiye_listView'");
    }

    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.titleTv = null;
        target.zhiye_listView = null;
    }
}
