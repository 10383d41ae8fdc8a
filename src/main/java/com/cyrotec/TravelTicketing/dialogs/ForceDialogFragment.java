/*
 * Shows a modal dialog with a title, a message and one confirm button, built from strings passed
 * through newInstance's arguments. The host context must implement OnContentListener; onAttach
 * stores it and throws otherwise. onCreate copies the arguments into fields before onCreateDialog
 * reads them. Neither the back key nor outside touches close the dialog, and the confirm tap does
 * not dismiss it either; it only notifies the listener. onResume sets the window to 80 percent of
 * the display width.
 */
package com.cyrotec.TravelTicketing.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.cyrotec.TravelTicketing.R;

public class ForceDialogFragment extends DialogFragment {

    public static final String TAG = "ForceDialogFragment";

    private String content;
    private String title;
    private String rightButtonText;

    public static ForceDialogFragment newInstance(String title, String content, String rightBT) {
        ForceDialogFragment fragment = new ForceDialogFragment();
        Bundle args = new Bundle();
        // The arguments Bundle is kept by the fragment framework, so the three strings are still
        // available when the system recreates the fragment.
        args.putString("content", content);
        args.putString("title", title);
        args.putString("right_btn_txt", rightBT);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof OnContentListener) {
            listener = (OnContentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnContentListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields stay null and the views show empty text.
        if(getArguments() != null) {
            content = getArguments().getString("content");
            title = getArguments().getString("title");
            rightButtonText = getArguments().getString("right_btn_txt");
        }
    }

    private OnContentListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_app_down, null);
        TextView titleText = view.findViewById(R.id.title_name);
        TextView contentText = view.findViewById(R.id.text_context);
        Button confirmButton = view.findViewById(R.id.btn_ok);
        titleText.setText(title);
        contentText.setText(content);
        confirmButton.setText(rightButtonText);


        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only forwards the tap; closing the dialog or leaving the screen is left to the
                // host.
                listener.onConfirm();
            }
        });
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_FullScreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Returns true for both the down and the up back event, so the system never
                // cancels the dialog this way.
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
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
        // A 1080-pixel-wide display gives a width of 864.
        p.width = (int) (d.getWidth() * 0.80);
        window.setAttributes(p);
    }

    public interface OnContentListener{
        void onConfirm();
    }
}
