package com.cyrotec.TravelTicketing.base.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.TravelTicketing.R;

/**
 * Screen with the shared toolbar of activity_base: a centred title, an optional right text or
 * image, and a back arrow that closes the screen. Subclasses set the texts in initData.
 */
public abstract class BaseToolBarActivity extends BaseComActivity {

    protected Toolbar toolbar;
    protected TextView titleCenter;
    protected TextView titleRight;
    protected ImageView imageRight;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        toolbar = findViewById(R.id.toolbar);
        titleCenter = findViewById(R.id.title_center);
        titleRight = findViewById(R.id.title_right);
        imageRight = findViewById(R.id.image_right);
    }

    /**
     * Leaves the title texts alone: container activities call this again after their fragment
     * has set them.
     */
    @Override
    protected void initToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setImageRight(int resId) {
        imageRight.setImageResource(resId);
        imageRight.setVisibility(View.VISIBLE);
    }
}
