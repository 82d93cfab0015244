// Stand-in for com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader: a header view shown
// above a support RecyclerView's first row and scrolled with it, with the members the app calls.
// Own code.
package com.bartoszlipinski.recyclerviewheader;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Header laid over the top of a RecyclerView: the list's first row is pushed down by the
 * header's height, and the header moves up as the list scrolls.
 */
public class RecyclerViewHeader extends FrameLayout {

    private RecyclerView recyclerView;

    private RecyclerViewHeader(Context context) {
        super(context);
    }

    public static RecyclerViewHeader fromXml(Context context, @LayoutRes int layoutRes) {
        RecyclerViewHeader header = new RecyclerViewHeader(context);
        LayoutInflater.from(context).inflate(layoutRes, header, true);
        return header;
    }

    /**
     * Places this header over the top of {@code recycler}, in the recycler's parent (wrapped in a
     * FrameLayout if that parent is not one).
     */
    public void attachTo(RecyclerView recycler) {
        recyclerView = recycler;
        ViewGroup parent = (ViewGroup) recycler.getParent();
        if (!(parent instanceof FrameLayout)) {
            int index = parent.indexOfChild(recycler);
            ViewGroup.LayoutParams params = recycler.getLayoutParams();
            parent.removeView(recycler);
            FrameLayout wrapper = new FrameLayout(getContext());
            wrapper.addView(recycler, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            parent.addView(wrapper, index, params);
            parent = wrapper;
        }
        parent.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (isInFirstRow(parent.getChildAdapterPosition(view))) {
                    outRect.top = getHeight();
                }
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                follow();
            }
        });
        recycler.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                follow();
            }
        });
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom - top != oldBottom - oldTop) {
                    recyclerView.invalidateItemDecorations();
                }
            }
        });
    }

    private boolean isInFirstRow(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return position < ((GridLayoutManager) manager).getSpanCount();
        }
        return position == 0;
    }

    /** Keeps the header on the space left above the first row, or out of sight once it scrolled off. */
    private void follow() {
        if (recyclerView.getChildCount() == 0) {
            setTranslationY(recyclerView.getTop());
            return;
        }
        View first = recyclerView.getChildAt(0);
        if (isInFirstRow(recyclerView.getChildAdapterPosition(first))) {
            int top = recyclerView.getLayoutManager().getDecoratedTop(first);
            setTranslationY(recyclerView.getTop() + top);
        } else {
            setTranslationY(recyclerView.getTop() - getHeight());
        }
    }
}
