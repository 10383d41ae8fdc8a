/*
 * Bottom sheet that lists items in a vertical RecyclerView and has a cancel button; the caller
 * supplies the adapter through setAdapter.
 */
package com.cyrotec.TravelTicketing.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotec.TravelTicketing.R;

public class ListBSheetDialog extends BottomSheetDialog {
    @BindView(R.id.recycler_list_view)
    RecyclerView mRecyclerView;

    public ListBSheetDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.bottom_sheet_dialog_list);
        // Clears the background of the support library's bottom sheet container so the layout's
        // own background shows.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        // Must follow setContentView and precede any use of mRecyclerView, which is assigned by
        // this binding.
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    @OnClick(R.id.cancel_btn)
    public void cancel() {
        super.cancel();
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }
}
