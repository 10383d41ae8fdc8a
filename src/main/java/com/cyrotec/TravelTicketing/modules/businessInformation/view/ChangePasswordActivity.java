/*
 * Hosts ChangePasswordFragment inside the shared activity_base layout under a fixed centered
 * toolbar title. It supplies the layout id, the title and the fragment to BaseToolBarActivity
 * through the overridden hooks, and adds the fragment into R.id.container under the tag
 * ChangePasswordFragment.
 */
package com.cyrotec.TravelTicketing.modules.businessInformation.view;

import android.os.Bundle;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.utils.FragmentHelper;
import com.cyrotec.TravelTicketing.base.activity.BaseToolBarActivity;

public class ChangePasswordActivity extends BaseToolBarActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_base;
    }

    @Override
    public void initData() {
        titleCenter.setText("修改密码");
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {

        FragmentHelper.addFragment(mFragmentManager, new ChangePasswordFragment(),
                R.id.container, "ChangePasswordFragment");
    }

}
