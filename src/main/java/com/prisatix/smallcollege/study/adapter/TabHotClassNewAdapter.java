/*
 * Adapter for course goods cards in which the user can tick several purchasable, paid items and
 * get a combined package price. A tap on the card or its cover opens details. For selectable
 * items, a tap on the cover or tick icon flips the item's select flag, records selectedIndex and
 * rebuilds the selection summary. If nothing is selected, event 20001 is posted. Otherwise the
 * server is asked for a package price and event 20002 is posted with the cart data, or the last
 * tapped item is unticked when the request fails.
 */
package com.prisatix.smallcollege.study.adapter;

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
import library.app.AppConfig;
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

public class TabHotClassNewAdapter extends CommnBindRecycleAdapter<GroupGoods, HotClassItemBinding> {
    /**
     * Same list the base adapter renders; select flags are read and written here directly.
     */
    private List<GroupGoods> items;
    /**
     * Index of the most recently tapped selectable item; every rollback and source lookup below
     * works on it.
     */
    private int selectedIndex;

    public TabHotClassNewAdapter(Context context, int layoutResId, List<GroupGoods> items) {
        super(context, layoutResId, items);
        this.items = items;
    }

    @Override
    protected void bindItem(final HotClassItemBinding binding, final ItemViewHolder holder, final GroupGoods item, int position) {
        binding.tipView.setVisibility(item.isShowTip() ? View.VISIBLE : View.GONE);
        binding.vipBadge.setVisibility(TextUtils.equals(item.getGroupGoodsType(), "VIP") ? View.VISIBLE : View.GONE);
        binding.badgeImage.setVisibility(TextUtils.equals(item.getGroupGoodsType(), "COURSE") ? View.GONE : View.GONE);
        binding.courseBadge.setVisibility(TextUtils.equals(item.getGroupGoodsType(), "COURSE") ? View.VISIBLE : View.GONE);
        GlideUtils.loadImage(context, item.getMediaUrl(), binding.coverImage, R.mipmap.head_img_defult, new GlideRoundTransform(context));
        binding.nameText.setText(item.getGroupGoodsName());
        binding.introText.setText(CommUtil.takeOut(item.getGroupGoodsIntroduce()));
        // The price is in cents, e.g. 1990 becomes "19.90". Any value that formats to "0.00" is
        // shown as free with a learner count instead of a buyer count.
        if (TextUtils.equals(NumberFormatUtil.twoDecimal(item.getGroupGoodsPrice() * 0.01), "0.00")) {
            binding.priceText.setText(R.string.freePay);
            binding.priceText.setTextColor(context.getResources().getColor(R.color.f15763));
            binding.buyCountText.setText(item.getBuyNum() + " 人已学习");
        } else {
            // Only payStatus 1 shows a price; any other paid status shows the purchased label in
            // gray.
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
        // On these rows the tick and cover taps go to the details listener, so they can never
        // change the select flag.
        if (item.getPayStatus() == 0 || item.getGroupGoodsPrice() == 0) {//未购买或者免费课程是不可选中的
            binding.selectImage.setImageResource(R.mipmap.icon_select_gray);
            binding.selectImage.setOnClickListener(detailListener);
            binding.coverImage.setOnClickListener(detailListener);
        } else {
            binding.selectImage.setImageResource(item.isSelect() ? R.mipmap.icon_already_chosen : R.mipmap.icon_unselected);
            View.OnClickListener selectListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The analytics event is posted before the network check, so it is sent even
                    // when the toggle is refused.
                    postEvent("learning_portfolio");
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        ToastUtil.showShort(R.string.noNet);
                    } else {
                        // The flag is flipped on the bound item and then written to the list entry
                        // matched by sequence number, keeping both in step if they are different
                        // objects.
                        item.setSelect(!item.isSelect());
                        int index = indexOfItem(items, item);
                        selectedIndex = index;
                        items.get(index).setSelect(item.isSelect());
                        // The tick icon refreshes right away; the price request that follows may
                        // later undo the change.
                        notifyDataSetChanged();
                        postSelectionEvent();
                    }
                }
            };
            binding.selectImage.setOnClickListener(selectListener);
            binding.coverImage.setOnClickListener(selectListener);
        }
    }

    /**
     * Finds the row by sequence number, ignoring case. It returns 0 both for an empty list and
     * when nothing matches, so an unmatched item acts on the first row.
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

    /**
     * Rebuilds the whole selection from the list each time. With A and B ticked, codes become
     * "A,B," and names "A,B", the count is 2 and the type becomes "GROUP". A single pick keeps
     * that item's own type. Only the names have the trailing comma removed.
     */
    private void postSelectionEvent() {
        String productCodes = "";
        String productNames = "";
        String productType = "";
        int selectCount = 0;
        boolean hasSelect = false;
        for (int i = 0; i < items.size(); i++) {
            GroupGoods item = items.get(i);
            if (item.isSelect()) {
                productCodes += item.getGroupGoodsCode() + ",";
                productNames += item.getGroupGoodsName() + ",";
                selectCount++;
                productType = item.getGroupGoodsType();
                hasSelect = true;
            }
        }
        if (productNames.length() > 0) {
            productNames = productNames.substring(0, productNames.length() - 1);
        }
        if (selectCount > 1) {
            productType = "GROUP";
        }
        if (hasSelect) {
            requestPackagePrice(productCodes, productNames, selectCount, productType);
        } else {//未选中任何课程
            EventModel eventModel = new EventModel();
            eventModel.eventType = 20001;
            EventBus.getDefault().post(eventModel);
        }
    }

    /**
     * Sends a GET to the package price path with the current exam id, group type "COURSE" and the
     * comma-joined codes. All results come back through the BaseLoadingView callbacks below.
     */
    private void requestPackagePrice(String productCodes, final String productNames, final int selectCount, final String productType) {
        PackagePriceRequest bean = new PackagePriceRequest();
        bean.setExamCode(AppConfig.IndustryInfo.findExamId);
        bean.setGroupType("COURSE");
        bean.setProductCode(productCodes);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setRequestMethod("GET");
        httpRequest.setPath("/v1/mall/CombinedPrice/packagePrice/");
        httpRequest.setBsrqBean(bean);
        BaseLoadingView baseLoadingView = new BaseLoadingView(context, false) {
            @Override
            public void onResult(ApiResponse apiResponse) {
                try {
                    // The result is turned into a string before parsing. Any result that is not a
                    // JSON object lands in the catch, which unticks the row.
                    JSONObject obj = new JSONObject("" + apiResponse.getResult());
                    EventModel eventModel = new EventModel();
                    eventModel.eventType = 20002;
                    Map<String, Object> map = new HashMap<>();
                    map.put("cartPrice", obj.optString("groupPrice"));
                    map.put("oldCartPrice", obj.optString("originalPrice"));
                    map.put("cartNum", "" + selectCount);
                    map.put("cartIds", productCodes);
                    map.put("cartNames", productNames);
                    map.put("productType", productType);
                    // The source data comes from the row at selectedIndex when the response
                    // arrives, that is, the row tapped last.
                    map.put("cartSourceData", items.get(selectedIndex).getSourceDataBase());
                    eventModel.eventData = map;
                    EventBus.getDefault().post(eventModel);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showShort("组合失败，请重新组合");
                    items.get(selectedIndex).setSelect(false);
                } finally {
                    // Runs on both success and parse failure, so the icons always match the flags
                    // after a reply.
                    TabHotClassNewAdapter.this.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, final String message) {
                // For a 404 the row stays ticked until the user confirms the dialog. Every other
                // code toasts and unticks at once.
                switch (code) {
                    case 404:
                        DialogUtils.showSureDialog(TabHotClassNewAdapter.this.context, message, "知道了", new DialogUtils.ISingleBtnDialogCallBack() {
                            @Override
                            public void doSure() {
                                items.get(selectedIndex).setSelect(false);
                                TabHotClassNewAdapter.this.notifyDataSetChanged();
                            }
                        });
                        break;
                    default:
                        ToastUtil.showShort(message);
                        items.get(selectedIndex).setSelect(false);
                        TabHotClassNewAdapter.this.notifyDataSetChanged();
                        break;
                }
            }
        };
        RxRetrofitClient.getClient().execute(httpRequest, null, baseLoadingView);
    }
}
