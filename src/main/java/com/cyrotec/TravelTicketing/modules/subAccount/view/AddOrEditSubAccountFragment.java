/*
 * Form fragment for creating or editing a sub-account. newInstance stores the mode and account as
 * arguments, and onCreate reads them back; onLogicPresenter switches the form to its edit layout
 * when the mode is "sub_edit". The save button runs submit, which validates the fields in a fixed
 * order and then calls the presenter's addSubAccount or updateSubAccount. The delete button calls
 * deleteSubAccount with the account's user id. The presenter arrives through setPresenter and is
 * unbound and dropped in onDetachView, and load failures are forwarded to mDataErrDelegate.
 */
package com.cyrotec.TravelTicketing.modules.subAccount.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.fragment.BaseHttpFragment;
import com.cyrotec.TravelTicketing.entities.ErrorBean;
import com.cyrotec.TravelTicketing.entities.SubAccountEntity;
import com.cyrotec.TravelTicketing.modules.subAccount.presenter.AddOrEditContract;

/**
 * Description : 添加或者编辑子账号
 */
public class AddOrEditSubAccountFragment extends BaseHttpFragment implements AddOrEditContract.AddOrEditView{

    @BindView(R.id.add_edit_et_name)
    EditText addEditEtName;
    @BindView(R.id.add_edit_et_tel)
    EditText addEditEtTel;
    @BindView(R.id.add_edit_cb_group)
    CheckBox addEditCbGroup;
    @BindView(R.id.add_edit_cb_free)
    CheckBox addEditCbFree;
    @BindView(R.id.add_edit_btn_save)
    Button addEditBtnSave;
    @BindView(R.id.add_edit_btn_delete)
    Button addEditBtnDelete;
    @BindView(R.id.add_edit_et_username)
    EditText addEditEtUsername;
    @BindView(R.id.add_edit_ll_username)
    LinearLayout addEditLlUsername;
    @BindView(R.id.add_edit_et_password)
    EditText addEditEtPassword;
    @BindView(R.id.add_edit_ll_password)
    LinearLayout addEditLlPassword;

    /**
     * "sub_add" or "sub_edit" as passed in by the activities; stays null if no arguments were set.
     */
    private String mode;
    /**
     * Account being edited; null in add mode, because the activity passes null to newInstance.
     */
    private SubAccountEntity account;

    /**
     * Keeps both values in the arguments bundle instead of fields, so onCreate can read them again
     * when the system recreates the fragment.
     */
    public static AddOrEditSubAccountFragment newInstance(String mode, SubAccountEntity bean){
        AddOrEditSubAccountFragment fragment = new AddOrEditSubAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mode",mode);
        bundle.putParcelable("bean",bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private AddOrEditContract.AddOrEditPresenter presenter;


    @Override
    public void showLoading() {
        svProgressHUD.showWithStatus(getString(R.string.loading_str));
    }

    @Override
    public void hideLoading() {
        svProgressHUD.dismiss();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_add_or_edit_sub_account;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            mode = getArguments().getString("mode");
            account = getArguments().getParcelable("bean");
        }
    }

    public void bindPresenter(@NonNull AddOrEditContract.AddOrEditPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Unbinds and clears the presenter; setPresenter must supply a new one before the buttons can
     * reach a presenter again.
     */
    @Override
    public void onDetachView() {
        presenter.unBindPresent();
        presenter = null;
    }

    @Override
    public void onLoadFail(ErrorBean errorBean) {
        // Hands the error code and message to the host's delegate, which for
        // AddOrEditSubAccountActivity shows a snackbar.
        mDataErrDelegate.onError(errorBean.getErrCode() , errorBean.getErrMessage());
    }

    @Override
    public void onLogicPresenter() {
        // Only edit mode changes the inflated layout: it relabels save, shows delete, prefills
        // name and phone and hides the username and password rows. This branch needs account to be
        // non-null.
        if ("sub_edit".equals(mode)){//编辑
            addEditBtnSave.setText("保存");
            addEditBtnDelete.setVisibility(View.VISIBLE);
            addEditEtName.setText(account.getName());
            addEditEtTel.setText(account.getPhoneNumber());
            addEditLlUsername.setVisibility(View.GONE);
            addEditLlPassword.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.add_edit_btn_save, R.id.add_edit_btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_edit_btn_save: submit();
                break;
            case R.id.add_edit_btn_delete:
                // Uses the edited account's user id; the delete button is made visible only in
                // edit mode.
                presenter.deleteSubAccount(account.getUserId());
                break;
        }
    }

    /**
     * 提交修改
     * */
    private void submit() {
        // An empty message means valid. Each failed check sets one message and skips the later
        // checks, so at most one toast appears.
        String errMsg = "";
        String name = addEditEtName.getText().toString();
        if (TextUtils.isEmpty(name)){
            errMsg = "姓名不能为空";
        }else {
            String tel = addEditEtTel.getText().toString();
            if (TextUtils.isEmpty(tel)){
                errMsg = "手机号不能为空";
            }else {
                // The non-short-circuit & gives the same result as && here. It is true only when
                // both boxes are unchecked; with either box checked, validation continues.
                boolean isCheck = !addEditCbGroup.isChecked() & !addEditCbFree.isChecked();
                if (isCheck){
                    errMsg = "至少选择一种权限";
                }else {
                    // Edit mode skips the username and password checks, since those rows are
                    // hidden, and sends the account's user id with the entered name and phone.
                    if ("sub_edit".equals(mode)){//编辑子账号的信息
                        String groupPass = "";
                        presenter.updateSubAccount(account.getUserId(),name,tel,groupPass);
                    }else {//添加子账号
                        // Add mode also requires a non-empty login username and password before it
                        // calls addSubAccount.
                        String username = addEditEtUsername.getText().toString();
                        if (TextUtils.isEmpty(username)){
                            errMsg = "登录账号不能为空";
                        }else {
                            String password = addEditEtPassword.getText().toString();
                            if (TextUtils.isEmpty(password)){
                                errMsg = "登录密码不能为空";
                            }else {
                                String groupPass = "";
                                presenter.addSubAccount(name,tel,username,password,groupPass);
                            }
                        }
                    }
                }
            }
        }

        // Only a failed check shows a toast; a successful submit leaves the response to the
        // presenter.
        if (!TextUtils.isEmpty(errMsg)){
            showToastTip(errMsg);
        }
    }

    /**
     * Contract entry point; delegates to bindPresenter, which stores the presenter as given.
     */
    @Override
    public void setPresenter(@NonNull AddOrEditContract.AddOrEditPresenter presenter) {
        bindPresenter(presenter);
    }
}
