/*
 * Shows the message center screen: a toolbar with a title and a right-hand filter icon, a
 * MessageFragment placed in the container, and a dialog that opens when the icon is tapped.
 */
package com.cyrotec.TravelTicketing.modules.messageCenter.view;

import android.os.Bundle;
import android.view.View;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.activity.BaseToolBarActivity;
import com.cyrotec.TravelTicketing.utils.FragmentHelper;

public class MessageCenterActivity extends BaseToolBarActivity implements View.OnClickListener {

    private MessageFragment messageFragment;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_base;
    }

    @Override
    public void initData() {
        titleCenter.setText("消息中心");
        setImageRight(R.mipmap.filter);
        // Created here because initFragment adds this field; initData must run first or a null
        // fragment would be added.
        messageFragment=new MessageFragment();
        imageRight.setOnClickListener(this);
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        FragmentHelper.addFragment(mFragmentManager, messageFragment, R.id.container, "MessageFragment");
    }

    @Override
    public void onClick(View v) {
        // Each tap creates a new dialog fragment, shown under the same tag.
        MessageDialogFragment messageDialogFragment=new MessageDialogFragment();
        messageDialogFragment.show(mFragmentManager, "MessageDialogFragment");
    }
}
