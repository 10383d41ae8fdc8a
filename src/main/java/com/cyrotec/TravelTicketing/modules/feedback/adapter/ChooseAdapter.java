/*
 * Binds the feedback photo grid, where the last data entry is an add-photo cell and every earlier
 * entry is a picked image file; each bind compares the holder's layout position with the last
 * index to choose between the two looks.
 */
package com.cyrotec.TravelTicketing.modules.feedback.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.entities.PhotoEntity;
import com.cyrotec.TravelTicketing.modules.glide.GlideFactory;

import java.io.File;
import java.util.List;

public class ChooseAdapter extends BaseQuickAdapter<PhotoEntity, BaseViewHolder> {
    public ChooseAdapter(@Nullable List<PhotoEntity> data) {
        super(R.layout.item_pic_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoEntity item) {
        convertPhoto(helper, item);
    }

    protected void convertPhoto(BaseViewHolder viewHolder, PhotoEntity entity){
        int position = viewHolder.getLayoutPosition();
        if(position == getData().size()-1){
            int size = getData().size()-1;
            // size counts the photos before the add cell, so with four photos the add cell is
            // removed from layout and no more can be added.
            if(size == 4){
                //数量=5 ,图片显示出来，添加图标隐藏
                viewHolder.setGone(R.id.item_pic_re,false);
            }else{
                viewHolder.setImageResource(R.id.item_pic_iv,R.mipmap.feedback_addimg_icon)
                        .setGone(R.id.item_pic_close,false)
                        .setVisible(R.id.item_pic_re,true);
            }
        }else{
            // The container is made visible again because a recycled holder may have been a hidden
            // add cell.
            viewHolder.setVisible(R.id.item_pic_re,true)
                    .setVisible(R.id.item_pic_close,true);
            GlideFactory.with(mContext)
                    .load(new File(getData().get(position).getPath()))
                    .into((ImageView) viewHolder.getView(R.id.item_pic_iv));
        }
    }
}
