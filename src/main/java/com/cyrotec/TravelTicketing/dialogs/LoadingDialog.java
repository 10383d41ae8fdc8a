/*
 * Small loading dialog with a spinning progress indicator, a title and a message. onCreate sizes
 * the window from the display width, inflates the layout, binds the views, swaps in the indicator
 * drawable and hides the system bars. onStart then copies the stored strings into the views, so
 * setMessage takes effect on the next start.
 */
package com.cyrotec.TravelTicketing.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrotec.TravelTicketing.R;

/**
 * <p>loading dialog
 */
public class LoadingDialog extends Dialog {

    private ProgressBar loadingProgress;
    private TextView titleView, contentView;

    private String title, message;

    public LoadingDialog(Context context) {
        super(context, R.style.progress_dialog);
    }

    private void bindViews() {
        loadingProgress = findViewById(R.id.loading_progress);
        titleView = findViewById(R.id.title);
        contentView = findViewById(R.id.content);
    }

    private void initProgressDrawable() {
        // Uses contentView only to reach Resources, so bindViews must run first.
        loadingProgress.setIndeterminateDrawable(contentView.getResources().getDrawable(R.drawable.progress_bar));
    }

    public void hideSystemUi() {
        // API levels 12 to 18 pass View.GONE as the visibility. Level 19 and above hide the
        // navigation and status bars in sticky immersive mode. Level 11 and below are left
        // unchanged.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width is 0.618 of the display and height is 0.618 of that; for example, 1080 gives 667
        // by 412.
        int dialogWidth = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth()* 0.618f);
        int dialogHeight = (int) (dialogWidth * 0.618f);
        layoutParams.width = dialogWidth;
        layoutParams.height = dialogHeight;
        getWindow().setAttributes(layoutParams);
        setContentView(R.layout.progress_dialog_layout);
        bindViews();
        initProgressDrawable();
        hideSystemUi();
    }

    @Override
    protected void onStart() {
        super.onStart();
        contentView.setText(message);
        titleView.setText(title);
    }
}
