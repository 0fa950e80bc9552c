/*
 * Binds live-class rows and turns taps on paid, unpurchased entries into a multi-item selection
 * priced by the server. bindItem fills in the apply window, price, counts and status badge, then
 * attaches either a plain item click or a select toggle. Each toggle rejoins the ids and names of
 * every selected entry in liveList. With any selected it fetches the combined price and posts
 * event 20009, and with none it posts 20008. The list is saved per phone number through SpManager,
 * and the last toggled row is unselected when pricing fails.
 */
package com.prisatix.smallcollege.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.HotLiveItemBinding;
import com.prisatix.smallcollege.live.bean.LiveItem;
import com.prisatix.smallcollege.study.request.PackagePriceRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.app.AppConfig;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.ToastUtil;
import library.tools.commonTools.NetworkUtils;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.glideTools.GlideRoundTransform;
import library.tools.glideTools.GlideUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.DialogUtils;
import library.view.dialog.BaseLoadingView;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热门直播 Adapter
 */

public class TabHotLiveAdapter extends CommnBindRecycleAdapter<LiveItem, HotLiveItemBinding> {

    /**
     * Index into liveList of the last toggled row; the pricing callbacks read it when they run, so
     * it names the latest toggle, not necessarily the one that started that request.
     */
    private int selectedPosition;
    private List<LiveItem> liveList;

    public TabHotLiveAdapter(Context context, int layoutId, List<LiveItem> list) {
        super(context, layoutId, list);
        this.liveList = list;

    }

