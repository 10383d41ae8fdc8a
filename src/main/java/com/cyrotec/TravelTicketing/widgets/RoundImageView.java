/*
 * ImageView that clips everything it draws, background included, to a rounded rectangle covering
 * the whole view, with one corner radius read from the RoundImageView styleable.
 */
package com.cyrotec.TravelTicketing.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.cyrotec.TravelTicketing.R;

/**
 * 圆角图片
 */

public class RoundImageView extends AppCompatImageView {

    /**
     * Eight values, an x and a y radius for each of the four corners as Path.addRoundRect expects;
     * the constructor overwrites all of them with cornerRadius.
     */
    float[] cornerRadii = new float[]{10, 10, 10, 10, 10, 10, 10, 10};

    Paint     paint;
    Path      clipPath;
    int       width;
    int       height;
    RectF     bounds;
    float     cornerRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // Reads the first styleable attribute as a dimension in pixels, falling back to 3 pixels.
        cornerRadius = typedArray.getDimension(0, 3);
        typedArray.recycle();

        for (int i= 0; i< cornerRadii.length; i++) {
            cornerRadii[i] = cornerRadius;
        }

    }

    @Override
    public void draw(Canvas canvas) {
        // Relies on onSizeChanged having built clipPath; clipping before super.draw rounds the
        // background and the image alike. It intersects the current clip: Region.Op.REPLACE throws
        // for apps that target API 28 and up.
        canvas.clipPath(clipPath);
        super.draw(canvas);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        paint = new Paint();
        paint.setColor(Color.RED);
        width = w;
        height = h;
        // The clip path is rebuilt on each size change so the rounded corners track the current
        // width and height.
        bounds = new RectF(0, 0, w, h);

        clipPath = new Path();
        clipPath.addRoundRect(bounds, cornerRadii, Path.Direction.CCW);
    }
}
