/*
 * Connects each view field of the withdrawal screen to its view in the layout, and routes two of
 * those views to the screen's click handler. bind looks up each id through the finder, which fails
 * with the quoted description when a view is missing or has the wrong type. unbind nulls the same
 * nine fields so the screen no longer holds the views.
 */
package com.example.iningke.huijulinyi.activity.my.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.iningke.huijulinyi.R;

public class AccountTxActivity$$ViewBinder<T extends com.example.iningke.huijulinyi.activity.my.account.AccountTxActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
        // The back button and the confirm button share one handler, target.onClick, which tells
        // them apart by view id.
        view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
        target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
        // ButterKnife's debouncing listener drops a click that arrives while an earlier click on
        // any view bound this way is still being handled, so a double tap cannot open the next
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.queding_btn, "field 'quedingBtn' and method 'onClick'");
        target.quedingBtn = finder.castView(view, R.id.queding_btn, "field 'quedingBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are only stored in fields and get no listener.
        view = finder.findRequiredView(source, R.id.tixian_linear, "field 'tixian_linear'");
        target.tixian_linear = finder.castView(view, R.id.tixian_linear, "field 'tixian_linear'");
        view = finder.findRequiredView(source, R.id.tixian_relative2, "field 'tixian_relative2'");
        target.tixian_relative2 = finder.castView(view, R.id.tixian_relative2, "field 'tixian_relative2'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.huilv_text, "field 'huilv_text'");
        target.huilv_text = finder.castView(view, R.id.huilv_text, "field 'huilv_text'");
        view = finder.findRequiredView(source, R.id.minPrice, "field 'minPrice'");
        target.minPrice = finder.castView(view, R.id.minPrice, "field 'minPrice'");
        view = finder.findRequiredView(source, R.id.tixianPrice, "field 'tixianPrice'");
        target.tixianPrice = finder.castView(view, R.id.tixianPrice, "field 'tixianPrice'");
    }

    @Override
    public void unbind(T target) {
        // Each field assigned in bind is cleared here, so a field added to bind must be cleared
        // here as well.
        target.btnBack = null;
        target.titleTv = null;
        target.quedingBtn = null;
        target.tixian_linear = null;
        target.tixian_relative2 = null;
        target.price = null;
        target.huilv_text = null;
        target.minPrice = null;
        target.tixianPrice = null;
    }
}
