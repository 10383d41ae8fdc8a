/*
 * Shows a vertical list of ticket types through a BaseQuickAdapter and sets the center toolbar
 * title for GBookContainerActivity. Each onStart rebuilds a five-entry list of "1" strings and a
 * new adapter, and the rows bind nothing beyond the item layout. ChooseTicketFragment_ViewBinding
 * wires the confirm button to onConfimClick, and that handler is empty.
 */
package com.cyrotec.TravelTicketing.modules.groupbking.view.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.fragment.BaseFragment;
import com.cyrotec.TravelTicketing.modules.groupbking.view.GBookContainerActivity;

import java.util.ArrayList;

public class ChooseTicketFragment extends BaseFragment implements GBookContainerActivity.ToolbarConfigurable{

    @BindView(R.id.recycler_view)
    RecyclerView mTicketTypeListView;
    ArrayList<String> items;
    BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Override
    public void configureToolbar(Toolbar toolbar, TextView titleCenter, TextView titleRight) {
        titleCenter.setText(R.string.title_choose_ticket_type);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_choose_ticket;
    }

    @Override
    public void onLogicPresenter() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Because the list is recreated on every onStart, returning to the screen replaces the
        // five rows rather than appending to them.
        items = new ArrayList<>();
        items.add("1");
        items.add("1");
        items.add("1");
        items.add("1");
        items.add("1");

        // convert runs once for each bound row, and bindItem leaves the views of
        // R.layout.item_view_ticket_type as they were inflated.
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_view_ticket_type, items) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                bindItem(helper,item);
            }

            protected void bindItem(BaseViewHolder holder, String item) {
            }
        };

        mTicketTypeListView.setAdapter(adapter);
        mTicketTypeListView.setLayoutManager(new LinearLayoutManager(getContext()));
    }
    /**
     * Called through the binding's debouncing click listener on R.id.confirm_btn; its body does
     * nothing.
     */
    @OnClick(R.id.confirm_btn)
    protected void onConfimClick(View view){

    }
}
