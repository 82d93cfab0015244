package com.example.iningke.huijulinyi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that shows its picture cropped to the largest circle fitting the view.
 */
public class CircleImageView extends ImageView {

    private Path path = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The picture fills the square around the circle, so no empty corners show inside it.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The radius comes from the smaller side after padding. A 200 x 120 view with 10 px
        // padding on every side gives 180 x 100, so the radius is 50, centred in the padded area.
        float radius = Math.min(width, height) / 2f;
        path.reset();
        path.addCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, Path.Direction.CW);
        // save and restore limit the clip to this picture, so later drawing on the canvas is not
        // cropped.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
