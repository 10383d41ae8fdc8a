/*
 * Hosts a single fragment, named by the "fragment" intent extra, in R.id.container. When the extra
 * is missing or empty, it hosts OrderDetailFragment. It keeps the base transparent-toolbar setup
 * and sets the centre title to order_detail.
 */
package com.cyrotec.TravelTicketing.modules.order.views;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.activity.BaseTransPToolbarActivity;
import com.cyrotec.TravelTicketing.modules.order.views.fragments.OrderDetailFragment;

public class OrderDetailContainerActivity extends BaseTransPToolbarActivity {

    Fragment     contentFragment;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        String fragment = getIntent().getStringExtra("fragment");

        contentFragment =
                Fragment.instantiate(OrderDetailContainerActivity.this,TextUtils.isEmpty(fragment)?
                        OrderDetailFragment.class.getName():fragment);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container,contentFragment)
                .commit();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // This runs after super, so the order-detail title replaces any title the base class set.
        titleCenter.setText(R.string.order_detail);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
