/*
 * Lists the sub-accounts in a RecyclerView and opens the edit screen for a tapped item.
 * onLogicPresenter builds the adapter over the subAccounts list and then asks the presenter to
 * load. The presenter answers through showSubAccounts, which appends to that list and refreshes
 * the adapter. The presenter is stored through PresenterBinder in setPresenter and released in
 * onDetachView.
 */
package com.cyrotec.TravelTicketing.modules.subAccount.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.utils.PresenterBinder;
import com.cyrotec.TravelTicketing.base.fragment.BaseHttpFragment;
import com.cyrotec.TravelTicketing.entities.ErrorBean;
import com.cyrotec.TravelTicketing.entities.SubAccountEntity;
import com.cyrotec.TravelTicketing.modules.subAccount.adapter.SubAccountAdapter;
import com.cyrotec.TravelTicketing.modules.subAccount.presenter.SubAccountContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 子账号列表
 */
public class SubAccountFragment extends BaseHttpFragment implements SubAccountContract.SubAccountView{

    @BindView(R.id.sub_account_rv)
    RecyclerView subAccountRv;

    /**
     * Passed to the adapter, appended to by showSubAccounts and read by position when an item is
     * clicked.
     */
    private List<SubAccountEntity> subAccounts = new ArrayList<>();
    private SubAccountAdapter adapter;


    private SubAccountContract.SubAccountPresenter presenter;

    @Override
    public void showLoading() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sub_account;
    }

    public void bindPresenter(@NonNull SubAccountContract.SubAccountPresenter presenter) {
        // Stores whatever PresenterBinder.bind returns for the given presenter, not the argument
        // itself.
        this.presenter = PresenterBinder.bind(presenter);
    }

    @Override
    public void onDetachView() {
        presenter.unBindPresent();
        presenter = null;
    }

    @Override
    public void onLoadFail(ErrorBean errorBean) {
        mDataErrDelegate.onError(errorBean.getErrCode() , errorBean.getErrMessage());
    }

    @Override
    public void showSubAccounts(List<SubAccountEntity> accounts) {
        // Appends rather than replaces, so a repeated load adds its results after the entries
        // already shown.
        subAccounts.addAll(accounts);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLogicPresenter() {
        subAccountRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SubAccountAdapter(subAccounts);
        subAccountRv.setAdapter(adapter);
        // A child-view click sends the account at that position as "sub" inside a "bean" bundle
        // with mode "sub_edit", matching what AddOrEditSubAccountActivity reads in edit mode.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext,AddOrEditSubAccountActivity.class);
                intent.putExtra("sub_mode", "sub_edit");
                Bundle bundle = new Bundle();
                bundle.putParcelable("sub",subAccounts.get(position));
                intent.putExtra("bean",bundle);
                startActivity(intent);
            }
        });
        // Loading starts only after the adapter exists, since showSubAccounts calls
        // notifyDataSetChanged on it.
        presenter.loadSubAccounts();
    }

    @Override
    public void setPresenter(@NonNull SubAccountContract.SubAccountPresenter presenter) {
        bindPresenter(presenter);
    }

}
