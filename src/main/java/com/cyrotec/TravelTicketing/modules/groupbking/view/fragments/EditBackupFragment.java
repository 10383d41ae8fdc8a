/*
 * Edits a free-text note with a live "n/150" character counter and an icon that is hidden when
 * typing begins and shown again when the text becomes empty. onLogicPresenter adds one TextWatcher
 * to the EditText. iconHidden records whether the icon is currently hidden, so the left padding is
 * halved once on hiding and doubled once on showing. The toolbar shows a save label on the right,
 * but no click handler is attached here.
 */
package com.cyrotec.TravelTicketing.modules.groupbking.view.fragments;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.fragment.BaseFragment;
import com.cyrotec.TravelTicketing.modules.groupbking.view.GBookContainerActivity;

import java.util.Locale;

public class EditBackupFragment extends BaseFragment implements GBookContainerActivity.ToolbarConfigurable {

    @BindView(R.id.edit_text)
    EditText mEditText;
    @BindView(R.id.icon_iv)
    ImageView mEditIcon;
    @BindView(R.id.text_size_tv)
    TextView mTextSizeView;

    boolean iconHidden = false;

    @Override
    public void configureToolbar(Toolbar toolbar, TextView titleCenter, TextView titleRight) {
        titleCenter.setText(R.string.title_edit_back_up);
        titleRight.setText(R.string.save);
        titleRight.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_edit_back_up;
    }

    /**
     * The watcher is added once per view here; onStart runs again on every return to the screen.
     */
    @Override
    public void onLogicPresenter() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The iconHidden guard keeps later keystrokes from changing the padding again. For
                // example, a left padding of 40 becomes 20 on the first character and then stays
                // 20.
                if (!iconHidden) {
                    mEditIcon.setVisibility(View.GONE);
                    int padding = mEditText.getPaddingLeft();
                    mEditText.setPadding(padding / 2, 0, 0, 0);

                    iconHidden = true;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A length of 12 shows "12/150", and Locale.US keeps the digits in ASCII form.
                mTextSizeView.setText(String.format(Locale.US, "%d/150", s.length()));
                if (s.length() == 0) {
                    // Emptying the field shows the icon again, doubles the padding back (for
                    // example 20 to 40) and resets iconHidden, so the next typed character hides
                    // the icon again.
                    iconHidden = false;
                    mEditIcon.setVisibility(View.VISIBLE);
                    int padding = mEditText.getPaddingLeft();
                    mEditText.setPadding(padding * 2, 0, 0, 0);
                }
            }
        });
    }
}
