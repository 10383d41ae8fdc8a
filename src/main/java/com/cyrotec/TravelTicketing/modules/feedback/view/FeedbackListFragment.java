/*
 * Shows the feedback history as a vertical list, reusing the messageCenter module's MessageAdapter
 * over a list of MessageOrderBean entries that onLogicPresenter builds.
 */
package com.cyrotec.TravelTicketing.modules.feedback.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.fragment.BaseFragment;
import com.cyrotec.TravelTicketing.entities.MessageOrderBean;
import com.cyrotec.TravelTicketing.modules.messageCenter.adapter.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class FeedbackListFragment extends BaseFragment {

    @BindView(R.id.feedback_rv)
    RecyclerView feedbackRv;

    /**
     * Owned by this fragment and handed to MessageAdapter, which draws from it.
     */
    private List<MessageOrderBean> messages = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_feedbacklist;
    }

    @Override
    public void onLogicPresenter() {
        // A LinearLayoutManager given only a context lays items out vertically, one per row.
        feedbackRv.setLayoutManager(new LinearLayoutManager(mContext));
        // messages is filled only here, with five identical fixed entries. This runs each time
        // the view is made, so the list is emptied first.
        messages.clear();
        // Each entry passes the same three strings to MessageOrderBean in the same order, so all
        // rows look alike.
        messages.add(new MessageOrderBean("2018-08-24  10:00","反馈已受理","亲爱的游客朋友，我是示例乐园客服人员，您的意见我们非常的重视，希望可以为您提供一个不错体验..."));
        messages.add(new MessageOrderBean("2018-08-24  10:00","反馈已受理","亲爱的游客朋友，我是示例乐园客服人员，您的意见我们非常的重视，希望可以为您提供一个不错体验..."));
        messages.add(new MessageOrderBean("2018-08-24  10:00","反馈已受理","亲爱的游客朋友，我是示例乐园客服人员，您的意见我们非常的重视，希望可以为您提供一个不错体验..."));
        messages.add(new MessageOrderBean("2018-08-24  10:00","反馈已受理","亲爱的游客朋友，我是示例乐园客服人员，您的意见我们非常的重视，希望可以为您提供一个不错体验..."));
        messages.add(new MessageOrderBean("2018-08-24  10:00","反馈已受理","亲爱的游客朋友，我是示例乐园客服人员，您的意见我们非常的重视，希望可以为您提供一个不错体验..."));
        // A new adapter is built on every call and replaces any earlier one on the view.
        MessageAdapter adapter = new MessageAdapter(messages);
        feedbackRv.setAdapter(adapter);
    }
}
