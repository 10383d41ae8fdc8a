/*
 * Supplies the hooks a toolbar base activity uses for free-travel booking: the shared
 * activity_base layout, a centered title, and a FreeTravelFragment added into R.id.container under
 * the tag "FreeTravelFragment".
 */
package com.cyrotec.TravelTicketing.modules.freeTravel.view;

import android.os.Bundle;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.utils.FragmentHelper;
import com.cyrotec.TravelTicketing.base.activity.BaseToolBarActivity;

/**
 * 自由行预订
 *
 */
public class FreeTravelActivity extends BaseToolBarActivity {

    @Override
    public void initData() {
        titleCenter.setText("自由行预订");
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        FragmentHelper.addFragment(mFragmentManager, new FreeTravelFragment(), R.id.container, "FreeTravelFragment");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_base;
    }

}
