package com.cyrotec.TravelTicketing.base.activity;

import android.graphics.Color;

import com.cyrotec.TravelTicketing.R;

/**
 * Toolbar screen on activity_base whose toolbar is transparent; subclasses only add their
 * fragment.
 */
public abstract class BaseTransPToolbarActivity extends BaseToolBarActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_base;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setBackgroundColor(Color.TRANSPARENT);
    }
}
