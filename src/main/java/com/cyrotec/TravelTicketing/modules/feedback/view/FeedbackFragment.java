/*
 * Drives the feedback form: a character counter for the description, a four-option radio group
 * whose chosen button is marked by text colour, and a grid of up to four photos. The photos list
 * backs ChooseAdapter and always ends with an add-photo placeholder. Tapping the placeholder asks
 * for storage and camera access and opens the Matisse picker, and tapping any other cell removes
 * that photo. Picked paths come back through onActivityResult under request code 1 and are
 * inserted ahead of the placeholder.
 */
package com.cyrotec.TravelTicketing.modules.feedback.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.utils.DensityUtils;
import com.cyrotec.TravelTicketing.utils.PickerImageEngine;
import com.cyrotec.TravelTicketing.base.fragment.BaseFragment;
import com.cyrotec.TravelTicketing.entities.PhotoEntity;
import com.cyrotec.TravelTicketing.modules.feedback.adapter.ChooseAdapter;
import com.cyrotec.TravelTicketing.widgets.GridSpacingItemDecoration;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class FeedbackFragment extends BaseFragment {
    @BindView(R.id.feedback_et_info)
    EditText feedbackEtInfo;
    @BindView(R.id.feedback_tv_count)
    TextView feedbackTvCount;
    @BindView(R.id.feedback_photo_rv)
    RecyclerView feedbackPhotoRv;
    @BindView(R.id.feedback_rb_one)
    RadioButton feedbackRbOne;
    @BindView(R.id.feedback_rb_two)
    RadioButton feedbackRbTwo;
    @BindView(R.id.feedback_rb_three)
    RadioButton feedbackRbThree;
    @BindView(R.id.feedback_rb_four)
    RadioButton feedbackRbFour;
    @BindView(R.id.feedback_rg)
    RadioGroup feedbackRg;
    @BindView(R.id.feedback_et_contact)
    EditText feedbackEtContact;

    private ChooseAdapter photoAdapter;
    private List<PhotoEntity> photos = new ArrayList<>();
    /**
     * Public so FeedbackActivity can add this fragment under the same tag.
     */
    public static String fragmentTag = "FeedbackFragment";
    /**
     * Button currently drawn as selected; selectRadio resets its colour before switching.
     */
    RadioButton selectedRadio;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void onLogicPresenter() {
        // Starts at the first button so the first change has a previous button to reset; the
        // recycler is set up before the listeners because initListeners attaches to photoAdapter.
        selectedRadio = feedbackRbOne;
        initPhotoRecycler();
        initListeners();
    }

    private void initPhotoRecycler() {
        // the last entry is the "add photo" placeholder
        photos.add(new PhotoEntity(""));
        // Later code edits photos and then notifies photoAdapter, relying on the adapter reading
        // this list.
        photoAdapter = new ChooseAdapter(photos);
        // Five columns hold four photos plus the add cell in one row; the decoration gets the same
        // span count.
        feedbackPhotoRv.setLayoutManager(new GridLayoutManager(mContext, 5));
        feedbackPhotoRv.setAdapter(photoAdapter);
        feedbackPhotoRv.addItemDecoration(new GridSpacingItemDecoration(5, DensityUtils.dp2px(mContext, 75.0F), false));
    }

    private void selectRadio(RadioButton radioButton){
        // The old button is reset before the new one is coloured, so reselecting the same button
        // still ends white.
        selectedRadio.setTextColor(getResources().getColor(R.color.main_text_black));
        radioButton.setTextColor(getResources().getColor(R.color.white));
        selectedRadio = radioButton;
    }

    private void initListeners() {
        feedbackEtInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200, e.g. 37 characters gives 37/200.
                int length = feedbackEtInfo.getText().length();
                feedbackTvCount.setText(length + "/200");
            }
        });
        feedbackRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // On a cleared group checkedId is -1 and matches no case, so colours stay as they
                // are.
                switch (checkedId){
                    case R.id.feedback_rb_one:
                        selectRadio(feedbackRbOne);
                        break;
                    case R.id.feedback_rb_two:
                        selectRadio(feedbackRbTwo);
                        break;
                    case R.id.feedback_rb_three:
                        selectRadio(feedbackRbThree);
                        break;
                    case R.id.feedback_rb_four:
                        selectRadio(feedbackRbFour);
                        break;
                }
            }
        });
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last cell is the placeholder; ChooseAdapter hides it once four photos
                // fill the grid, so this branch runs only while more can be added.
                if (position == photos.size() - 1) {
                    RxPermissions rxPermissions = new RxPermissions(getActivity());
                    // RxPermissions emits a single Boolean that is true only when both permissions
                    // are granted.
                    rxPermissions
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    if (granted) {
                                        // photos.size() includes the placeholder: with one photo
                                        // the size is 2, so 3 more may be picked, keeping the
                                        // total at four; request code 1 is matched in
                                        // onActivityResult.
                                        Matisse.from(FeedbackFragment.this)
                                                .choose(MimeType.ofImage())
                                                .countable(true)
                                                .maxSelectable(5-photos.size())
                                                .showPreview(true)
                                                .captureStrategy(new CaptureStrategy(true, "com.cyrotec.TravelTicketing.fileprovider"))
                                                .imageEngine(new PickerImageEngine())
                                                .forResult(1);
                                    } else {
                                        // On refusal the user is sent to this app's system
                                        // settings page to grant the permissions there.
                                        Toast.makeText(getActivity(), "请打开您的相机和存储权限", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                        startActivity(intent);
                                    }
                                }
                            });
                } else {
                    // A tap anywhere on a photo cell removes it; the whole grid is redrawn because
                    // later positions shift.
                    photos.remove(position);
                    photoAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            List<String> pickedPaths = Matisse.obtainPathResult(data);
            // Walking backwards while inserting at index 0 keeps the picked order and the
            // placeholder last: picked [a, b] with [P] gives [b, P], then [a, b, P].
            for (int i = pickedPaths.size() - 1; i >= 0; i--) {
                photos.add(0,new PhotoEntity(pickedPaths.get(i)));
            }
        }
        photoAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.feedback_btn_commit)
    public void onViewClicked() {
    }
}
