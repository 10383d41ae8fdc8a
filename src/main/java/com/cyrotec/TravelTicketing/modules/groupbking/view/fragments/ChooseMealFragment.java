/*
 * Shows a vertical list of meal types through a BaseQuickAdapter over a list of strings, and sets
 * the host's center toolbar title. Each onStart builds a fresh list of five "1" entries and a new
 * adapter. The rows draw only their item layout, because bindItem binds nothing.
 */
package com.cyrotec.TravelTicketing.modules.groupbking.view.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.fragment.BaseFragment;
import com.cyrotec.TravelTicketing.modules.groupbking.view.GBookContainerActivity;

import java.util.ArrayList;

/**
 * Meal-type list shown in GBookContainerActivity. mMealTypeListView is bound to
 * R.id.recycler_view by ChooseMealFragment_ViewBinding.
 */
public class ChooseMealFragment extends BaseFragment implements GBookContainerActivity.ToolbarConfigurable{
    @BindView(R.id.recycler_view)
    RecyclerView mMealTypeListView;
    ArrayList<String> items;
    BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Override
    public void configureToolbar(Toolbar toolbar, TextView titleCenter, TextView titleRight) {
        titleCenter.setText(R.string.title_choose_meal_type);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_choose_meal;
    }

    @Override
    public void onLogicPresenter() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // A new list and a new adapter replace any earlier ones each time onStart runs, so the
        // screen shows exactly five rows instead of adding five more on each return.
        items = new ArrayList<>();
        items.add("1");
        items.add("1");
        items.add("1");
        items.add("1");
        items.add("1");

        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_view_meal, items) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // The adapter calls convert once for each row it binds, and convert hands the work
                // to bindItem.
                bindItem(helper,item);
            }

            protected void bindItem(BaseViewHolder holder, String item) {
            }
        };

        mMealTypeListView.setAdapter(adapter);
        // Without a layout manager the RecyclerView lays out no rows.
        mMealTypeListView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

}
