/*
 * Full-screen dialog showing a progress bar and a percentage label. Its views are looked up in
 * onCreate, so setProgressMax and updateProgress work only once the dialog has been shown.
 */
package com.cyrotec.TravelTicketing.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrotec.TravelTicketing.R;

/**
 * <p>显示数据更新进度的对话框
 */
public class DownloadProgressDialog extends AlertDialog {

  private ProgressBar progressBar;
  private TextView progressText;


  public DownloadProgressDialog(Context context) {
    this(context, R.style.Dialog_FullScreen);
  }

  public DownloadProgressDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  private void bindViews() {
    progressBar = findViewById(R.id.progress_bar);
    progressText = findViewById(R.id.progress_tv);
  }

  public void setProgressMax(int max) {
    // Calls setMax only when the value differs.
    if (progressBar.getMax() != max) {
      progressBar.setMax(max);
    }
  }

  public void updateProgress(int progress, int max) {
    progressBar.setProgress(progress);
    // The percentage is computed in double and then truncated, so 37 of 200 gives 18.5, shown as
    // 18.
    String text = String.format("正在更新数据 (%s%%)", (int) (progress * 100.0 / max));
    progressText.setText(text);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Content must be set before bindViews, or findViewById finds no views.
    setContentView(R.layout.download_progress);

    bindViews();
  }

  @Override protected void onStart() {
    super.onStart();
    // Each time the dialog starts, its window is placed at the origin and stretched to the full
    // display size.
    Window window = getWindow();
    Display d = window.getWindowManager().getDefaultDisplay();
    WindowManager.LayoutParams p = window.getAttributes();
    p.x = 0;
    p.y = 0;
    p.width = d.getWidth();
    p.height = d.getHeight();
    window.setAttributes(p);
  }
}
