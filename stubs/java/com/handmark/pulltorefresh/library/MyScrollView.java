// Stand-in for com.handmark.pulltorefresh.library.MyScrollView, the scroll view of the app's
// Android-PullToRefresh fork: a ScrollView that reports its scrolling. Own code.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that tells a listener each time its scroll position changes.
 */
public class MyScrollView extends ScrollView {

    public interface MyScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private MyScrollChangedListener listener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MyScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
