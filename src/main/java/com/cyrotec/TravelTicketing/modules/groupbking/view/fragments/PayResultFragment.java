/*
 * Shows the pay result layout and sets the container's toolbar title to the R.string.pay_error
 * text.
 */
package com.cyrotec.TravelTicketing.modules.groupbking.view.fragments;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.fragment.BaseFragment;
import com.cyrotec.TravelTicketing.modules.groupbking.view.GBookContainerActivity;

public class PayResultFragment extends BaseFragment implements GBookContainerActivity.ToolbarConfigurable {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_pay_result;
    }

    @Override
    public void onLogicPresenter() {

    }

    @Override
    public void configureToolbar(Toolbar toolbar,TextView tvTitle, TextView tvSubTitle) {
        // Only the title is set; the toolbar and subtitle are left untouched.
        tvTitle.setText(R.string.pay_error);

    }
}
