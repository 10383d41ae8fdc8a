/*
 * Hosts BusinessInformationFragment inside the shared activity_base layout under a fixed centered
 * toolbar title. It supplies the layout id, the title and the fragment to BaseToolBarActivity
 * through the three overridden hook methods, and adds the fragment into R.id.container under the
 * tag BusinessInformationFrag.
 */
package com.cyrotec.TravelTicketing.modules.businessInformation.view;

import android.os.Bundle;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.utils.FragmentHelper;
import com.cyrotec.TravelTicketing.base.activity.BaseToolBarActivity;

public class BusinessInformationActivity extends BaseToolBarActivity {


    @Override
    public int getLayoutResId() {
        return R.layout.activity_base;
    }

    @Override
    public void initData() {
        titleCenter.setText("商户信息");
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        FragmentHelper.addFragment(mFragmentManager, new BusinessInformationFragment(),
                R.id.container, "BusinessInformationFrag");
    }

}
