/*
 * Drives a ProgressBar through a load: setProgress animates the bar from its current value to each
 * new one, and the first value of 100 or more starts a fade that hides the bar. When the fade
 * ends, its listener resets the bar to 0, hides it and clears the loading flag. show() must be
 * called before the next load, because the fade leaves the bar invisible and fully transparent.
 * release() drops the list, view and handler references, but the bar reference stays, so
 * setProgress still works afterwards.
 */
package com.cyrotec.TravelTicketing.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * add animator for progress bar
 */
public class ProgressController {
    private ProgressBar progressBar;
    private int currentProgress = 0;
    private int targetProgress = 0;
    private int startProgress = 0;
    private int maxProgress = 0;
    private int threshold = 10;
    private int step = 3;
    private boolean loading = false;
    private View view;
    private int pendingStart = 0;
    private int pendingEnd = 0;

    private Handler handler;
    private List<Integer> pendingProgressList = new ArrayList<Integer>();
    private List<Integer> pendingAlphaList = new ArrayList<Integer>();

    public ProgressController(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
    /**
     * smooth transition
     */
    private void animateProgress(int target, int start) {
        // Each call starts its own 300 ms animator from start to target and does not cancel
        // earlier ones.
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", start, target);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    private void fadeOut(final int startValue) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(progressBar, "alpha", 1f, 0f);
        alphaAnimator.setDuration(1500);
        alphaAnimator.setInterpolator(new DecelerateInterpolator());
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // While alpha falls from 1 to 0 over 1.5 s, the bar also fills from startValue
                // toward 100; for example, startValue 60 at fraction 0.5 gives 60 + 40 * 0.5 = 80.
                float factor = animation.getAnimatedFraction();
                int endNumber = 100;
                int total = endNumber - startValue;
                progressBar.setProgress((int) (startValue + total * factor));
            }
        });
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs once the fade finishes: the bar goes back to 0 and is hidden, and the flag
                // is cleared so a later value of 100 or more can fade it again.
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
                loading = false;

            }
        });
        alphaAnimator.start();

    }

    public void release() {
        if (pendingProgressList != null) {
            pendingProgressList.clear();
            pendingProgressList = null;
        }
        if (pendingAlphaList != null) {
            pendingAlphaList.clear();
            pendingAlphaList = null;
        }
        view = null;

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public void setProgress(int progress) {
        int preProgress = progressBar.getProgress();
        // Because loading is set before the fade starts, values of 100 or more that arrive during
        // the fade take the else branch and only animate the progress.
        if (progress >= 100 && loading == false) {
            loading = true;
            progressBar.setProgress(progress);
            // Reads the value back instead of passing progress, since ProgressBar clamps to its
            // max; with max 100, setProgress(120) leaves 100, so the fade starts at 100 and the
            // fill step adds nothing.
            fadeOut(progressBar.getProgress());
        } else {
            //loading 标识防止累计alpha 动画
            animateProgress(progress, preProgress);
        }
    }

    public void show() {
        // Undoes what the fade's end listener left behind: GONE visibility and zero alpha.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setAlpha(1f);
    }
}
