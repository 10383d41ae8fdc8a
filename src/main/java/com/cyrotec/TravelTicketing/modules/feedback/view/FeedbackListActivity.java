/*
 * Hosts the feedback history screen: it titles the toolbar and places a FeedbackListFragment in
 * the container under the tag FeedbackListFragment.
 */
package com.cyrotec.TravelTicketing.modules.feedback.view;

import android.os.Bundle;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.utils.FragmentHelper;
import com.cyrotec.TravelTicketing.base.activity.BaseToolBarActivity;

public class FeedbackListActivity extends BaseToolBarActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_base;
    }

    @Override
    public void initData() {
        // Unlike FeedbackActivity, no right-hand title action is set up here.
        titleCenter.setText("反馈记录");
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        FeedbackListFragment feedbackListFragment = new FeedbackListFragment();
        FragmentHelper.addFragment(mFragmentManager,feedbackListFragment,R.id.container,"FeedbackListFragment");
    }

}
