/*
 * Hosts one fragment chosen by class name from the launching Intent's "fragment" extra, and falls
 * back to GroupBookingFragment when the extra is absent or empty. initFragment creates that
 * fragment and installs it in R.id.container. onStart then lets the fragment set up the inherited
 * toolbar and title views before initToolbar runs.
 */
package com.cyrotec.TravelTicketing.modules.groupbking.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.activity.BaseToolBarActivity;
import com.cyrotec.TravelTicketing.modules.groupbking.view.fragments.GroupBookingFragment;

public class GBookContainerActivity extends BaseToolBarActivity {
    Fragment currentFragment;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_base;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        String fragmentName = getIntent().getStringExtra("fragment");
        // Fragment.instantiate needs the named class to have a public no-argument constructor.
        currentFragment = Fragment.instantiate(this, TextUtils.isEmpty(fragmentName) ? GroupBookingFragment.class.getName() : fragmentName);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((ToolbarConfigurable)currentFragment).configureToolbar(toolbar, titleCenter, titleRight);
        initToolbar();
    }

    public interface ToolbarConfigurable {
        void configureToolbar(Toolbar toolbar, TextView titleCenter, TextView titleRight);
    }
}
