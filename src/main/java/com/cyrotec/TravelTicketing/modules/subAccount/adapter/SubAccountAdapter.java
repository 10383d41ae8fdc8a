/*
 * Shows each sub-account entity as one row of the item_sub_account layout in a RecyclerView list,
 * filling in its name, phone number and user name. Taps on the row's item_sub_account_iv view are
 * reported to the adapter's item-child click listener.
 */
package com.cyrotec.TravelTicketing.modules.subAccount.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.entities.SubAccountEntity;

import java.util.List;

public class SubAccountAdapter extends BaseQuickAdapter<SubAccountEntity,BaseViewHolder> {


    public SubAccountAdapter(@Nullable List<SubAccountEntity> data) {
        super(R.layout.item_sub_account, data);
    }

    protected void bindEntity(BaseViewHolder holder, SubAccountEntity entity) {
        holder.setText(R.id.item_sub_account_name,entity.getName())
                .setText(R.id.item_sub_account_tel,entity.getPhoneNumber())
                .setText(R.id.item_sub_account_account,entity.getUserName())
                .addOnClickListener(R.id.item_sub_account_iv);

    }

    @Override
    protected void convert(BaseViewHolder holder, SubAccountEntity entity) {
        // The base adapter calls convert once for each row it binds, and convert passes straight
        // on to bindEntity.
        bindEntity(holder, entity);
    }
}
