/*
 * Binds order lines by order type. Live orders show a short time range, the live name, the fee and
 * a cover image. Other orders show the goods introduction, price, name and media image. Amounts
 * are scaled by 0.01 before formatting, and the divider is hidden under the last row.
 */
package com.prisatix.smallcollege.other.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ItemSureOrderBinding;
import com.prisatix.smallcollege.mine.model.OrderInfo.GroupOrderItem;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;
import library.tools.commonTools.CommUtil;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.glideTools.GlideRoundTransform;
import library.tools.glideTools.GlideUtils;

public class OrderAdapter extends BindAdapter<GroupOrderItem, ItemSureOrderBinding> {
    /**
     * The same list reference given to the superclass, kept to find the last position.
     */
    private List<GroupOrderItem> items;

    public OrderAdapter(Context context, int itemLayoutId, List<GroupOrderItem> list) {
        super(context, itemLayoutId, list);
        items = list;
    }

    @Override
    protected void bindItem(ItemSureOrderBinding binding, int position, GroupOrderItem item) {

        //判断是否是直播
        if (TextUtils.equals(item.getOrderType(), "LIVE")) {
            String startDate = item.getStartTime();
            String endDate = item.getEndTime();
            String showDate = "";
            // Both times need at least 19 characters, the length of yyyy-MM-dd HH:mm:ss, so the
            // fixed substring indices stay in range; otherwise the text stays empty.
            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate) && startDate.length() > 18 && endDate.length() > 18) {
                //时间格式：yyyy-MM-dd HH:mm:ss
                //显示规则：M.dd HH:mm-HH:mm
                String substring = startDate.substring(5, startDate.length() - 3);
                String replace = substring.replace("-", ".");
                if (replace.startsWith("0"))
                    replace = replace.substring(1, replace.length());

                // Characters 11 up to length minus 3 of the end time are its HH:mm, appended after
                // a dash.
                showDate = replace + "-" + endDate.substring(11, endDate.length() - 3);
            }


            binding.introduce.setText(showDate);
            // A fee of 1990 becomes 19.9 here before NumberFormatUtil formats it.
            binding.price.setText("¥" + NumberFormatUtil.twoDecimal(item.getOrderFee() * 0.01));

            binding.title.setText(item.getLiveName());
            GlideUtils.loadImage(context, item.getOverUrl(), binding.img, R.drawable.comm_full_dcdcdc_bg, new GlideRoundTransform(context));
        } else {

            binding.introduce.setText(CommUtil.takeOut(item.getGroupGoodsIntroduce()));
            binding.price.setText("¥" + NumberFormatUtil.twoDecimal(item.getGroupGoodsPrice() * 0.01));

            binding.title.setText(item.getGroupGoodsName());
            GlideUtils.loadImage(context, item.getMediaUrl(), binding.img, R.drawable.comm_full_dcdcdc_bg, new GlideRoundTransform(context));

        }

        //分割线处理
        binding.line.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);

    }
}
