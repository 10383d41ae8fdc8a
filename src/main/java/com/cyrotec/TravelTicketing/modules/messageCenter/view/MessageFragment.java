/*
 * Shows a vertical list of order messages. When the fragment's logic step runs, it fills a list
 * with six identical entries and hands it to a MessageAdapter on the RecyclerView.
 */
package com.cyrotec.TravelTicketing.modules.messageCenter.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.fragment.BaseFragment;
import com.cyrotec.TravelTicketing.entities.MessageOrderBean;
import com.cyrotec.TravelTicketing.modules.messageCenter.adapter.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.message_order_rv)
    RecyclerView messageOrderRv;

    /**
     * Created once with the fragment and reused, so the list outlives the view and must be emptied
     * before it is refilled.
     */
    private List<MessageOrderBean> messages;

    public MessageFragment(){
        messages=new ArrayList<>();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onLogicPresenter() {
        messageOrderRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Runs each time the view is made, so the list is emptied before the six entries go in.
        messages.clear();
        initMessage();
        // A new adapter is built each time over the same list object, so it sees the entries added
        // just above.
        MessageAdapter messageAdapter=new MessageAdapter(messages);
        messageOrderRv.setAdapter(messageAdapter);
    }

    /**
     * Appends six entries, each with the same time, state and text; it runs after the clear in
     * onLogicPresenter, so the list then holds exactly six.
     */
    private void initMessage(){
        messages.add(new MessageOrderBean("2018-08-24  10:00",
                "订单已确认", "2015 0246 2014 2415 533 订单已确认，请查看！"));
        messages.add(new MessageOrderBean("2018-08-24  10:00",
                "订单已确认", "2015 0246 2014 2415 533 订单已确认，请查看！"));
        messages.add(new MessageOrderBean("2018-08-24  10:00",
                "订单已确认", "2015 0246 2014 2415 533 订单已确认，请查看！"));
        messages.add(new MessageOrderBean("2018-08-24  10:00",
                "订单已确认", "2015 0246 2014 2415 533 订单已确认，请查看！"));
        messages.add(new MessageOrderBean("2018-08-24  10:00",
                "订单已确认", "2015 0246 2014 2415 533 订单已确认，请查看！"));
        messages.add(new MessageOrderBean("2018-08-24  10:00",
                "订单已确认", "2015 0246 2014 2415 533 订单已确认，请查看！"));
    }
}
