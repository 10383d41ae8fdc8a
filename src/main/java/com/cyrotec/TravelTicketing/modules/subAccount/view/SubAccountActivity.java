/*
 * Hosts the sub-account list. initData sets the toolbar title and shows a right-hand "新增" label,
 * and initFragment adds SubAccountFragment to the container and injects the presenter through a
 * module built from that fragment. Errors from the fragment appear as a snackbar via onError.
 * Tapping the right label opens AddOrEditSubAccountActivity in add mode.
 */
package com.cyrotec.TravelTicketing.modules.subAccount.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.utils.FragmentHelper;
import com.cyrotec.TravelTicketing.base.activity.BaseToolBarActivity;
import com.cyrotec.TravelTicketing.base.delegate.DataErrDelegate;
import com.cyrotec.TravelTicketing.modules.subAccount.di.SubAccountActivityModule;
import com.cyrotec.TravelTicketing.modules.subAccount.presenter.SubAccountPresenterImpl;

/**
 * Description : 子账号管理
 */
public class SubAccountActivity extends BaseToolBarActivity implements View.OnClickListener , DataErrDelegate{

    /**
     * Package-private; SubAccountActivityInjector assigns it during injection.
     */
    SubAccountPresenterImpl presenter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_base;
    }

    @Override
    public void initData() {
        titleCenter.setText("子账号管理");
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("新增");
        titleRight.setOnClickListener(this);
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        SubAccountFragment fragment = new SubAccountFragment();
        FragmentHelper.addFragment(mFragmentManager,fragment, R.id.container,"SubAccountFragment");
        getApiServiceComponent().subAccountComponet(new SubAccountActivityModule(fragment)).inject(this);
    }

    /**
     * Only titleRight registers this listener, so every click means "add". With "sub_add", the
     * target activity builds an empty form and does not read a "bean" extra.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this,AddOrEditSubAccountActivity.class);
        intent.putExtra("sub_mode","sub_add");
        startActivity(intent);
    }

    @Override
    public void onError(int errCode, String errMessage) {
        showSnackBarTip(errCode,errMessage);
    }
}
