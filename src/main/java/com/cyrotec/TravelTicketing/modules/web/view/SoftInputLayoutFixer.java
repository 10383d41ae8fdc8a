/*
 * Resizes an activity's content view so that it stays inside the area left visible when the soft
 * keyboard opens. The constructor takes the first child of the android.R.id.content frame and its
 * layout params, then adds a global layout listener to that child. After each layout pass, the
 * listener compares the window's visible display height with the last height it handled. When the
 * height has changed, it sets the child's height through setContentHeight, either to the visible
 * area or back to MATCH_PARENT. assistActivity must run after the activity has a content view,
 * because the constructor reads child 0.
 */
package com.cyrotec.TravelTicketing.modules.web.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 根据软键盘弹出后的可见区域调整Activity内容布局的高度
 */
public class SoftInputLayoutFixer {

    private View contentView;

    /**
     * Read once in the constructor and added to the keyboard-open height on KitKat and later.
     */
    private int statusBarHeight = 0;
    /**
     * The last visible height that was handled; it starts at 0, so the first layout with a nonzero
     * visible height always goes through the resize branch.
     */
    private int visibleHeight = 0;
    private int savedHeight = 0;
    private FrameLayout.LayoutParams contentLayoutParams;
    /**
     * @param activity 需要被处理的Activity
     */
    public static void assistActivity(Activity activity) {
        new SoftInputLayoutFixer(activity);
    }

    private SoftInputLayoutFixer(final Activity activity) {
        statusBarHeight = getStatusBarHeight(activity);
        final FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int screenHeight = content.getRootView().getHeight();
                int rootViewHeight = content.getHeight();
                int visibleHeight = getVisibleHeight();

                if (visibleHeight != SoftInputLayoutFixer.this.visibleHeight) {
                    // Example: a content height of 1920 and a visible height of 1100 give an
                    // offset of 820. That is above 1920/4 = 480, so the keyboard counts as open
                    // and the height becomes 1100, plus the status bar height on KitKat and later.
                    // An offset of 0 restores MATCH_PARENT.
                    int offset = rootViewHeight - visibleHeight;
                    SoftInputLayoutFixer.this.visibleHeight = visibleHeight;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode()) {
                        //处于多Window模式下，因为处于非堆栈数量的接口无法判断，故检测偏移量只要超过规定值就修改
                        if (offset > 0) {
                            setContentHeight(rootViewHeight - offset);
                        } else {
                            setContentHeight(FrameLayout.LayoutParams.MATCH_PARENT);
                        }
                    } else {
                        //偏移量超过内容高度的四分之一时视为键盘弹出
                        if (offset > (rootViewHeight / 4)) {
                            setContentHeight(rootViewHeight - offset + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? statusBarHeight : 0));
                        } else {
                            setContentHeight(FrameLayout.LayoutParams.MATCH_PARENT);
                        }
                    }
                }
            }
        });
    }

    /**
     * The visible display frame shrinks at the bottom when the soft keyboard covers part of the
     * window.
     */
    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    private int getSystemDimension(Context context, String dimensionName) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier(dimensionName, "dimen", "android");
        result = context.getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    private int getStatusBarHeight(Activity activity) {
        return getSystemDimension(activity, "status_bar_height");
    }

    /**
     * Returning early on an unchanged height avoids a needless requestLayout and the extra layout
     * pass that would fire the listener again.
     */
    private void setContentHeight(int height) {
        if (contentLayoutParams.height == height) {
            return;
        }
        contentLayoutParams.height = height;
        contentView.requestLayout();
    }

}
