/*
 * Supplies the edit-driver screen that DriverInfoFragment opens through GBookContainerActivity:
 * its layout and its center toolbar title, with no other behaviour.
 */
package com.cyrotec.TravelTicketing.modules.groupbking.view.fragments;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.fragment.BaseFragment;
import com.cyrotec.TravelTicketing.modules.groupbking.view.GBookContainerActivity;

public class EditDriverInfoFragment extends BaseFragment implements GBookContainerActivity.ToolbarConfigurable{
    @Override
    public void configureToolbar(Toolbar toolbar, TextView titleCenter, TextView titleRight) {
        titleCenter.setText(R.string.title_edit_driver_info);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_edit_driver_info;
    }

    @Override
    public void onLogicPresenter() {

    }
}
