// Stand-in for com.handmark.pulltorefresh.library.PullToRefreshBase (Android-PullToRefresh, the
// fork whose scroll view is MyScrollView): only what the app's screens call. Own code.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds a refreshable view between a header ("正在刷新...") and a footer ("正在加载...").
 * Pulling down at the top or up at the bottom (per the mode) starts a refresh and calls the
 * listener; the screen ends it with onRefreshComplete. XML children go into the refreshable view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final TextView headerIndicator;
    private final TextView footerIndicator;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private boolean refreshing;

    private final int touchSlop;
    private float downY;
    /** 1 while a pull from the start is being dragged, -1 from the end, 0 otherwise. */
    private int pulling;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Plain text rows; the library's indicators also change label and animate while pulling.
        headerIndicator = createIndicator(context, "正在刷新...");
        footerIndicator = createIndicator(context, "正在加载...");
        refreshableView = createRefreshableView(context, attrs);
        // The inner view was built from the same attributes; only the outer one keeps the id.
        refreshableView.setId(View.NO_ID);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        attachIndicators(headerIndicator, footerIndicator);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view shows its very top, so a downward drag is a pull. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the refreshable view shows its very bottom, so an upward drag is a pull. */
    protected abstract boolean isReadyForPullEnd();

    /** Puts the two indicators above and below the refreshable view. */
    protected void attachIndicators(View header, View footer) {
        super.addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(footer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView createIndicator(Context context, String text) {
        TextView indicator = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        indicator.setPadding(0, padding, 0, padding);
        indicator.setGravity(Gravity.CENTER);
        indicator.setText(text);
        indicator.setVisibility(GONE);
        return indicator;
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Hides the indicator at once; the library scrolls the header back out with an animation.
     */
    public void onRefreshComplete() {
        refreshing = false;
        headerIndicator.setVisibility(GONE);
        footerIndicator.setVisibility(GONE);
    }

    /**
     * What a finished downward pull at the top does: if the mode allows it and no refresh is
     * running, shows the header and calls onPullDownToRefresh (or onRefresh). Returns whether a
     * refresh started.
     */
    public boolean pullDownToRefresh() {
        if (refreshing || !mode.permitsPullFromStart()) {
            return false;
        }
        refreshing = true;
        headerIndicator.setVisibility(VISIBLE);
        if (onRefreshListener2 != null) {
            onRefreshListener2.onPullDownToRefresh(this);
        } else if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
        return true;
    }

    /**
     * What a finished upward pull at the bottom does: if the mode allows it and no refresh is
     * running, shows the footer and calls onPullUpToRefresh (or onRefresh). Returns whether a
     * refresh started.
     */
    public boolean pullUpToRefresh() {
        if (refreshing || !mode.permitsPullFromEnd()) {
            return false;
        }
        refreshing = true;
        footerIndicator.setVisibility(VISIBLE);
        if (onRefreshListener2 != null) {
            onRefreshListener2.onPullUpToRefresh(this);
        } else if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!(refreshableView instanceof ViewGroup)) {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
        ((ViewGroup) refreshableView).addView(child, index, params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (refreshing) {
                    break;
                }
                float dy = event.getY() - downY;
                if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
                    pulling = 1;
                } else if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    pulling = -1;
                }
                break;
        }
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pulling == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            // The library instead starts a refresh only once the header is dragged out past its
            // own height.
            case MotionEvent.ACTION_UP:
                // A drag of at least three touch slops counts as a pull.
                if (pulling == 1 && event.getY() - downY > 3 * touchSlop) {
                    pullDownToRefresh();
                } else if (pulling == -1 && downY - event.getY() > 3 * touchSlop) {
                    pullUpToRefresh();
                }
                pulling = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                pulling = 0;
                break;
        }
        return true;
    }
}
