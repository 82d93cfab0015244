// Stand-in for com.handmark.pulltorefresh.library.PullToRefreshListView (Android-PullToRefresh):
// only what the app's screens call. Own code.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * Pull-to-refresh ListView. As in the library, the refresh indicators are the list's own header
 * and footer rows, so the adapter's first row is at item position 1.
 */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // The list gets no id here; the library gives it android.R.id.list.
        return new ListView(context, attrs);
    }

    @Override
    protected void attachIndicators(View header, View footer) {
        FrameLayout headerRow = new FrameLayout(getContext());
        headerRow.addView(header, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        getRefreshableView().addHeaderView(headerRow, null, false);
        FrameLayout footerRow = new FrameLayout(getContext());
        footerRow.addView(footer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        getRefreshableView().addFooterView(footerRow, null, false);
    }
}
