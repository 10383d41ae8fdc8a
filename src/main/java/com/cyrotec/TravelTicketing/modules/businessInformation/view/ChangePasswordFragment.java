/*
 * Password-change form with three EditTexts for the old password, the new password and its
 * confirmation, plus a save button that ChangePasswordFragment_ViewBinding wires to onViewClicked.
 */
package com.cyrotec.TravelTicketing.modules.businessInformation.view;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.fragment.BaseFragment;

public class ChangePasswordFragment extends BaseFragment {
    /**
     * These fields are assigned on bind and nulled on unbind, so they are valid only while the
     * bound view exists.
     */
    @BindView(R.id.change_et_old_pwd)
    EditText changeEtOldPwd;
    @BindView(R.id.change_et_new_pwd)
    EditText changeEtNewPwd;
    @BindView(R.id.change_et_new_pwd_again)
    EditText changeEtNewPwdAgain;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_change_password;
    }

    @Override
    public void onLogicPresenter() {

    }

    @OnClick(R.id.change_btn_save)
    public void onViewClicked() {
    }
}
