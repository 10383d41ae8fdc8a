/*
 * Sets up the orders screen as three tabs: all orders, group orders and independent-travel orders.
 * Each tab is an OrderListFragment created with type 1, 2 or 3. The TabLayout takes its tab labels
 * from the ViewPager's adapter.
 */
package com.cyrotec.TravelTicketing.modules.order.views;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.fragment.BaseFragment;
import com.cyrotec.TravelTicketing.modules.messageCenter.adapter.TabVPAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {

    @BindView(R.id.order_tb)
    TabLayout  orderTb;
    @BindView(R.id.order_vp)
    ViewPager  orderVp;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onLogicPresenter() {

        List<String> tabChildTitles = new ArrayList<>();
        List<Fragment> tabChildFragments = new ArrayList<>();

        tabChildTitles.add("全部订单");
        tabChildTitles.add("团体订单");
        tabChildTitles.add("自由行订单");

        // Titles and fragments are paired by index, so both lists must keep the same length and
        // order.
        tabChildFragments.add(OrderListFragment.newInstance(1));
        tabChildFragments.add(OrderListFragment.newInstance(2));
        tabChildFragments.add(OrderListFragment.newInstance(3));
        // The child fragment manager is used because the pages are nested inside this fragment.
        TabVPAdapter tabVPAdapter = new TabVPAdapter(mChildFragmentManager,
                tabChildTitles,tabChildFragments);


        orderTb.setupWithViewPager(orderVp);
        orderVp.setAdapter(tabVPAdapter);
        // With only three pages, a limit of 3 keeps every page alive while the user switches tabs.
        orderVp.setOffscreenPageLimit(3);
    }
}
