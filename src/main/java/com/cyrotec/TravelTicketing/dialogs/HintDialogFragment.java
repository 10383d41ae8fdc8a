/*
 * Confirmation-style dialog with a title, an HTML-formatted message, a tappable privacy text and
 * two buttons that both only dismiss. Callers configure it through Builder, which copies its
 * title, message, context and privacy listener onto a new fragment via setters. onCreateDialog
 * inflates the layout with that context. onDismiss forwards the dismissal to the activity or
 * parent fragment, whichever implements OnDismissListener.
 */
package com.cyrotec.TravelTicketing.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.cyrotec.TravelTicketing.R;

/**
 * All state lives in instance fields set through the Builder. Nothing is written to the arguments
 * Bundle; title and message are kept in the saved state, so a dialog the system recreates shows
 * them again.
 */
public class HintDialogFragment extends DialogFragment {
    private String title, message;
    private Context context;
    private View.OnClickListener clickListener;
    public void setContext(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Each build call creates a new fragment that shares the same context and listener objects.
     */
    public static class Builder {
        private String title, message;
        private Context context;
        private View.OnClickListener listener;


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * This listener is attached to the privacy text, not to either button.
         */
        public Builder setPrivacyClickListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public HintDialogFragment build() {
            HintDialogFragment hintDialogFragment = new HintDialogFragment();
            hintDialogFragment.setMessage(this.message);
            hintDialogFragment.setContext(this.context);
            hintDialogFragment.setTitle(this.title);
            hintDialogFragment.setClickListener(listener);
            return hintDialogFragment;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the Builder's context; a dialog the system recreates has no Builder and takes its
        // activity instead.
        if (savedInstanceState != null) {
            context = getActivity();
            title = savedInstanceState.getString("title");
            message = savedInstanceState.getString("message");
        }
        // The context must be non-null here, coming either from the Builder or, after recreation,
        // from the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_FullScreen);
        View customView = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
        TextView titleTv = customView.findViewById(R.id.title);
        TextView privacyTv = customView.findViewById(R.id.privacy_tv);
        TextView tvMessage = customView.findViewById(R.id.message);
        Button confirmBtn = customView.findViewById(R.id.btn_confirm);
        Button cancelBtn = customView.findViewById(R.id.btn_cancel);
        titleTv.setText(title);
        // A null message becomes an empty string before HTML parsing, and markup in the message is
        // rendered as styled text.
        tvMessage.setText(Html.fromHtml(message == null ? "" : message));
        // Both buttons share one listener that only dismisses, so neither tells the caller which
        // button was pressed.
        cancelBtn.setOnClickListener(dismissListener);
        confirmBtn.setOnClickListener(dismissListener);
        privacyTv.setOnClickListener(clickListener);


        builder.setView(customView);
        return builder.create();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The activity is checked first; if both the activity and the parent fragment implement
        // the interface, only the activity is told.
        if (getActivity() instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener)getActivity()).onDismiss(dialog);
        } else if (getParentFragment() instanceof DialogInterface.OnDismissListener){
            ((DialogInterface.OnDismissListener)getParentFragment()).onDismiss(dialog);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreateDialog.
        outState.putString("title", title);
        outState.putString("message", message);
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        p.x = 0;
        p.y = 0;
        // For example, a 720-pixel-wide display gives a width of 576.
        p.width = (int) (d.getWidth() * 0.80);
        window.setAttributes(p);
    }

    /**
     * Initialised with the instance, so it exists before onCreateDialog attaches it.
     */
    private View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
