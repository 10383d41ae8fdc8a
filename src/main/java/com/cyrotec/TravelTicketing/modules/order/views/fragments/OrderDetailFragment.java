/*
 * Shows an order's detail with two action buttons, whose labels are set again on each start. Each
 * button opens OrderContainerActivity with the class name of the fragment it should host in the
 * "fragment" extra. The cancel button leads to UpateDateFragment and the refund button to
 * DateFilterFragment.
 */
package com.cyrotec.TravelTicketing.modules.order.views.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.fragment.BaseFragment;
import com.cyrotec.TravelTicketing.modules.order.views.OrderContainerActivity;

public class OrderDetailFragment extends BaseFragment{
    @BindView(R.id.cancel_and_reschedule_btn)
    Button cancelBtn;

    @BindView(R.id.refund_and_update_btn)
    Button refund_btn;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    public void onStart() {
        super.onStart();
        cancelBtn.setText(R.string.cancel_order);
        refund_btn.setText(R.string.refund);
    }

    @OnClick(R.id.cancel_and_reschedule_btn)
    protected void OnCancelAndRescheduleClick(View view){
        Intent intent = new Intent(getActivity(), OrderContainerActivity.class);
        // The value is the fully qualified class name as returned by getName, under the key
        // "fragment".
        intent.putExtra("fragment",UpateDateFragment.class.getName());
        startActivity(intent);

    }

    @OnClick(R.id.refund_and_update_btn)
    protected void OnRefundAndUpdateClick(View view){
        Intent intent = new Intent(getActivity(), OrderContainerActivity.class);
        intent.putExtra("fragment",DateFilterFragment.class.getName());
        startActivity(intent);
    }


    @Override
    public void onLogicPresenter() {
        //do nothing
    }
}
