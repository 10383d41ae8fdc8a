/*
 * Shows the fragment_preview_order_detail layout; it has no presenter logic and sets no toolbar
 * title.
 */
package com.cyrotec.TravelTicketing.modules.groupbking.view.fragments;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.fragment.BaseFragment;

public class PreviewOrderDetailFragment extends BaseFragment {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_preview_order_detail;
    }

    @Override
    public void onLogicPresenter() {

    }
}
