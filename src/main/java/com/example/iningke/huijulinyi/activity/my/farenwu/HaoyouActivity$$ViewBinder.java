/*
 * Binds btnBack, titleTv and zhiye_listView of a HaoyouActivity to views found by ID in the given
 * source and clears them on unbind; its lookups match AgeActivity's because both activities
 * inflate the same layout.
 */
package com.example.iningke.huijulinyi.activity.my.farenwu;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class HaoyouActivity$$ViewBinder<T extends HaoyouActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.zhiye_listView, "field 'zhiye_listView'");
        target.zhiye_listView = finder.castView(view, R.id.zhiye_listView, "field 'zhiye_listView'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the activity's view fields are null, so code that runs later must not touch
        // them.
        target.btnBack = null;
        target.titleTv = null;
        target.zhiye_listView = null;
    }
}
