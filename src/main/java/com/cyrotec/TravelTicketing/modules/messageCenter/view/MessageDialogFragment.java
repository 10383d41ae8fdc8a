/*
 * Builds an AlertDialog list of three message kinds under a filter title; a tap closes it through
 * DialogFragment.dismiss, which also removes the fragment.
 */
package com.cyrotec.TravelTicketing.modules.messageCenter.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Message filter opened from the message center's filter icon: lists the message kinds; picking
 * one closes the dialog.
 */
public class MessageDialogFragment extends DialogFragment {

    /**
     * The framework uses this empty public constructor to recreate the fragment after a
     * configuration change or process restart.
     */
    public MessageDialogFragment() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] choices = {"全部消息", "订单消息", "反馈消息"};
        return new AlertDialog.Builder(getActivity())
                .setTitle("筛选")
                .setItems(choices, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                    }
                })
                .create();
    }
}
