/*
 * Hosts the add or edit guide form. initData reads "sub_mode" and "guide_mode" from the launching
 * intent, picks the toolbar title and builds the fragment with those values. initFragment then
 * places that fragment in the shared container layout.
 */
package com.cyrotec.TravelTicketing.modules.guide.view;

import android.content.Intent;
import android.os.Bundle;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.utils.FragmentHelper;
import com.cyrotec.TravelTicketing.base.activity.BaseToolBarActivity;
import com.cyrotec.TravelTicketing.entities.GuideEntity;

public class AddOrEditGuideActivity extends BaseToolBarActivity {
    private AddOrEditGuideFragment fragment;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_base;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String subMode = intent.getStringExtra("sub_mode");
        String guideMode = intent.getStringExtra("guide_mode");
        // Any sub_mode other than "sub_add", null included, takes the edit branch, so callers
        // using another mode must also put a Bundle under "bean" with a guide under "guide".
        if ("sub_add".equals(subMode)) {
            // Any guide_mode other than "guide", null included, gets the second title.
            titleCenter.setText("guide".equals(guideMode) ? "添加导游信息" : "添加司陪信息");
            fragment = AddOrEditGuideFragment.newInstance(subMode, guideMode, null);
        } else {
            GuideEntity guide = intent.getBundleExtra("bean").getParcelable("guide");
            fragment = AddOrEditGuideFragment.newInstance(subMode, guideMode, guide);
            titleCenter.setText("guide".equals(guideMode) ? "编辑导游信息" : "编辑司陪信息");
        }
    }

    /**
     * The fragment is created in initData, so this relies on initData having run first.
     */
    @Override
    public void initFragment(Bundle savedInstanceState) {
        FragmentHelper.addFragment(mFragmentManager, fragment, R.id.container, "AddOrEditGuideFragment");

    }

}
