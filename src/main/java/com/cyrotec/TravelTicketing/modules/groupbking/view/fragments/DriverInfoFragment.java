/*
 * Lists driver entries and lets the user open the edit-driver screen. configureToolbar shows an
 * add action in the right title, which launches a new GBookContainerActivity hosting
 * EditDriverInfoFragment by passing that class name in the "fragment" extra. onStart rebuilds a
 * four-row list in which every row shows the same fixed phone number and name and a checked box.
 * DriverInfoFragment_ViewBinding wires the confirm button to OnConfirm, which is empty.
 */
package com.cyrotec.TravelTicketing.modules.groupbking.view.fragments;

import android.content.Intent;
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
import java.util.List;

public class DriverInfoFragment extends BaseFragment implements GBookContainerActivity.ToolbarConfigurable {
    @BindView(R.id.driver_info_view)
    RecyclerView mInfosRecyclerView;
    BaseQuickAdapter<String, BaseViewHolder> adapter;
    List<String> items;

    @Override
    public void configureToolbar(Toolbar toolbar, TextView titleCenter, TextView titleRight) {
        titleCenter.setText(R.string.title_driver_info);
        titleRight.setText(R.string.add);
        // Making the right title visible here is what shows the add action on this screen.
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragmentActivity(EditDriverInfoFragment.class);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_driver_info;
    }

    @Override
    public void onLogicPresenter() {

    }

    @Override
    public void onStart() {
        super.onStart();
        items = new ArrayList<>();
        // bindItem never reads these strings, so only the count matters: four entries give four
        // rows.
        items.add("ssss");
        items.add("ssss");
        items.add("ssss");
        items.add("ssss");
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_view_driver_info, items) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                bindItem(helper, item);
            }

            protected void bindItem(BaseViewHolder holder, String item) {
                holder.setText(R.id.phone_num, "10000000000");
                holder.setText(R.id.name_tv, "xxxx");
                holder.setChecked(R.id.check_box, true);
            }
        };
        mInfosRecyclerView.setAdapter(adapter);
        mInfosRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * The class name must be one that GBookContainerActivity can instantiate from the "fragment"
     * extra. The class must also implement ToolbarConfigurable, because the host casts to it in
     * onStart.
     */
    private void openFragmentActivity(Class c) {
        Intent intent = new Intent(getActivity(), GBookContainerActivity.class);
        intent.putExtra("fragment", c.getName());
        startActivity(intent);
    }

    @OnClick(R.id.confirm_btn)
    protected void OnConfirm(View view) {
    }
}
