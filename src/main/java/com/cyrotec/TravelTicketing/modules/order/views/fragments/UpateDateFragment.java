/*
 * Shows the fragment_update_date layout inside OrderContainerActivity and sets that activity's
 * toolbar title. Its start and presenter hooks add nothing beyond the base class.
 */
package com.cyrotec.TravelTicketing.modules.order.views.fragments;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.fragment.BaseFragment;
import com.cyrotec.TravelTicketing.modules.order.views.OrderContainerActivity;

public class UpateDateFragment extends BaseFragment implements OrderContainerActivity.ToolbarConfigurer {

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onLogicPresenter() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_update_date;
    }

    @Override
    public void configureToolbar(Toolbar mToolbar, TextView mToolbarTitle, TextView mToolbarSubTitle) {
        mToolbarTitle.setText(R.string.update_enter_date);
    }
}
