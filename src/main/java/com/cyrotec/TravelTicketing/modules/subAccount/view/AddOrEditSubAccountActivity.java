/*
 * Builds the screen for adding or editing a sub-account. initData reads the "sub_mode" extra, sets
 * the toolbar title and creates the form fragment. initFragment then attaches that same fragment
 * to the container and injects the presenter through a module built from it, so initData has to
 * run first. Load errors reported by the fragment reach onError and are shown as a snackbar.
 */
package com.cyrotec.TravelTicketing.modules.subAccount.view;

import android.content.Intent;
import android.os.Bundle;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.utils.FragmentHelper;
import com.cyrotec.TravelTicketing.base.activity.BaseToolBarActivity;
import com.cyrotec.TravelTicketing.base.delegate.DataErrDelegate;
import com.cyrotec.TravelTicketing.entities.SubAccountEntity;
import com.cyrotec.TravelTicketing.modules.subAccount.di.AddOrEditSubAccountModule;
import com.cyrotec.TravelTicketing.modules.subAccount.presenter.AddOrEditPresenterImpl;

/**
 * Description : 添加或者编辑子账号
 */
public class AddOrEditSubAccountActivity extends BaseToolBarActivity implements DataErrDelegate {

    /**
     * Package-private; AddOrEditSubAccountActivityInjector in the same package assigns it during
     * injection.
     */
    AddOrEditPresenterImpl presenter;

    /**
     * Created in initData and reused in initFragment for both the fragment transaction and the
     * injection module.
     */
    private AddOrEditSubAccountFragment fragment;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_base;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String mode = intent.getStringExtra("sub_mode");
        // Any mode other than "sub_add", including a missing extra, takes the edit branch, which
        // expects a "bean" bundle extra holding the account under the key "sub".
        if ("sub_add".equals(mode)){//添加子账号
            titleCenter.setText("添加子账号");
            fragment = AddOrEditSubAccountFragment.newInstance(mode,null);
        }else {//编辑子账号
            Bundle extra = intent.getBundleExtra("bean");
            SubAccountEntity account = extra.getParcelable("sub");
            fragment = AddOrEditSubAccountFragment.newInstance(mode,account);
            titleCenter.setText("编辑子账号信息");
        }
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        FragmentHelper.addFragment(mFragmentManager, fragment, R.id.container , "AddOrEditSubAccountFrag");
        getApiServiceComponent().addOrEditSubAccountComponent(new AddOrEditSubAccountModule(fragment)).inject(this);
    }

    @Override
    public void onError(int errCode, String errMessage) {
        showSnackBarTip(errCode , errMessage);
    }
}
