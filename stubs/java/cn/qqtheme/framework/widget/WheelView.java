// Stand-in for cn.qqtheme.framework.widget.WheelView (AndroidPicker): a wheel over a list of
// strings with the members the app's area picker calls. Own code.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of strings: the selected row sits in the middle with {@code offset} rows shown
 * above and below it. Dragging snaps to the nearest row and tapping a row turns the wheel to it;
 * either way the listener hears the new selection.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(boolean isUserScroll, int selectedIndex, String item);
    }

    private static final int COLOR_SELECTED = Color.parseColor("#0288CE");
    private static final int COLOR_NORMAL = Color.parseColor("#BBBBBB");

    private final LinearLayout itemsLayout;
    private final int itemHeight;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selectedIndex;
    private OnWheelViewListener listener;
    /** Set when the rows changed, so the next layout scrolls to the selected row. */
    private boolean scrollPending;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                context.getResources().getDisplayMetrics());
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(itemsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Number of rows shown above and below the selected one. */
    public void setOffset(int offset) {
        this.offset = offset;
        buildRows();
        scrollPending = true;
    }

    /** Shows these items with {@code index} selected; the listener is not called. */
    public void setItems(List<String> list, int index) {
        items.clear();
        items.addAll(list);
        selectedIndex = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        buildRows();
        scrollTo(0, selectedIndex * itemHeight);
        scrollPending = true;
    }

    /** Turns the wheel to {@code index} and tells the listener, as a turn by the user would. */
    public void setSelectedIndex(int index) {
        select(index, false);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem() {
        return items.isEmpty() ? "" : items.get(selectedIndex);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    private void buildRows() {
        itemsLayout.removeAllViews();
        for (int i = 0; i < offset; i++) {
            itemsLayout.addView(createRow(""));
        }
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView row = createRow(items.get(i));
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index, true);
                }
            });
            itemsLayout.addView(row);
        }
        for (int i = 0; i < offset; i++) {
            itemsLayout.addView(createRow(""));
        }
        colourRows();
    }

    private TextView createRow(String text) {
        TextView row = new TextView(getContext());
        row.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        row.setGravity(Gravity.CENTER);
        row.setSingleLine(true);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        row.setText(text);
        return row;
    }

    private void colourRows() {
        for (int i = 0; i < items.size(); i++) {
            TextView row = (TextView) itemsLayout.getChildAt(offset + i);
            row.setTextColor(i == selectedIndex ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    private void select(int index, boolean isUserScroll) {
        if (items.isEmpty()) {
            return;
        }
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        colourRows();
        smoothScrollTo(0, selectedIndex * itemHeight);
        if (listener != null) {
            listener.onSelected(isUserScroll, selectedIndex, items.get(selectedIndex));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = itemHeight * (offset * 2 + 1);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (scrollPending) {
            scrollPending = false;
            scrollTo(0, selectedIndex * itemHeight);
        }
    }

    @Override
    public void fling(int velocityY) {
        // No fling: the wheel stops where the finger leaves it and snaps to a row.
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !items.isEmpty()) {
            int index = Math.round((float) getScrollY() / itemHeight);
            if (index != selectedIndex || getScrollY() != selectedIndex * itemHeight) {
                select(index, true);
            }
        }
        return handled;
    }
}
