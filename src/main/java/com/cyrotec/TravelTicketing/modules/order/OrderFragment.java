/*
 * Supplies the fragment_order layout to BaseFragment and runs no setup in onLogicPresenter.
 */
package com.cyrotec.TravelTicketing.modules.order;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.fragment.BaseFragment;

public class OrderFragment extends BaseFragment {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onLogicPresenter() {
    }
}
