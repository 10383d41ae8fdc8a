/*
 * Fills each row of a list of order messages by inflating item_message_order and copying three
 * text fields from the bean into it.
 */
package com.cyrotec.TravelTicketing.modules.messageCenter.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.entities.MessageOrderBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageOrderBean,BaseViewHolder> {
    public MessageAdapter(@Nullable List<MessageOrderBean> data) {
        super(R.layout.item_message_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageOrderBean item) {
        // convert is BaseQuickAdapter's per-row hook; putting the work in the protected
        // bindMessage lets a subclass change the binding without overriding convert.
        bindMessage(helper, item);
    }

    //绑定订单消息数据
    protected void bindMessage(BaseViewHolder helper,MessageOrderBean item){
        helper.setText(R.id.message_order_tv_time, item.getMessage_time())
                .setText(R.id.message_order_tv_state,item.getMessage_state())
                .setText(R.id.message_order_tv_message, item.getMessage_info());
    }
}
