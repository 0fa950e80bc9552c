/*
 * Shows grouped goods with badges, a price and a buyer count, and lets the user build a bundle by
 * ticking items that are not yet bought and not free. Each tick flips the item's select flag.
 * submitSelection then gathers every selected item and either asks the server for the combined
 * price or posts an empty-selection event on EventBus. The reply becomes an EventBus event
 * carrying prices, count, codes, names and type, and a failure deselects the row held in
 * selectedIndex. Rows that are free or already bought only open their details.
 */
package com.prisatix.smallcollege.other.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.HotClassItemBinding;
import com.prisatix.smallcollege.home.model.GroupGoods;
import com.prisatix.smallcollege.study.request.PackagePriceRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.app.AppConfig.IndustryInfo;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.ToastUtil;
import library.tools.commonTools.CommUtil;
import library.tools.commonTools.NetworkUtils;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.glideTools.GlideRoundTransform;
import library.tools.glideTools.GlideUtils;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.DialogUtils;
import library.view.dialog.BaseLoadingView;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TabHotClassAdapter extends CommnBindRecycleAdapter<GroupGoods, HotClassItemBinding> {

    /**
     * Backing list read by the tick handler, submitSelection and the price callbacks. It is
     * indexed by layout position minus one, so it must match the rows being drawn.
     */
    private List<GroupGoods> items;
    /**
     * Index of the last ticked row. The price callbacks read it when they run, so it names
     * whichever row was ticked most recently at that moment.
     */
    private int selectedIndex;   // 选中项的position

    protected TabHotClassAdapter() {
        super((Context) null, 0, null);
    }

    @Override
    protected void bindItem(HotClassItemBinding dataBind, final ItemViewHolder holder, final GroupGoods item, int itemPosition) {
        // Badges follow the goods type: VIP shows the VIP badge, COURSE shows both the course
        // badge and the badge image, and any other type shows neither.
        dataBind.tipView.setVisibility(item.isShowTip() ? View.VISIBLE : View.GONE);
        dataBind.vipBadge.setVisibility(TextUtils.equals(item.getGroupGoodsType(), "VIP") ? View.VISIBLE : View.GONE);
        dataBind.courseBadge.setVisibility(TextUtils.equals(item.getGroupGoodsType(), "COURSE") ? View.VISIBLE : View.GONE);
        dataBind.badgeImage.setVisibility(TextUtils.equals(item.getGroupGoodsType(), "COURSE") ? View.VISIBLE : View.GONE);
        GlideUtils.loadImage(context,item.getMediaUrl(),dataBind.coverImage, R.mipmap.head_img_defult, new GlideRoundTransform(context));
        dataBind.nameText.setText(item.getGroupGoodsName());
        dataBind.introText.setText(CommUtil.takeOut(item.getGroupGoodsIntroduce()));
        // Prices are stored in hundredths, so 1990 times 0.01 formats as 19.90. Anything that
        // formats as 0.00 is shown as free.
        if(TextUtils.equals(NumberFormatUtil.twoDecimal(item.getGroupGoodsPrice() * 0.01),"0.00")) { // 免费
            dataBind.priceText.setText(R.string.freePay);
            dataBind.priceText.setTextColor(context.getResources().getColor(R.color.f15763));
            dataBind.buyCountText.setText(item.getBuyNum() + " 人已学习");
        }else {
            // For paid goods, pay status 1 shows the formatted price in the highlight colour; any
            // other status shows the purchased label in grey.
            dataBind.priceText.setText(item.getPayStatus() == 1 ? "¥" + NumberFormatUtil.twoDecimal(item.getGroupGoodsPrice() * 0.01) : "已购买");
            dataBind.priceText.setTextColor(item.getPayStatus() == 1 ? context.getResources().getColor(R.color.f15763) : context.getResources().getColor(R.color.c8a8a8a));
            dataBind.buyCountText.setText(item.getBuyNum() + " 人已购买");
        }
        View.OnClickListener detailListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v,holder.getLayoutPosition(),"detail"); // 查看详情
            }
        };
        dataBind.getRoot().setOnClickListener(detailListener); // 查看商品详情
        // Only goods with a non-zero pay status and a non-zero price get the select toggle on both
        // the tick image and the cover. Otherwise both of these views open the details, as the row
        // does.
        if(item.getPayStatus() != 0 && item.getGroupGoodsPrice() != 0) { // 商品未购买，价格不为0
            dataBind.selectImage.setImageResource(item.isSelect() ? R.mipmap.icon_already_chosen : R.mipmap.icon_unselected);
            View.OnClickListener selectListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The learning_portfolio event is posted on every tap, even when the network
                    // check then blocks the toggle.
                    postEvent("learning_portfolio");
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        ToastUtil.showShort(R.string.noNet);
                    } else {
                        item.setSelect(!item.isSelect());
                        // Layout position 4 maps to items index 3. The new flag is copied onto
                        // that list entry before the list is redrawn and the selection is
                        // submitted.
                        selectedIndex  = holder.getLayoutPosition() - 1; // 选中项
                        items.get(selectedIndex).setSelect(item.isSelect());
                        notifyDataSetChanged();
                        submitSelection();
                    }
                }
            };
            dataBind.selectImage.setOnClickListener(selectListener);
            dataBind.coverImage.setOnClickListener(selectListener);
        }else {
            dataBind.selectImage.setImageResource(R.mipmap.icon_select_gray); // 已购买或免费
            dataBind.selectImage.setOnClickListener(detailListener); // 查看详情
            dataBind.coverImage.setOnClickListener(detailListener); // 查看详情
        }
    }


    /**
     * Walks the list once. Codes are joined with a trailing comma, names are joined with the
     * trailing comma trimmed, and the type comes from the last selected item unless more than one
     * is selected. With X (code c1, COURSE) and Y (code c2, VIP) selected, this gives codes c1,c2,
     * names X,Y, count 2 and type GROUP.
     */
    private void submitSelection() {
        String groupGoodsCode = "";
        String groupGoodsNames = "";
        String groupGoodsType = "";
        int checkNum = 0; //已经选的数量
        boolean isCheck = false;
        for(int i = 0; i < items.size(); ++i) {
            if(items.get(i).isSelect()) { // 被选中
                groupGoodsCode = groupGoodsCode + items.get(i).getGroupGoodsCode() + ",";
                groupGoodsNames = groupGoodsNames + items.get(i).getGroupGoodsName() + ",";
                checkNum ++;
                groupGoodsType = items.get(i).getGroupGoodsType();
                isCheck = true;
            }
        }
        groupGoodsNames = groupGoodsNames.length() > 0 ? groupGoodsNames.substring(0,groupGoodsNames.length() - 1) : "";
        if(checkNum > 1) {
            groupGoodsType = "GROUP";
        }
        // An empty selection posts event type 20001 with no data and sends no request.
        if(isCheck) { // 有数据请求组合价格
            submitGroup(groupGoodsCode, groupGoodsNames, checkNum, groupGoodsType);
        }else {
            EventModel resultEvent = new EventModel();
            resultEvent.eventType = 20001;
            EventBus.getDefault().post(resultEvent); // 无选中项
        }
    }

    /**
     * Sends a GET carrying the current exam id, group type COURSE and the comma-joined codes as
     * the product code.
     */
    private void submitGroup(final String groupGoodsCode ,final String groupGoodsNames , final int checkNum, final String groupGoodsType) {
        PackagePriceRequest request = new PackagePriceRequest();
        request.setExamCode(IndustryInfo.findExamId);
        request.setGroupType("COURSE");
        request.setProductCode(groupGoodsCode);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setRequestMethod("GET");
        httpRequest.setPath("/v1/mall/CombinedPrice/packagePrice/");
        httpRequest.setBsrqBean(request);

        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(context,false) {
            @Override
            public void onResult(ApiResponse response) {
                try {
                    // The result is turned into a string and parsed as JSON. optString returns an
                    // empty string when groupPrice or originalPrice is absent, so only unparsable
                    // JSON reaches the catch.
                    JSONObject jsonObject = new JSONObject(response.getResult() + "");
                    EventModel resultEvent = new EventModel();
                    resultEvent.eventType = 20002;
                    Map map = new HashMap<>();
                    map.put("cartPrice",  jsonObject.optString("groupPrice"));
                    map.put("oldCartPrice", jsonObject.optString("originalPrice"));// 原价
                    map.put("cartNum", checkNum + "");
                    map.put("cartIds", groupGoodsCode);
                    map.put("cartNames", groupGoodsNames);
                    map.put("productType", groupGoodsType);
                    // Source data comes only from the row at selectedIndex, not from every
                    // selected item.
                    map.put("cartSourceData", items.get(selectedIndex).getSourceDataBase());
                    resultEvent.eventData = map;
                    EventBus.getDefault().post(resultEvent); // 发送数据
                }catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showShort("组合失败，请重新组合");
                    items.get(selectedIndex).setSelect(false); // 出错取消选中
                } finally {
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                switch (code) {
                    // A 404 deselects only after the user confirms the dialog; every other code
                    // shows a toast and deselects at once.
                    case 404:
                        DialogUtils.showSureDialog(context, errorMsg, "知道了", new DialogUtils.ISingleBtnDialogCallBack() {
                            @Override
                            public void doSure() {
                                items.get(selectedIndex).setSelect(false); // 出错取消选中
                                notifyDataSetChanged();
                            }
                        });
                        break;
                    default:
                        ToastUtil.showShort(errorMsg);
                        items.get(selectedIndex).setSelect(false); // 出错取消选中
                        notifyDataSetChanged();
                }
            }
        });
    }
}
