/*
 * Each GuideEntity in the list becomes one row: the base adapter calls convert for each row it
 * shows, which hands off to bindGuideItem to fill the name, phone and ID text views.
 */
package com.cyrotec.TravelTicketing.modules.guide.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.entities.GuideEntity;

import java.util.List;

/**
 * Rows use item_guide_info, one per GuideEntity in data.
 */
public class GuideAdapter extends BaseQuickAdapter<GuideEntity, BaseViewHolder> {
    public GuideAdapter(@Nullable List<GuideEntity> data) {
        super(R.layout.item_guide_info, data);
    }

    /**
     * Registering item_guide_iv as a child click target is what lets the adapter's item-child
     * click listener fire for taps on that image; other taps in the row do not reach that
     * listener.
     */
    protected void bindGuideItem(BaseViewHolder helper, GuideEntity item) {
        helper.setText(R.id.item_guide_name, item.getName())
                .setText(R.id.item_guide_tel, item.getTel())
               .setText(R.id.item_guide_id, item.getIdCard())
                .addOnClickListener(R.id.item_guide_iv);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideEntity item) {
        bindGuideItem(helper,  item);
    }
}
