/*
 * Fills the btnBack, titleTv and zhiye_listView fields of a ShoppingHyActivity from views found by
 * ID in the supplied source, casting each to its field's type, and sets all three back to null on
 * unbind.
 */
package com.example.iningke.huijulinyi.activity.my.fashopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class ShoppingHyActivity$$ViewBinder<T extends ShoppingHyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The third argument is only a label that names the field in an error for a missing view.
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
