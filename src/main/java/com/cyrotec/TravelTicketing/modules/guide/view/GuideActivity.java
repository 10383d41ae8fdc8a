/*
 * Screen listing guides for one guide_mode. initData sets the title, builds the list fragment for
 * that mode and turns the right toolbar text into an add button. initFragment shows the list.
 * onClick opens the add form.
 */
package com.cyrotec.TravelTicketing.modules.guide.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.utils.FragmentHelper;
import com.cyrotec.TravelTicketing.base.activity.BaseToolBarActivity;

public class GuideActivity extends BaseToolBarActivity implements View.OnClickListener {
    private GuideInfoFragment infoFragment;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_base;
    }

    @Override
    public void initData() {
        String guideMode = getIntent().getStringExtra("guide_mode");
        // Any guide_mode other than "guide", null included, gets the second title. The same raw
        // value is passed on to the fragment.
        titleCenter.setText("guide".equals(guideMode) ? "导游信息" : "司陪信息");
        infoFragment = GuideInfoFragment.newInstance(guideMode);
        titleRight.setText("新增");
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setOnClickListener(this);

    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        FragmentHelper.addFragment(mFragmentManager, infoFragment, R.id.container, "GuideInfoFragment");

    }

    /**
     * Only titleRight has this activity as its listener. The incoming guide_mode is forwarded
     * unchanged. sub_mode "sub_add" means the add screen needs no "bean" extra.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, AddOrEditGuideActivity.class);
        intent.putExtra("guide_mode",getIntent().getStringExtra("guide_mode"));
        intent.putExtra("sub_mode","sub_add");
        startActivity(intent);


    }
}
