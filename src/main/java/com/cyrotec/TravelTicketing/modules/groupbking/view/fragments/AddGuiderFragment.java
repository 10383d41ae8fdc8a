/*
 * Supplies the add-guider screen hosted in GBookContainerActivity: its layout and its center
 * toolbar title, with no further logic.
 */
package com.cyrotec.TravelTicketing.modules.groupbking.view.fragments;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.fragment.BaseFragment;
import com.cyrotec.TravelTicketing.modules.groupbking.view.GBookContainerActivity;

public class AddGuiderFragment extends BaseFragment implements GBookContainerActivity.ToolbarConfigurable {
    @Override
    public void configureToolbar(Toolbar toolbar, TextView titleCenter, TextView titleRight) {
        titleCenter.setText(R.string.title_add_guider);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_add_guider;
    }

    /**
     * Empty, so the screen has no behaviour beyond its inflated layout.
     */
    @Override
    public void onLogicPresenter() {

    }
}
