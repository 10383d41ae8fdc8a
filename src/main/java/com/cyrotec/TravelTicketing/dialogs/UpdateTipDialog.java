/*
 * Update prompt showing a version label, a list of change notes, cancel and confirm buttons, and a
 * progress bar that can replace the buttons. Setters called before show only store their values;
 * onCreate lays out the window, binds the views, builds the adapter, then applies the stored
 * items, version, listeners and force flag. The list height is recalculated on every layout pass
 * so that at most four rows are visible. The progress methods touch views directly, so the dialog
 * must be created before they are called.
 */
package com.cyrotec.TravelTicketing.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotec.TravelTicketing.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UpdateTipDialog extends AlertDialog {

  /**
   * Maximum number of rows the list height is sized for.
   */
  private static final int LIST_HEIGHT_COUNT = 4;
  private RecyclerView recyclerView;
  private Button cancelButton;
  private Button confirmButton;
  private TextView versionText;
  private ProgressBar progressBar;
  private LinearLayout buttonLayout;
  BaseQuickAdapter<String, BaseViewHolder> adapter;
  String versionName = "";
  private boolean forceUpdate = false;
  private Context context;

  /**
   * The dialog's own copy of the notes; its size sets the row count used for the list height.
   */
  List<String> items;
  View.OnClickListener confirmListener, cancelListener;


  public UpdateTipDialog(@NonNull Context context, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
    super(context, R.style.update_tip_dialog);
    this.context = context;
    items = new ArrayList<>();
    this.confirmListener = confirmListener;
    this.cancelListener = cancelListener;
  }

  private void bindViews() {
    recyclerView = findViewById(R.id.recycler_view);
    cancelButton = findViewById(R.id.cancel_btn);
    confirmButton = findViewById(R.id.confirm_btn);
    buttonLayout = findViewById(R.id.btn_layout);
    versionText = findViewById(R.id.version_name);
    progressBar = findViewById(R.id.progress_bar);
  }

  private void applyWindowLayout(){
    Window window = getWindow();
    Display d = window.getWindowManager().getDefaultDisplay();
    WindowManager.LayoutParams p = window.getAttributes();
    window.setGravity(Gravity.CENTER_VERTICAL);
    // On a 1080-pixel display this gives an x offset of 27 and a width of 918.
    p.x = (int) (0.025 * d.getWidth());
    p.y = 0;
    p.width = (int) (0.85 * d.getWidth());
    window.setAttributes(p);
  }

  public void showProgress() {
    progressBar.setVisibility(View.VISIBLE);
    // Hides the whole button row while the progress bar is shown.
    buttonLayout.setVisibility(View.GONE);
  }

  public void setProgressMax(int max) {
    if(progressBar.getMax() != max) {
      progressBar.setMax(max);
    }
  }

  public void setVersionName(String name) {
    this.versionName = name;
    // Before onCreate, versionText is null, so the name is only stored and onCreate writes it.
    if (versionText != null) {
      versionText.setText(String.format(Locale.US, "V %s", versionName));
    }
  }

  /**
   * Copies the entries into the dialog's own list. If the adapter already exists, its data is also
   * cleared and refilled.
   */
  public void setItems(List<String> items) {
    this.items.clear();
    this.items.addAll(items);
    if (adapter != null) {
      adapter.getData().clear();
      adapter.addData(this.items);
    }
  }

  public void setForceUpdate(boolean forceUpdate) {
    this.forceUpdate = forceUpdate;
  }

  public void setProgress(int progress) {
    progressBar.setProgress(progress);
  }

  @Override
  public void onBackPressed() {
    // While forced, back presses are swallowed and the dialog stays.
    if (forceUpdate) {
      return;
    }
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Window attributes are applied before the content view is set.
    applyWindowLayout();
    setContentView(R.layout.dialog_update_tip);
    bindViews();
    adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_update_info) {

      @Override
      protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.content, item);
      }
    };
    recyclerView.setLayoutManager(new LinearLayoutManager(context) {
      @Override
      public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);

        // Runs after the normal layout, so the children have been measured.
        int itemCount = getChildCount();
        // 取第一项的高度
        int firstItemHeight = itemCount > 0 ? getChildAt(0).getMeasuredHeight() : 0;
        int smallestItemHeight = firstItemHeight;

        // 取最小的项
        for (int i = 0; i < itemCount; i++) {
          int itemHeight = getChildAt(i).getMeasuredHeight();
          if (smallestItemHeight > itemHeight) {
            smallestItemHeight = itemHeight;
          }
        }

        ViewGroup.LayoutParams rv_params = recyclerView.getLayoutParams();
        // 前4条最小高度累加
        rv_params.height = smallestItemHeight * (items.size() < LIST_HEIGHT_COUNT ? items.size() : LIST_HEIGHT_COUNT);
        recyclerView.setLayoutParams(rv_params);
      }
    });
    recyclerView.setAdapter(adapter);

    adapter.addData(items);
    cancelButton.setOnClickListener(cancelListener);
    // The cancel listener is set even when null; without a confirm listener, the confirm button
    // gets no listener.
    if (confirmListener != null) {
      confirmButton.setOnClickListener(confirmListener);
    }
    versionText.setText(String.format(Locale.US, "V %s", versionName));
    // The flag is read here only once, so calling setForceUpdate after creation still blocks back
    // presses but leaves the cancel button visible.
    if (forceUpdate) {
      cancelButton.setVisibility(View.GONE);
    }
  }


}
