/*
 * Hosts the feedback form screen: it sets the toolbar titles, places a FeedbackFragment in the
 * container under that fragment's tag, and opens the feedback history screen when the right-hand
 * toolbar title is tapped.
 */
package com.cyrotec.TravelTicketing.modules.feedback.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.utils.FragmentHelper;
import com.cyrotec.TravelTicketing.base.activity.BaseToolBarActivity;

public class FeedbackActivity extends BaseToolBarActivity implements View.OnClickListener {
    private String activityTag = "FeedbackActivity";
    @Override
    public int getLayoutResId() {
        return R.layout.activity_base;
    }

    @Override
    public void initData() {
        titleCenter.setText("意见反馈");
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("反馈记录");
        titleRight.setOnClickListener(this);
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        FeedbackFragment feedbackFragment = new FeedbackFragment();
        FragmentHelper.addFragment(mFragmentManager,feedbackFragment,R.id.container,FeedbackFragment.fragmentTag);
    }

    @Override
    public void onClick(View v) {
        // Only titleRight is given this listener here, so the clicked view is not checked.
        startActivity(new Intent(this,FeedbackListActivity.class));
    }
}
