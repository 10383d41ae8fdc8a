/*
 * ViewGroup that stacks its children in rows and draws them like bound notebook pages: a
 * background drawable in the gap above the first row, and a pair of connecting lines with round
 * dots between each two adjacent children. onMeasure converts the dp constants to pixels and sizes
 * the children, and onLayout places them using their margins. onDraw paints the background band,
 * and dispatchDraw draws the connectors over the children. The casts in these methods assume each
 * child carries MarginLayoutParams, which generateLayoutParams supplies for children declared in
 * XML.
 */
package com.cyrotec.TravelTicketing.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.cyrotec.TravelTicketing.R;

public class NoteBookLayout extends ViewGroup {

    int measuredWidth;

    /**
     * Pixel value of lineOffsetDp, set in onMeasure; it serves as both the connector's vertical
     * inset from a child's edge and the dot radius.
     */
    int lineOffset = 0;

    final int lineOffsetDp = 4;

    Drawable noteBackground = null;
    Context context;
    final int rowSpacingDp = 10;

    Scroller scroller;

    /**
     * Pixel value of rowSpacingDp, set in onMeasure. It is the gap above the first row, the height
     * of the note background, and extra measured height.
     */
    int    rowSpacing = 0;
    Paint  linePaint = new Paint();
    int    lineColor = Color.parseColor("#E0E8F6");

    /**
     * Largest left and right margins found among the children in onMeasure; they narrow the width
     * given to the children.
     */
    int maxLeftMargin = 0;
    int maxRightMargin = 0;

    private final String TAG = "NoteBookLayout";

    public NoteBookLayout(Context context) {
        this(context, null);
    }

    public NoteBookLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoteBookLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        scroller = new Scroller(context);
        setScrollContainer(true);
        initView();
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 2.75, 10dp gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    private void initView() {

        // Giving the view a background lets the framework call onDraw for this ViewGroup.
        this.setBackgroundResource(android.R.color.transparent);

        noteBackground = (getResources().getDrawable(R.drawable.layer_note_book_bg));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the connectors and dots land on top of them.
        super.dispatchDraw(canvas);

        // 绘制每个 ChildView 之间的连线
        linePaint.setColor(lineColor);
        int edge = dpToPx(context, 13);
        linePaint.setStrokeWidth(dpToPx(context, 4));

        // One connector pair is drawn per adjacent pair of children; with fewer than two children
        // nothing is drawn.
        int count = getChildCount() - 1;
        for (int i = 0; i < count; i++) {
            View childTop = getChildAt(i);
            View childBottom = getChildAt(i + 1);
            // Each line runs from lineOffset above the upper child's bottom to lineOffset below
            // the lower child's top, 13dp inside the left and right edges.
            int yTop = childTop.getBottom() - lineOffset;
            int xTopLeft = childTop.getLeft() + edge;
            int xTopRight = childTop.getRight() - edge;
            int yBottom = childBottom.getTop() + lineOffset;
            int xBottomLeft = childBottom.getLeft() + edge;
            int xBottomRight = childBottom.getRight() - edge;

            canvas.drawLine(xTopLeft, yTop, xBottomLeft, yBottom, linePaint);
            canvas.drawLine(xTopRight, yTop, xBottomRight, yBottom, linePaint);

            // 绘制圆点
            canvas.drawCircle(xTopLeft, yTop, this.lineOffset, linePaint);
            canvas.drawCircle(xTopRight, yTop, this.lineOffset, linePaint);
            canvas.drawCircle(xBottomLeft, yBottom, this.lineOffset, linePaint);
            canvas.drawCircle(xBottomRight, yBottom, this.lineOffset, linePaint);
        }

    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Parsing XML attributes as ConstraintLayout params gives every inflated child margins
        // that the MarginLayoutParams casts can read.
        return new ConstraintLayout.LayoutParams(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        View firstChild = getChildAt(0);
        if (firstChild != null) {
            int childWidth = firstChild.getMeasuredWidth();
            int childRight = firstChild.getRight();
            int childLeft = ((ViewGroup.MarginLayoutParams) firstChild.getLayoutParams()).leftMargin;
            // The band is inset by 8.5% of the first child's width on each side and fills the
            // rowSpacing gap vertically: width 900 and left margin 30 give a left edge of 30 +
            // 76.5, cast to 106.
            float v = childWidth * 0.085f;
            float noteLeft = childLeft + v;
            float noteRight = childRight - v;

            noteBackground.setBounds((int) noteLeft, 0, (int) noteRight, rowSpacing);
            noteBackground.draw(canvas);
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        int totalHeight = 0;
        int accHeight = rowSpacing;

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            int w = getMeasuredWidth();
            int h = child.getMeasuredHeight();
            final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child
                    .getLayoutParams();
            int left = lp.leftMargin;
            // Rows start rowSpacing below the top. Each child keeps its measured height; the gap
            // before the next row is this row's bottomMargin plus that row's topMargin.
            int top = totalHeight + accHeight;
            // Each child spans the parent's width minus its own side margins, not its measured
            // width.
            int right = w - lp.rightMargin;
            // With rowSpacing 30 and a first child of height 100 with margins top 10 and bottom
            // 20, that child lands at 40..140; the next child with top margin 10 starts at 130 +
            // 30 + 10 = 170.
            int bottom = top + h + lp.topMargin;

            child.layout(left, top + lp.topMargin, right, bottom);
            totalHeight += h + (lp.topMargin + lp.bottomMargin);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default measurement is replaced by setMeasuredDimension at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        lineOffset = dpToPx(context, lineOffsetDp);
        rowSpacing = dpToPx(context, rowSpacingDp);

        // adjusting the content width according
        // to the margins of the children
        // find the maximum left and right margin
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            final ViewGroup.MarginLayoutParams lp =
                    (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            maxLeftMargin = Math.max(lp.leftMargin, maxLeftMargin);
            maxRightMargin = Math.max(lp.rightMargin, maxRightMargin);
        }
        // adjust the final maximum width due to children's margins
        final int measuredWidth = MeasureSpec.getSize(widthMeasureSpec) - maxLeftMargin -
                maxRightMargin;
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Children are measured against this reduced width as an EXACTLY parent spec, with the
        // parent's height spec unchanged.
        final int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);

        measureChildren(childWidthMeasureSpec, heightMeasureSpec);
        count = getChildCount();

        int maxWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getMeasuredWidth() > maxWidth) {
                maxWidth = child.getMeasuredWidth();
            }
            final ViewGroup.MarginLayoutParams lp =
                    (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            totalHeight += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        // Height is the sum of the children's heights and vertical margins, plus vertical padding
        // and the rowSpacing gap above the first row.
        totalHeight += getPaddingTop() + getPaddingBottom() + rowSpacing;

        // only wrap the content width in AT_MOST mode, otherwise take the full spec size
        this.measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.AT_MOST) {
            maxWidth = this.measuredWidth;
        }
        this.measuredWidth = maxWidth;
        setMeasuredDimension(maxWidth, totalHeight);
    }

}
