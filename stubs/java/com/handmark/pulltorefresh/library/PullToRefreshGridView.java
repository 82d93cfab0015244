// Stand-in for com.handmark.pulltorefresh.library.PullToRefreshGridView (Android-PullToRefresh):
// only what the app's screens call. Own code.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Pull-to-refresh GridView; the grid takes the element's XML attributes (numColumns, spacing...).
 */
public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        return new GridView(context, attrs);
    }
}
