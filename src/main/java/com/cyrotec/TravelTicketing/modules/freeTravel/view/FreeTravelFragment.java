/*
 * Gives its base fragment the fragment_free_travel layout id; the presenter hook is empty and does
 * no work.
 */
package com.cyrotec.TravelTicketing.modules.freeTravel.view;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.fragment.BaseFragment;

/**
 * 自由行预订
 *
 */

public class FreeTravelFragment extends BaseFragment {

    @Override
    public void onLogicPresenter() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_free_travel;
    }
}
