/*
 * Wraps an activity's content so that a horizontal drag starting near the left edge slides the
 * content right, and releasing it past half its width finishes the activity. SwipeBinder.attach
 * moves the decor view's first child into a new SwipeFinishLayout and sets the static edgeWidth.
 * Touch handling then sends edge drags to a ViewDragHelper, whose callback clamps the motion, dims
 * the background, and on release settles the view either back at 0 or off-screen to the right.
 * computeScroll keeps the settle moving frame by frame, and when the helper returns to idle the
 * activity is finished.
 */
package com.cyrotec.TravelTicketing.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.ViewDragHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

/**
 * 包裹在视图外面实现效果
 */

public class SwipeFinishLayout extends FrameLayout {
	final private String tag = "SwipeFinishLayout";

	/**
	 * Static so that attach can set it; it is shared by every instance and stays 0 until attach
	 * runs.
	 */
	static int edgeWidth;

	ViewDragHelper dragHelper = null;
	final float sensitivity = 1f;
	//第一个可见的可滚动子视图
	View scrollableChild;
	boolean finishing = false;
	Activity activity = null;
	/**
	 * Background alpha out of 255 when the content is at rest; it shrinks as the content slides
	 * away.
	 */
	private int maxAlpha = 200;
	View draggedView = null;
	float downX = 0;
	float downY = 0;

    public SwipeFinishLayout(@NonNull Context context) {
        this(context,null);
    }

