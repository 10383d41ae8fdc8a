/*
 * Shows merchant fields in six bound TextViews and reacts to taps on three controls: the material
 * row, the change-password row and the logout button. View lookup and click wiring come from
 * BusinessInformationFragment_ViewBinding, and onViewClicked dispatches on the tapped view's id.
 */
package com.cyrotec.TravelTicketing.modules.businessInformation.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.fragment.BaseFragment;

public class BusinessInformationFragment extends BaseFragment {

    /**
     * These fields are assigned when the layout is bound and set back to null on unbind, so they
     * are valid only between those calls.
     */
    @BindView(R.id.business_tv_name)
    TextView businessTvName;
    @BindView(R.id.business_tv_account)
    TextView businessTvAccount;
    @BindView(R.id.business_tv_agent_num)
    TextView businessTvAgentNum;
    @BindView(R.id.business_tv_tel)
    TextView businessTvTel;
    @BindView(R.id.business_tv_province)
    TextView businessTvProvince;
    @BindView(R.id.business_tv_park)
    TextView businessTvPark;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public BusinessInformationFragment() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_business_information;
    }

    @Override
    public void onLogicPresenter() {

    }

    @OnClick({R.id.business_layout_material, R.id.business_layout_change_password, R.id.business_btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_layout_material:

                break;
            case R.id.business_layout_change_password:
                // Starts ChangePasswordActivity using the mContext inherited from BaseFragment.
                startActivity(new Intent(mContext, ChangePasswordActivity.class));
                break;
            case R.id.business_btn_logout:

                break;
        }
    }
}
