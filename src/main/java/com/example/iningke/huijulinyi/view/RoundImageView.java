/*
 * Clips the picture to a rounded rectangle inside the padding before ImageView draws it. The
 * constructor converts the corner radius from dp to pixels once, and CENTER_CROP fills the clipped
 * area.
 */
package com.example.iningke.huijulinyi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that shows its picture with rounded corners (5dp).
 */
public class RoundImageView extends ImageView {

    private Path path = new Path();
    private RectF rect = new RectF();
    private float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 5 dp times the screen density: at density 2 the corners are 10 pixels.
        radius = 5 * context.getResources().getDisplayMetrics().density;
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore keep the clip from outlasting this view's own drawing.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
