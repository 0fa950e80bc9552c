/*
 * Adapter for the user's own course goods cards, with the same rendering as TabHotClassNewAdapter:
 * badges, cover, intro, and price in cents or a free or purchased label. It has no selection
 * state. A tap on the card opens details. For paid items whose payStatus is nonzero, a cover tap
 * only posts an analytics event and refreshes the list, or toasts when the network is down.
 */
package com.prisatix.smallcollege.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.HotMyclassItemBinding;
import com.prisatix.smallcollege.home.model.GroupGoods;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.tools.ToastUtil;
import library.tools.commonTools.CommUtil;
import library.tools.commonTools.NetworkUtils;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.glideTools.GlideRoundTransform;
import library.tools.glideTools.GlideUtils;

public class TabHotMyclassAdapter extends CommnBindRecycleAdapter<GroupGoods, HotMyclassItemBinding> {
    private List<GroupGoods> items;

    public TabHotMyclassAdapter(Context context, int layoutResId, List<GroupGoods> items) {
        super(context, layoutResId, items);
        this.items = items;
    }

    @Override
    protected void bindItem(final HotMyclassItemBinding binding, final ItemViewHolder holder, final GroupGoods item, int position) {
        binding.tipView.setVisibility(item.isShowTip() ? View.VISIBLE : View.GONE);
        binding.vipBadge.setVisibility(TextUtils.equals(item.getGroupGoodsType(), "VIP") ? View.VISIBLE : View.GONE);
        // Both branches give GONE, so this badge stays hidden for every type.
        binding.badgeImage.setVisibility(TextUtils.equals(item.getGroupGoodsType(), "COURSE") ? View.GONE : View.GONE);
        binding.courseBadge.setVisibility(TextUtils.equals(item.getGroupGoodsType(), "COURSE") ? View.VISIBLE : View.GONE);
        GlideUtils.loadImage(context, item.getMediaUrl(), binding.coverImage, R.mipmap.head_img_defult, new GlideRoundTransform(context));
        binding.nameText.setText(item.getGroupGoodsName());
        binding.introText.setText(CommUtil.takeOut(item.getGroupGoodsIntroduce()));
        // The price is in cents: 500 becomes "5.00", and a value that formats to "0.00" is shown
        // as free.
        if (TextUtils.equals(NumberFormatUtil.twoDecimal(item.getGroupGoodsPrice() * 0.01), "0.00")) {
            binding.priceText.setText(R.string.freePay);
            binding.priceText.setTextColor(context.getResources().getColor(R.color.f15763));
            binding.buyCountText.setText(item.getBuyNum() + " 人已学习");
        } else {
            binding.priceText.setText(item.getPayStatus() == 1 ? "¥" + NumberFormatUtil.twoDecimal(item.getGroupGoodsPrice() * 0.01) : "已购买");
            binding.priceText.setTextColor(item.getPayStatus() == 1 ? context.getResources().getColor(R.color.f15763) : context.getResources().getColor(R.color.c8a8a8a));
            binding.buyCountText.setText(item.getBuyNum() + " 人已购买");
        }
        View.OnClickListener detailListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = indexOfItem(items, item);
                clickListener.onClick(v, index, "detail");
            }
        };
        binding.getRoot().setOnClickListener(detailListener);
        // This is the exact complement of the non-selectable test in TabHotClassNewAdapter: the
        // item needs a nonzero payStatus and a nonzero price.
        if (item.getPayStatus() != 0 && item.getGroupGoodsPrice() != 0) {
            View.OnClickListener selectListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    postEvent("learning_portfolio");
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        ToastUtil.showShort(R.string.noNet);
                    } else {
                        // Nothing changes in the items here, so the refresh only rebinds the
                        // current data.
                        notifyDataSetChanged();
                    }
                }
            };
            binding.coverImage.setOnClickListener(selectListener);
        } else {
            binding.coverImage.setOnClickListener(detailListener);
        }
    }

    /**
     * Matches by sequence number, ignoring case. It falls back to index 0 when the list is empty
     * or nothing matches, so the details click then reports the first row.
     */
    private int indexOfItem(List<GroupGoods> list, GroupGoods item) {
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSequenceNbr().equalsIgnoreCase(item.getSequenceNbr())) {
                    return i;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }
}
