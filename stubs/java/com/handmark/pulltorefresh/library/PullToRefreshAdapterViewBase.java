// Stand-in for com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase
// (Android-PullToRefresh): the list/grid part the app's screens call. Own code.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A pull-to-refresh wrapper around a list or grid, which shows its adapter's rows.
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    @Override
    protected boolean isReadyForPullStart() {
        T view = getRefreshableView();
        if (view.getCount() == 0 || view.getChildCount() == 0) {
            return true;
        }
        return view.getFirstVisiblePosition() == 0
                && view.getChildAt(0).getTop() >= view.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        T view = getRefreshableView();
        if (view.getCount() == 0 || view.getChildCount() == 0) {
            return true;
        }
        View last = view.getChildAt(view.getChildCount() - 1);
        return view.getLastVisiblePosition() == view.getCount() - 1
                && last.getBottom() <= view.getHeight() - view.getPaddingBottom();
    }
}
