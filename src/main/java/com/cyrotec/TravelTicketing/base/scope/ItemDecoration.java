/*
 * Computes per-item spacing for a grid list. The gap is split across columns, so each item's left
 * and right insets depend on its span index, and its top and bottom insets are the space minus 30.
 * When it decorates the grid's first item, it also walks the span lookup to count how many items
 * share the first row.
 */
package com.cyrotec.TravelTicketing.base.scope;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpanCount = 0;
    private int mSpace = 0;
    private int mCountInFirstLine = 1;
    private int mRadixX = 0;

    public ItemDecoration(int spanCount, int space) {
        mSpace = space;
        mSpanCount = spanCount;
        // Integer share of the space per column, so spanCount must be at least 1; for example,
        // space 30 over 3 spans gives 10.
        mRadixX = mSpace / mSpanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int spanSize = 1;
        int spanIndex = 0;
        int position = parent.getChildAdapterPosition(view);
        // The row-start test uses the adapter position modulo spanCount, not the span index, so it
        // marks row starts exactly only when every item spans one column.
        int listIndex = position % mSpanCount;
        if (params instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams gridLayoutParams = (GridLayoutManager.LayoutParams) params;
            spanSize = gridLayoutParams.getSpanSize();
            spanIndex = gridLayoutParams.getSpanIndex();
            // count the items placed in the first line
            if (spanIndex == 0 && mSpanCount > 1 && position == 0) {
                // Starting at position 0, counts items until the span lookup reports index 0 again
                // or the last item is reached; for example, span sizes 2,1,1 in 3 spans stop at
                // position 2 with count 2.
                int count = 0;
                int nextSpanIndex;
                do {
                    ++count;
                    if (position < state.getItemCount() - 1) {
                        nextSpanIndex = ((GridLayoutManager) parent.getLayoutManager())
                                .getSpanSizeLookup().getSpanIndex(++position, mSpanCount);
                    } else {
                        nextSpanIndex = 0;
                    }
                } while (nextSpanIndex != 0);
                mCountInFirstLine = count;
            }
        }
        // Out-of-range span data returns early, leaving outRect untouched, so the item gets no
        // offsets.
        if (spanSize < 1 ||
                spanIndex < 0 ||
                spanSize > mSpanCount
                ) {
            return;
        }
        // With space 30 and 3 spans (radix 10), span 0 gets left 30 and right 10, span 1 gets
        // 20/20, and span 2 gets 10/30; an item spanning two columns from index 0 gets right
        // 10+10*1=20.
        outRect.left = mSpace - mRadixX * spanIndex;
        outRect.right = mRadixX + mRadixX * (spanIndex + spanSize - 1);
        // Only positions whose modulo is zero get a top inset; every item gets the bottom inset,
        // so space 40 yields 10.
        if (listIndex == 0) {
            outRect.top = mSpace - 30;
        }
        outRect.bottom = mSpace - 30;
    }
}
