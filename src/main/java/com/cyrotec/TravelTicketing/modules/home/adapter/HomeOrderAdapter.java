/*
 * Fills one row of the home order list per order: ticket count, status, travel type, park name and
 * visit dates. convert hands each row to bindOrder, which picks the date text size from the
 * order's category, fills the text fields and asks backgroundFor for a background chosen by row
 * position.
 */
package com.cyrotec.TravelTicketing.modules.home.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.entities.OrderEntity;

import java.util.List;

public class HomeOrderAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {

    public HomeOrderAdapter(@Nullable List<OrderEntity> data) {
        // Every row inflates item_home_order, and data goes straight to the base adapter as its
        // row list.
        super(R.layout.item_home_order,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {

        bindOrder(helper,item);

    }

    protected void bindOrder(BaseViewHolder helper,OrderEntity item){
        // The row's layout position, not the order's content, decides which background it gets.
        int position = helper.getLayoutPosition();
        int textsize = 0;
        // Category 1 shows a single date at size 15, and any other category shows the longer
        // start~end range at size 13.
        if (item.getOrderTicketCategory() == 1) {
            textsize = 15;
        }else {
            textsize = 13;
        }
        ((TextView)helper.getView(R.id.home_order_time)).setTextSize(textsize);
        // Appending "" turns the count into a String, because an int argument would select the
        // resource-id overload of setText. Each day string must hold at least 10 characters, or
        // substring throws StringIndexOutOfBoundsException.
        helper.setText(R.id.home_order_count,item.getTotalTicket()+"")
                .setText(R.id.home_order_state,item.getPWTOrderStatusText())
                .setText(R.id.home_order_type,item.getOrderType() == 2 ? "自由行" : item.getGroupType())
                .setText(R.id.home_item_tv,item.getOrderType() == 2 ? "散客" : "团体类型")
                .setText(R.id.home_parkId,item.getParkName())
                .setText(R.id.home_order_time,item.getOrderTicketCategory() == 1 ?
                        item.getInparkStartDay().substring(0,10) : (item.getInparkStartDay().substring(0,10)+"~"+item.getInparkEndDay().substring(0,10)))
                .setBackgroundRes(R.id.home_order_bg,backgroundFor(position));
    }

    /**
     * Positions 0, 1 and 2 get three different images, and any other position keeps
     * order_background_1, so position 3 looks like position 0.
     */
    private int backgroundFor(int position) {
        int drawableResId = R.mipmap.order_background_1;
        switch (position) {
            case 0:
                drawableResId = R.mipmap.order_background_1;
                break;
            case 1:
                drawableResId = R.mipmap.order_background_2;
                break;
            case 2:
                drawableResId = R.mipmap.order_background_3;
                break;
        }
        return drawableResId;
    }
}
