/*
 * Shows one list of orders, whose type comes from the "order_type" argument set by newInstance.
 * onCreate copies that argument into orderType. onLogicPresenter then uses it to hide the
 * expired-state radio button for type 2 and registers this fragment as the state group's listener.
 * Views are injected by the generated binding, which also routes the time icon's click to
 * onViewClicked.
 */
package com.cyrotec.TravelTicketing.modules.order.views;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.fragment.BaseFragment;

public class OrderListFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.order_tv_month)
    TextView      orderTvMonth;
    @BindView(R.id.order_rv)
    RecyclerView  orderRv;
    @BindView(R.id.order_rb_state_expired)
    RadioButton   orderRbStateExpired;
    @BindView(R.id.order_rg_state)
    RadioGroup    orderRgState;

    /**
     * The type is 1, 2 or 3 from OrderFragment. It stays 0 when the fragment has no arguments, and
     * 0 leaves every state visible.
     */
    private int  orderType;

    /**
     * The type travels in the arguments bundle, which is kept when the fragment is recreated, so
     * it is not lost.
     */
    public static OrderListFragment newInstance(int orderType){

        OrderListFragment fragment = new OrderListFragment();

        Bundle bundle = new Bundle();

        bundle.putInt("order_type", orderType);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created with its no-argument constructor has no arguments, so this check
        // leaves orderType at 0.
        if(getArguments()!=null){
            orderType = getArguments().getInt("order_type");
        }
    }

    @Override
    public void onLogicPresenter() {
        //隐藏已失效状态
        hideExpiredStateForType(orderType);

        bindListeners();

    }

    private void bindListeners() {
        orderRgState.setOnCheckedChangeListener(this);
    }

    /**
     * 隐藏失效状态
     */
    private void hideExpiredStateForType(int orderType) {
        // Only type 2 hides the expired option. Types 1, 3 and 0 fall through and leave it shown.
        switch (orderType){
            case 2:
                orderRbStateExpired.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            default:
                return;
        }
    }

    @OnClick(R.id.order_iv_time)
    public void onViewClicked() {

    }
}
