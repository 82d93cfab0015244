/*
 * Binds HomeFragment's seven @Bind fields to views in the inflated layout and sets them back to
 * null in unbind. Some field names differ from their ids: qurenwu comes from qu_renwu and
 * viewPager from dongtai_viewpager. findRequiredView throws when an id is missing and names the
 * field in its message. castView casts the found view to the field's declared type.
 */
package com.example.iningke.huijulinyi.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.view.MyListView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.qu_dingwei_linear, "field 'qu_dingwei_linear'");
        target.qu_dingwei_linear = finder.castView(view, R.id.qu_dingwei_linear, "field 'qu_dingwei_linear'");
        view = finder.findRequiredView(source, R.id.qu_renwu, "field 'qurenwu'");
        target.qurenwu = finder.castView(view, R.id.qu_renwu, "field 'qurenwu'");
        view = finder.findRequiredView(source, R.id.dingwei_address, "field 'dingwei_address'");
        target.dingwei_address = finder.castView(view, R.id.dingwei_address, "field 'dingwei_address'");
        view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
        view = finder.findRequiredView(source, R.id.dongtai_viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.dongtai_viewpager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    }

    /**
     * Every bound field goes back to null here, so code that touches these fields after unbind
     * sees null.
     */
    @Override
    public void unbind(T target) {
        target.listView = null;
        target.qu_dingwei_linear = null;
        target.qurenwu = null;
        target.dingwei_address = null;
        target.gridView = null;
        target.viewPager = null;
        target.radioGroup = null;
    }
}
