// Stand-in for com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView: a support
// RecyclerView with pull-down refresh and load-more at the end, with the members the app calls.
// Own code.
package com.wuxiaolong.pullloadmorerecyclerview;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a RecyclerView (a vertical list unless setGridLayout is called). Pulling down at the top
 * calls onRefresh (when enabled); scrolling down to the last item calls onLoadMore.
 */
public class PullLoadMoreRecyclerView extends FrameLayout {

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private final RecyclerView recyclerView;
    private PullLoadMoreListener listener;
    private boolean pullRefreshEnable = true;
    /** Whether the last item was already in view, so onLoadMore fires once per arrival. */
    private boolean atEnd;

    private final int touchSlop;
    private float downY;
    private boolean pulling;

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
                RecyclerView.Adapter adapter = view.getAdapter();
                boolean end = adapter != null && adapter.getItemCount() > 0
                        && manager.findLastVisibleItemPosition() == adapter.getItemCount() - 1;
                // Fires on each new arrival at the end; the library also waits for
                // setPullLoadMoreCompleted before loading again.
                if (end && !atEnd && dy > 0) {
                    pullUpToLoadMore();
                }
                atEnd = end;
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setGridLayout(int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    /** What a finished downward pull at the top does: calls onRefresh if pulling is enabled. */
    public void pullDownToRefresh() {
        if (pullRefreshEnable && listener != null) {
            listener.onRefresh();
        }
    }

    /** What reaching the end of the list does: calls onLoadMore. */
    public void pullUpToLoadMore() {
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    /**
     * A plain drag with no spinner; the library pulls through a SwipeRefreshLayout that shows one.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullRefreshEnable && event.getY() - downY > touchSlop
                        && !ViewCompat.canScrollVertically(recyclerView, -1)) {
                    pulling = true;
                }
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP && event.getY() - downY > 3 * touchSlop) {
            pullDownToRefresh();
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            pulling = false;
        }
        return true;
    }
}
