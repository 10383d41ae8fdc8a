/*
 * CoordinatorLayout that paints its own backdrop: the whole area in a solid color from
 * android:background, then a tiled image band across the top whose lower edge is curved. The
 * constructor reads the color and turns the mipmap image into a repeating BitmapShader on one
 * shared Paint. onDraw fills the canvas with the color, then draws a rectangle and a half-ellipse
 * with that paint.
 */
package com.cyrotec.TravelTicketing.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;

import com.cyrotec.TravelTicketing.R;

/**
 * 全屏（坐标原点为当前View的左上角）背景图片平铺(纯色)FrameLayout
 */
public class FullScreenBgFrameLayout extends CoordinatorLayout {

    Paint                       paint;
    Drawable backgroundDrawable = null;
    Bitmap                      tileBitmap;
    RectF                       rect;
    Context context;

    int backgroundColor;
    private final String TAG = "FullScreenBgFrameLayout";

    public FullScreenBgFrameLayout(Context context) {
        this(context, null);
    }

    public FullScreenBgFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenBgFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        tileBitmap = null;
        rect = new RectF();

        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R
                .attr.background});
        // When android:background is absent, a fixed default color is used.
        backgroundColor = typedArray.getColor(0, Color.parseColor("#E0E8F6"));

        typedArray.recycle();

        initPaint();
    }

    /**
     * drawable to bitmap
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Non-bitmap drawables are rasterized at their intrinsic size, which has to be positive
        // for createBitmap.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        return bitmap;
    }

    private void initPaint() {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        backgroundDrawable = getResources().getDrawable(R.mipmap.my_bg);
        // With the shader set, the shader supplies the fill pixels, not this color's RGB.
        paint.setColor(backgroundColor);
        tileBitmap = toBitmap(backgroundDrawable);
        applyShader(tileBitmap, paint);
    }

    private void applyShader(Bitmap tileBitmap, Paint paint) {
        BitmapShader shader = new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        paint.setShader(shader);
    }

    /**
     * 绘制过程
     * 1. 画矩形
     * 2. 边框(弧线)
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        applyShader(tileBitmap, paint);

        canvas.drawColor(backgroundColor);
        // The shader tiles from the canvas origin, so the pattern lines up with the view's
        // top-left corner; this band is exactly one tile tall.
        rect.set(0, 0, getMeasuredWidth(), tileBitmap.getHeight());
        canvas.drawRect(rect, paint);

        rect.set(-0.2f * getMeasuredWidth(), 0, 1.2f * getMeasuredWidth(), 1.5f * tileBitmap
                .getHeight());
        // Sweeping 0 to 180 degrees with useCenter fills the lower half of an oval wider than the
        // view. For width 1000 and tile height 200 the oval spans x -200..1200 and y 0..300, so
        // the tiled area bulges below the band, reaching y 300 at the middle.
        canvas.drawArc(rect, 0, 180, true, paint);
    }

}
