/*
 * Form for adding or editing one guide. The activity passes the two mode strings and an optional
 * guide through newInstance. onCreate reads them back from the arguments. onLogicPresenter fills
 * the form only in edit mode. Both buttons close the host activity.
 */
package com.cyrotec.TravelTicketing.modules.guide.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.fragment.BaseFragment;
import com.cyrotec.TravelTicketing.entities.GuideEntity;

public class AddOrEditGuideFragment extends BaseFragment {
    @BindView(R.id.add_edit_et_name)
    EditText addEditEtName;
    @BindView(R.id.add_edit_et_idCard)
    EditText addEditEtIdCard;
    @BindView(R.id.add_edit_et_tel)
    EditText addEditEtTel;
    @BindView(R.id.add_edit_btn_save)
    Button addEditBtnSave;
    @BindView(R.id.add_edit_btn_delete)
    Button addEditBtnDelete;
    private String subMode;
    private String guideMode;
    private GuideEntity guide;

    /**
     * The argument keys ("sub_modes", "guide_modes", "bean") differ from the intent extra keys and
     * must match the ones read in onCreate. In add mode, guide is null.
     */
    public static AddOrEditGuideFragment newInstance(String subMode, String guideMode, GuideEntity guide) {
        AddOrEditGuideFragment fragment = new AddOrEditGuideFragment();
        Bundle b = new Bundle();
        b.putString("sub_modes", subMode);
        b.putString("guide_modes", guideMode);
        b.putParcelable("bean", guide);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_add_or_edit_guide;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the fragment was made without newInstance, all three fields stay null and
        // onLogicPresenter leaves the form in its layout defaults.
        if (getArguments() != null) {
            subMode = getArguments().getString("sub_modes");
            guideMode = getArguments().getString("guide_modes");
            guide = getArguments().getParcelable("bean");
        }
    }

    @Override
    public void onLogicPresenter() {
        // Only the exact value "sub_edit" pre-fills the fields and shows the delete button. This
        // branch dereferences guide, so edit mode needs a non-null guide.
        if ("sub_edit".equals(subMode)) {
            addEditBtnSave.setText("保存");
            addEditBtnDelete.setVisibility(View.VISIBLE);
            addEditEtName.setText(guide.getName());
            addEditEtTel.setText(guide.getTel());
            addEditEtIdCard.setText(guide.getIdCard());
        }

    }


    @OnClick({R.id.add_edit_btn_save, R.id.add_edit_btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Save falls through to delete, so either button does the same thing: it finishes the
            // host activity without reading the text fields.
            case R.id.add_edit_btn_save:
            case R.id.add_edit_btn_delete:
                mActivity.finish();
                break;
        }
    }


}
