/*
 * Hosts a single fragment, named by the "fragment" intent extra, in R.id.container. When the extra
 * is missing or empty, it hosts DateFilterFragment. On every start it hands the toolbar and its
 * centre and right titles to the fragment through ToolbarConfigurer, then runs initToolbar.
 */
package com.cyrotec.TravelTicketing.modules.order.views;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.activity.BaseToolBarActivity;
import com.cyrotec.TravelTicketing.modules.order.views.fragments.DateFilterFragment;

public class OrderContainerActivity extends BaseToolBarActivity {

    Fragment     contentFragment;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_base;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {

        String fragment = getIntent().getStringExtra("fragment");

        // The name must be a Fragment class with a public no-argument constructor, or instantiate
        // fails.
        contentFragment =
                Fragment.instantiate(OrderContainerActivity.this,TextUtils.isEmpty(fragment)?
                        DateFilterFragment.class.getName():fragment);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container,contentFragment)
                .commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((ToolbarConfigurer) contentFragment).configureToolbar(toolbar,titleCenter,titleRight);
        initToolbar();
    }

    /**
     * This is the contract a hosted fragment implements to set up the toolbar and its two title
     * views.
     */
    public interface ToolbarConfigurer{
        void configureToolbar(Toolbar toolbar, TextView titleCenter, TextView titleRight);
    }
}
