/*
 * Fills BianminFragment's two @Bind fields, titleTv and gridView, from the inflated layout in
 * bind, and sets them back to null in unbind. findRequiredView throws when an id is absent, and
 * the quoted field name labels that error.
 */
package com.example.iningke.huijulinyi.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;

public class BianminFragment$$ViewBinder<T extends BianminFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    }

    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.gridView = null;
    }
}
