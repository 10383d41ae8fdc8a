/*
 * Builds a two-tab message center inside the fragment. An order tab holds a MessageFragment and a
 * feedback tab holds a FeedbackListFragment; a ViewPager pages them and a TabLayout labels them.
 */
package com.cyrotec.TravelTicketing.modules.messageCenter.view;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.fragment.BaseFragment;
import com.cyrotec.TravelTicketing.modules.feedback.view.FeedbackListFragment;
import com.cyrotec.TravelTicketing.modules.messageCenter.adapter.TabVPAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterFragment extends BaseFragment {

    @BindView(R.id.message_center_tb)
    TabLayout messageCenterTb;
    @BindView(R.id.message_center_vp)
    ViewPager messageCenterVp;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_message_center;
    }

    @Override
    public void onLogicPresenter() {
        // Titles and fragments are added in the same order because TabVPAdapter pairs them by
        // index.
        List<String> titles=new ArrayList<>();
        List<Fragment> fragments=new ArrayList<>();
        titles.add("订单");
        titles.add("反馈");
        fragments.add(new MessageFragment());
        fragments.add(new FeedbackListFragment());
        // Uses the child fragment manager because the pages live inside this fragment, not
        // directly in the activity.
        TabVPAdapter tabVPAdapter=new TabVPAdapter(mChildFragmentManager,titles,fragments);
        messageCenterTb.setupWithViewPager(messageCenterVp);
        messageCenterVp.setAdapter(tabVPAdapter);
    }
}
