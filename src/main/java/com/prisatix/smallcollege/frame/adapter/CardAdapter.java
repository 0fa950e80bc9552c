/*
 * Sizes and binds the cards of a horizontal list. The constructor computes pixel sizes once from
 * AppConfig.state and dimension resources. bindItem then applies those sizes to each row, with
 * padding that depends on the row's position, and loads the card image either from the network or
 * from a bundled drawable.
 */
package com.prisatix.smallcollege.frame.adapter;

import android.content.Context;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.TkHorlistItemBinding;
import com.prisatix.smallcollege.frame.model2.CardItem;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;
import library.app.AppConfig;
import library.tools.glideTools.GlideUtils;

public class CardAdapter extends BindAdapter<CardItem, TkHorlistItemBinding> {
    private int itemHeight = 0;//上层容器高度
    private int gap = 0;
    private int itemWidth = 0;//图片宽度
    private int imageHeight = 0;//图片高度
    /**
     * Outer horizontal padding, used only on the left of the first card and the right of the last
     * card.
     */
    private int edgePadding = 0;
    private int innerPadding = 0;
    private int topPadding = 0;


    /**
     * Multiplying before dividing keeps integer precision: with AppConfig.state at 750, 750 * 158
     * / 375 is 316, whereas 158 / 375 on its own would truncate to 0; the 5dp offset is then added
     * on top.
     */
    public CardAdapter(Context context, int layoutId, List<CardItem> items) {
        super(context, layoutId, items);
        //首页 卡片 宽度 适配计算 按照设计稿
        itemWidth = AppConfig.state * 158 / 375 + context.getResources().getDimensionPixelOffset(R.dimen.dimen_5dp);
        // Keeps the 158:75 width-to-height ratio, so a 316-pixel width gives 316 * 75 / 158 = 150,
        // and the row height then adds 16dp below the image.
        imageHeight = itemWidth * 75 / 158;
        itemHeight = imageHeight + this.context.getResources().getDimensionPixelOffset(R.dimen.dimen_16dp);
        edgePadding = context.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
        innerPadding = context.getResources().getDimensionPixelOffset(R.dimen.dimen_1_5dp);
        topPadding = context.getResources().getDimensionPixelOffset(R.dimen.dimen_9dp);
    }

    @Override
    protected void bindItem(TkHorlistItemBinding binding, int position, CardItem item) {
        // The height is set on every bind, so a recycled row view still gets the computed size.
        binding.rootLayout.getLayoutParams().height = itemHeight;
        // A single-item list matches only this branch, so its right side gets innerPadding rather
        // than edgePadding.
        if (position == 0) {
            binding.rootLayout.setPadding(edgePadding, topPadding, innerPadding, 0);
        } else if (position == getCount() - 1) {
            binding.rootLayout.setPadding(innerPadding, topPadding, edgePadding, 0);
        } else{
            binding.rootLayout.setPadding(innerPadding, topPadding, innerPadding, 0);
        }
        binding.zanImage.getLayoutParams().width = itemWidth;
        binding.zanImage.getLayoutParams().height = imageHeight;
        String url = (item.getUrl()+"").toLowerCase();
        if(url.startsWith("http://") || url.startsWith("https://")){
            // getDefaltUrl is passed both here and to setImageResource below, so it must hold a
            // drawable resource id.
            GlideUtils.loadImage(context, item.getUrl(), binding.zanImage,item.getDefaltUrl());//正常加载网络获取的
        }else{
            binding.zanImage.setImageResource(item.getDefaltUrl());//默认图
        }


    }
}