    @Override
    protected void bindItem(HotLiveItemBinding binding, final ItemViewHolder holder, final LiveItem item, int position) {
        String applyStartTime = item.getApplyStartTime();
        String applyEndTime = item.getApplyEndTime();
        String applyTime = "";
        // Both times need at least 19 characters. For a value laid out as yyyy-MM-dd HH:mm:ss, the
        // start keeps MM-dd HH:mm with dashes turned into dots and one leading zero dropped, and
        // the end keeps HH:mm, giving M.dd HH:mm-HH:mm. Shorter or empty values leave the time
        // text blank.
        if (!TextUtils.isEmpty(applyStartTime) && !TextUtils.isEmpty(applyEndTime) && applyStartTime.length() > 18 && applyEndTime.length() > 18) {
            applyStartTime = applyStartTime.substring(5, applyStartTime.length() - 3).replace("-", ".");
            if (applyStartTime.startsWith("0")) {
                applyStartTime = applyStartTime.substring(1, applyStartTime.length());
            }
            applyTime = applyStartTime + "-" + applyEndTime
                    .substring(11, applyEndTime.length() - 3);

        }

        // The fee is scaled by 0.01 before formatting, and a row counts as free when that formats
        // to 0.00.
        if (TextUtils.equals(NumberFormatUtil.twoDecimal(item.getLiveFee() * 0.01), "0.00")) {
            binding.priceText.setText(R.string.freePay);
            binding.priceText.setTextColor(context.getResources().getColor(R.color.c343434));
            // Free rows: not started shows remaining seats, ended or disabled shows the watch
            // limit as learners, and any other status shows learners plus remaining seats.
            if (TextUtils.equals(item.getLiveStatus(), "NOT_STARTED")) { //未开始
                binding.numText.setText("共有" + item.getSurplusNum() + "个名额");
            } else if (TextUtils.equals(item.getLiveStatus(), "LIVE_OVER")
                    || TextUtils.equals(item.getLiveStatus(), "DISABLED")) { //已结束
                binding.numText.setText(item.getWatchLimit() + "人已学习");
            } else {
                binding.numText.setText(item.getLearnNum() + "人正在学习剩余" + item.getSurplusNum() + "个名额");
            }
        } else {
            // payStatus 1 shows the price in red; any other value shows the purchased label in
            // gray.
            binding.priceText.setText((item.getPayStatus() == 1) ? ("¥" + NumberFormatUtil.twoDecimal(item.getLiveFee() * 0.01)) : "已购买");
            binding.priceText.setTextColor((item.getPayStatus() == 1) ? context.getResources().getColor(R.color.f15454) : context.getResources().getColor(R.color.c999999));
            // Paid rows show current learners while streaming or paused, and buyers in every other
            // state.
            if (TextUtils.equals(item.getLiveStatus(), "LIVE_STREAMING")
                    || TextUtils.equals(item.getLiveStatus(), "LIVE_DISCONTINUE")) { //直播中
                binding.numText.setText(item.getLearnNum() + "人正在学习");
            } else {
                binding.numText.setText(item.getBuyNum() + "人已购买");
            }
        }
        GlideUtils.loadImage(context, item.getLiveCoverUrl(), binding.coverImg, R.drawable.comm_full_dcdcdc_bg, new GlideRoundTransform(context));
        binding.nameText.setText(item.getLiveName());
        binding.timeText.setText(applyTime);
        // INVISIBLE keeps the badge's space in the row; LIVE_OVER gets the gray ended style and
        // the two streaming states get the blue live style.
        binding.statusText.setVisibility(TextUtils.equals(item.getLiveStatus(), "LIVE_STREAMING")
                || TextUtils.equals(item.getLiveStatus(), "LIVE_DISCONTINUE")
                || TextUtils.equals(item.getLiveStatus(), "LIVE_OVER") ? View.VISIBLE : View.INVISIBLE);
        binding.statusText.setBackgroundResource(TextUtils.equals(item.getLiveStatus(), "LIVE_OVER") ? R.drawable.comm_empty_999_cir_bg : R.drawable.comm_empty_4c77ff_cir_bg);
        binding.statusText.setTextColor(TextUtils.equals(item.getLiveStatus(), "LIVE_OVER") ? context.getResources().getColor(R.color.c999999) : context.getResources().getColor(R.color.c4c77ff));
        binding.statusText.setText(TextUtils.equals(item.getLiveStatus(), "LIVE_OVER") ? "已结束" : "直播中");
        View.OnClickListener DoClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the layout position less one, the same shift the select handler uses to
                // index liveList.
                clickListener.onClick(v, holder.getLayoutPosition() - 1, "itemClick");
            }
        };
        binding.getRoot().setOnClickListener(DoClickListener);

        // Purchased (payStatus 0), zero-fee, ended or disabled rows cannot be selected: the icon
        // is grayed and taps on it or the cover act as a normal item click.
        if (item.getPayStatus() == 0 || item.getLiveFee() == 0 || TextUtils.equals(item.getLiveStatus(), "LIVE_OVER")
                || TextUtils.equals(item.getLiveStatus(), "DISABLED")) {
            binding.selectIcon.setImageResource(R.mipmap.icon_select_gray);
            binding.selectIcon.setOnClickListener(DoClickListener);
            binding.coverImg.setOnClickListener(DoClickListener);
        } else {

            binding.selectIcon.setImageResource(item.isSelect()
                    ? R.mipmap.icon_already_chosen : R.mipmap.icon_unselected);
            View.OnClickListener onSelectClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a network the tap only shows a toast and leaves the selection as it
                    // was.
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        ToastUtil.showShort(R.string.noNet);
                    } else {
                        // Flips the bound item's flag and copies it onto the liveList entry at the
                        // tapped index before the whole selection is priced again.
                        item.setSelect(item.isSelect() ? false : true);
                        selectedPosition = holder.getLayoutPosition() - 1;
                        liveList.get(selectedPosition).setSelect(item.isSelect());

                        submitSelection();
                        notifyDataSetChanged();
                    }


                }
            };

            binding.selectIcon.setOnClickListener(onSelectClickListener);
            binding.coverImg.setOnClickListener(onSelectClickListener);

        }
    }

    /**
     * 将所有要选的用","区分开
     */
    private void submitSelection() {
        // With two selected items numbered 11 and 12 named A and B, cartIds ends as "11,12," with
        // the trailing comma kept, cartNames as "A,B" and count as 2.
        String cartIds = "";
        String cartNames = "";
        int count = 0;
        boolean isselect = false;
        for (int i = 0; i < liveList.size(); i++) {
            if (liveList.get(i).isSelect()) {
                isselect = true;
                count++;
                cartIds = cartIds + (liveList.get(i).getSequenceNbr() + ",");
                cartNames = cartNames + (liveList.get(i).getLiveName() + ",");


            }
        }
        if (cartNames.length() > 0) {
            cartNames = cartNames.substring(0, cartNames.length() - 1);
        }
        if (isselect) {
            requestCartPrice(cartIds, cartNames, count);

        } else {
            // Nothing selected: event 20008 is posted and an empty list replaces the stored
            // selection under the per-phone key.
            EventModel model = new EventModel();
            model.eventType = 20008;
            EventBus.getDefault().post(model);
            SpManager.putListData("listLivedData" + SpManager.getLString("phone"), new ArrayList<LiveItem>());

        }

    }

    private void requestCartPrice(final String cartIds, final String cartNames, final int count) {
        PackagePriceRequest bsrqBean = new PackagePriceRequest();
        bsrqBean.setExamCode(AppConfig.IndustryInfo.findExamId);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setRequestMethod("GET");
        // The ids, trailing comma included, go straight into the path, and the exam code travels
        // in the request bean.
        httpRequest.setPath("/v1/mall/MallLiveStream/livePrice/" + cartIds);
        httpRequest.setBsrqBean(bsrqBean);
        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(context, false) {
            @Override
            public void onResult(ApiResponse response) {
                try {
                    // The result is turned into text and parsed as a JSON object; only liveFee is
                    // read, and optString gives an empty string when that field is absent.
                    JSONObject jsonObject = new JSONObject(response.getResult() + "");
                    EventModel model = new EventModel();
                    model.eventType = 20009;
                    Map<String, String> map = new HashMap<>();
                    map.put("cartPrice", jsonObject.optString("liveFee"));
                    map.put("oldCartPrice", "0");

                    map.put("cartNum", count + "");
                    map.put("cartIds", cartIds);
                    map.put("cartNames", cartNames);
                    model.eventData = map;
                    EventBus.getDefault().post(model);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showShort("组合失败，请重新组合");
                    liveList.get(selectedPosition).setSelect(false);
                } finally {
                    // Runs after both success and parse failure, so the saved list matches the
                    // current flags.
                    SpManager.putListData("listLivedData" + SpManager.getLString("phone"), liveList);
                    notifyDataSetChanged();

                }
            }

            @Override
            public void onError(int code, String msg) {
                // 404 shows the message in a dialog and undoes the selection only after the user
                // confirms, saving the list then; other codes undo at once without saving.
                switch (code) {
                    case 404:
                        DialogUtils.showSureDialog(context, msg, "知道了", new DialogUtils.ISingleBtnDialogCallBack() {
                            @Override
                            public void doSure() {
                                liveList.get(selectedPosition).setSelect(false);
                                SpManager.putListData("listLivedData" + SpManager.getLString("phone"), liveList);
                                notifyDataSetChanged();
                            }
                        });
                        break;

                    default:
                        ToastUtil.showShort(msg);
                        liveList.get(selectedPosition).setSelect(false);
                        notifyDataSetChanged();
                        break;
                }

            }
        });
    }

}
