// Stand-in for com.handmark.pulltorefresh.library.PullToRefreshScrollView of the app's
// Android-PullToRefresh fork (its scroll view is MyScrollView): only what the app calls. Own code.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pull-to-refresh scroll view; the element's XML child becomes the MyScrollView's content.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<MyScrollView> {

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected MyScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new MyScrollView(context, attrs);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        MyScrollView view = getRefreshableView();
        View content = view.getChildAt(0);
        // Empty content allows an end pull here; the library refuses it.
        if (content == null) {
            return true;
        }
        return view.getScrollY() >= content.getHeight() - view.getHeight();
    }
}