    public SwipeFinishLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SwipeFinishLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
		dragHelper = ViewDragHelper.create(this,sensitivity,new DragCallback());
		// The context must be an Activity, or this cast throws ClassCastException; the callback
		// later calls finish on it.
		activity = (Activity)context;
		init();
    }
	private void init(){

	}
	@Override
	public void computeScroll() {
		// A true result means the settle is still moving, and invalidate schedules the next
		// computeScroll, which drives the animation.
		if(dragHelper.continueSettling(true)){
			invalidate();
		}
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * 需要在OnTouchEvent之前处理滑动的逻辑
	 * @param ev
	 * @return
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(ev.getAction() == MotionEvent.ACTION_DOWN){
			downX = ev.getX();
			downY = ev.getY();
			//按下位置不在左侧边缘区域内时不拦截
			if(downX > edgeWidth){
				// A press outside the edge strip never reaches the drag helper, so the whole
				// gesture stays with the children.
				return super.onInterceptTouchEvent(ev);
			}
		}
		if(ev.getAction() == MotionEvent.ACTION_MOVE){
			float offsetX =  downX - ev.getX();
			float offsetY =  downY - ev.getY();
			// Vertical movement at least as large as horizontal is not intercepted, so vertical
			// scrolling inside the content keeps working.
			if(Math.abs(offsetX) > Math.abs(offsetY) == false){
				return super.onInterceptTouchEvent(ev);
			}
		}

		// A press inside the edge also reaches this line, so the helper records where the pointer
		// started before any move arrives.
		boolean result = dragHelper.shouldInterceptTouchEvent(ev);
		if( result == false){
			return  super.onInterceptTouchEvent(ev);
		}
		return result;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		scrollableChild = findScrollableChild(this);
		// This first child is the only view tryCaptureView lets the helper drag.
		draggedView = getChildAt(0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			downX = event.getX();
			downY = event.getY();
		}
		// downX comes from the latest press, so a gesture that began outside the edge strip gets
		// default handling for all of its events.
		if(downX > edgeWidth){
			return super.onTouchEvent(event);
		}
		if(event.getAction() == MotionEvent.ACTION_MOVE){
			float offsetX =  (downX - event.getX());
			float offsetY =  (downY - event.getY());
			if(Math.abs(offsetX) > Math.abs(offsetY) == false){
				return super.onTouchEvent(event);
			}
		}

		dragHelper.processTouchEvent(event);
		// Returning true claims the gesture, so its later events keep arriving here.
		return true;
	}
	static public boolean isScrollable(View view){
		if(view instanceof ScrollView ||
				view instanceof HorizontalScrollView ||
				view instanceof NestedScrollView ||
				view instanceof AbsListView ||
				view instanceof RecyclerView ||
				view instanceof ViewPager ||
				view instanceof WebView){
			return true;
		}
		return false;
	}
	/**
	 * 寻找可滚动的子视图,没有可滚动子视图时返回null,对于视图树，我们先序种序遍历
	 * @param root
	 * @return
	 */
	static public View findScrollableChild(ViewGroup root ){
		// Searches depth-first in child order and returns the first match; a child that is not
		// VISIBLE is skipped along with its whole subtree.
		for(int i = 0; i < root.getChildCount();i++){
			View child = root.getChildAt(i);
			if(child.getVisibility() != VISIBLE){
				continue;
			}
			if(isScrollable(child)){
				return child;
			}else if(child instanceof ViewGroup){
			//recursive find
				View find = findScrollableChild((ViewGroup) child);
				if(find != null){
					return find;
				}
			}
		}
		return null;
	}

	private class DragCallback  extends ViewDragHelper.Callback {
		private final String tag = "ViewDragCallBack";

		@Override
		public void onEdgeTouched(int edgeFlags, int pointerId) {
			super.onEdgeTouched(edgeFlags, pointerId);

		}

		@Override
		public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
			// The dimming fades out over the first half of the width; for example, width 1000 and
			// left 250 give factor 0.5 and alpha 100, and any left of 500 or more gives alpha 0.
			float factor = 1 - ((float)left * 2 / child.getWidth());
			float alpha = Math.max(factor,0);
			setBackgroundColor(Color.argb((int)(maxAlpha * alpha), 0,0,0));

			//we don't want our view move back
			if(left<=0){ left = 0;}
			return left;
		}

		@Override
		public int getViewHorizontalDragRange(@NonNull View child) {
			// A non-zero range lets the helper capture a horizontal drag once it passes touch
			// slop, while the vertical range of 0 rules out vertical drags.
			return getWidth();
		}

		@Override
		public int getViewVerticalDragRange(@NonNull View child) {
			return 0;
		}

		@Override
		public boolean tryCaptureView(@NonNull View child, int pointerId) {
			if(child == draggedView){
				return true;
			}else{
				return false;
			}
		}

		@Override
		public void onViewDragStateChanged(int state) {
			if(state == ViewDragHelper.STATE_IDLE && finishing){
				finishing = false;
				// The finish waits until the settle has ended. Passing 0,0 to
				// overridePendingTransition suppresses the exit animation, since the content is
				// already off-screen.
				activity.finish();
				activity.overridePendingTransition(0,0);
			}
			super.onViewDragStateChanged(state);
		}

		@Override
		public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
			invalidate();
		}

		@Override
		public void onViewReleased(@NonNull View child, float xvel, float yvel) {
			// For example, with width 1080, a release at left 600 is past 540, so the view settles
			// at 1080 and the activity finishes.
			if(child.getLeft() > child.getWidth() / 2){
                finishing = true;
				dragHelper.settleCapturedViewAt(child.getWidth(),0);
			}else{
				dragHelper.settleCapturedViewAt(0,0);
			}
			invalidate();
			super.onViewReleased(child, xvel, yvel);
		}
	}
	static public class SwipeBinder{
		/**
		 * 用于绑定activity和视图
		 */
		static public void attach(Activity activity){
				SwipeFinishLayout swipeLayout = new SwipeFinishLayout(activity);
				// A transparent window lets the activity underneath show through as the content
				// slides away.
				activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				activity.getWindow().getDecorView().setBackgroundDrawable(null);
				ViewGroup gp = (ViewGroup)activity.getWindow().getDecorView();

				View content=gp.getChildAt(0);
				//通过获取父窗口背景设置内部的视图背景
				TypedArray typedArray = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
				int background = typedArray.getResourceId(0, 0);
				typedArray.recycle();
				content.setBackgroundResource(background);
				gp.removeView(content);

				swipeLayout.addView(content);
				gp.addView(swipeLayout);

				// Ten percent of the display width; a 1080 px display gives a 108 px edge strip.
				edgeWidth = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.1f);
		}
	}
}
