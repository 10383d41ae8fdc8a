/*
 * Draws a row of itemCount dots centred in the view, filling the dot at selectedIndex with
 * selectedColor and the rest with normalColor. Radius and spacing start in dp and are converted to
 * pixels in init. onMeasure sizes the view to fit the row when the spec is AT_MOST, onSizeChanged
 * computes the first dot's x so the row is centred, and onDraw steps across from there.
 */
package com.cyrotec.TravelTicketing.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class ViewPagerIndecator extends View {
    /**
     * Holds dp here and pixels once init has run; dotSpacing works the same way.
     */
    int dotRadius = 4;//dp
    int dotSpacing = 8;//dp
    int itemCount = 3;
    int selectedColor = Color.parseColor("#3989e9");
    int normalColor = Color.parseColor("#f1f1f1");
    int selectedIndex = 0;
    float startX = dotRadius;
    float centerY;
    Paint paint;
    Context context = null;

    /**
     * Converts a dp value to pixels
     * @param context
     * @param dpSize
     * @return
     */
    public static int dpToPx(Context context, float dpSize) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel; for example, 4 dp at density 2.625 gives 10.5 +
        // 0.5, which truncates to 11.
        return (int) (dpSize * scale + 0.5f);
    }
    public ViewPagerIndecator(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ViewPagerIndecator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ViewPagerIndecator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }
    private void init(){
        if(paint == null){
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setColor(Color.BLUE);
        }
        // Each constructor calls init exactly once, so the conversion from dp to pixels happens
        // once per instance.
        dotRadius = dpToPx(context, dotRadius);
        dotSpacing = dpToPx(context, dotSpacing);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = startX;
        float itemSpacing = dotRadius * 2;
        for(int i = 0; i < itemCount;i++){
            paint.setColor( i == selectedIndex?selectedColor:normalColor);
            canvas.drawCircle(x,centerY,dotRadius , paint);
            // Centres are one diameter plus one gap apart, for example 8 + 16 = 24 px apart...
            // with radius 8 and spacing 16, the step is 16 + 16 = 32 px.
            x += itemSpacing + dotSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int minWidth = 0;
        int minHeight = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if(widthMode == MeasureSpec.AT_MOST){
            // For example, with radius 8 px, spacing 16 px and 3 dots, the width is 3 * 16 + 16 *
            // 2 = 80 px and the height is 16 px.
            minWidth = (itemCount * dotRadius * 2) + (dotSpacing * (itemCount - 1));
            widthSize = minWidth;
        }
        if(heightMode == MeasureSpec.AT_MOST){
            minHeight = dotRadius * 2;
            heightSize = minHeight;
        }
        setMeasuredDimension(widthSize,heightSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int sideCount = itemCount / 2;
        float center = getMeasuredWidth() / 2f;
        if(itemCount % 2 == 0){
            //even count: the center falls between the two middle dots
            startX = center - ((dotRadius + ( dotSpacing / 2f) ) * (itemCount - 1));
        }else{
            // include center point
            if(sideCount == 0){
                startX = dotRadius;
            }
            // For example, with 3 dots, radius 8, spacing 16 and width 200, startX = 100 - (16 +
            // 16) = 68, which puts the dots at 68, 100 and 132, so the middle dot sits on the
            // centre.
            startX = center -(sideCount * dotSpacing + (itemCount - 1) * dotRadius);
        }
        centerY = getMeasuredHeight() / 2f;
    }

    public void setItemCount(int itemCount){
        // Only stores the count; onMeasure and onSizeChanged read it on the next layout pass, and
        // onDraw on the next draw.
        this.itemCount = itemCount;
    }
    public void setSelected(int selectIndex){
        // This overloads View.setSelected(boolean) rather than overriding it; an index outside 0
        // to itemCount - 1 leaves every dot in normalColor.
        this.selectedIndex = selectIndex;
        invalidate();
    }
}
