/*
 * Binds recorded-course rows and lets the user build a multi-item selection of paid, unpurchased
 * courses priced by the server. bindItem fills in the cover, name, price, counts and apply window,
 * then attaches either a plain item click or a select toggle. Every toggle rejoins the ids and
 * names of all selected entries in recordedList. With any selected it requests a combined price
 * and posts event 20010, and with none it posts 20011. The selection is stored per phone number
 * under listRecordedData, and the last toggled row is unselected when pricing fails.
 */
package com.prisatix.smallcollege.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.HotRecordedItemBinding;
import com.prisatix.smallcollege.live.bean.LiveRecord;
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
 * 录播列表 Adapter
 */

public class TabHotRecordedAdapter extends CommnBindRecycleAdapter<LiveRecord, HotRecordedItemBinding> {

    /**
     * Index of the last toggled row in recordedList, read by the pricing callbacks when they run.
     */
    private int selectedPosition;
    private List<LiveRecord> recordedList;

    public TabHotRecordedAdapter(Context context, int layoutId, List<LiveRecord> list) {
        super(context, layoutId, list);
        this.recordedList = list;

    }
    @Override
    protected void bindItem(HotRecordedItemBinding binding, final ItemViewHolder holder, final LiveRecord item, int position) {
        String applyStartTime = item.getApplyStartTime();
        String applyEndTime = item.getApplyEndTime();
        String applyTime = "";
        // For a 19-character value laid out as yyyy-MM-dd HH:mm:ss this yields M.dd HH:mm-HH:mm:
        // dots replace dashes, one leading zero is dropped, and the end keeps only HH:mm. Shorter
        // or empty values leave the text blank.
        if (!TextUtils.isEmpty(applyStartTime) && !TextUtils.isEmpty(applyEndTime) && applyStartTime.length() > 18 && applyEndTime.length() > 18) {
            applyStartTime = applyStartTime.substring(5, applyStartTime.length() - 3).replace("-", ".");
            if (applyStartTime.startsWith("0")) {
                applyStartTime = applyStartTime.substring(1, applyStartTime.length());
            }
            applyTime = applyStartTime + "-" + applyEndTime
                    .substring(11, applyEndTime.length() - 3);
        }
        GlideUtils.loadImage(context, item.getRecordCoverUrl(), binding.coverImg,
                R.mipmap.head_img_defult, new GlideRoundTransform(context));
        binding.nameText.setText(item.getRecordName());
        // Free when the fee scaled by 0.01 formats to 0.00; free rows show buyers as learners.
        if(TextUtils.equals(NumberFormatUtil.twoDecimal(item.getRecordFee()*0.01),"0.00")){
            binding.priceText.setText(R.string.freePay);
            binding.priceText.setTextColor(context.getResources().getColor(R.color.c343434));
            binding.numText.setText(item.getBuyNum() + " 人已学习");
        }else {

            // payStatus 1 shows the red price; any other value shows the purchased label in gray.
            binding.priceText.setText((item.getPayStatus() == 1) ? ("¥" + NumberFormatUtil.twoDecimal(item.getRecordFee() * 0.01)) : "已购买");
            binding.priceText.setTextColor(item.getPayStatus() == 1 ?
                    context.getResources().getColor(R.color.f15454) :
                    context.getResources().getColor(R.color.c999999));
            binding.numText.setText(item.getBuyNum() + " 人已购买");
        }
        binding.timeText.setText(applyTime);

        View.OnClickListener DoClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position less one, matching the shift used on recordedList in the
                // select handler.
                clickListener.onClick(v, holder.getLayoutPosition() - 1, "itemClick");
            }
        };
        binding.getRoot().setOnClickListener(DoClickListener);

        // Selection is locked only for purchased (payStatus 0) or zero-fee rows, whose grayed icon
        // and cover act as an item click.
        if (item.getPayStatus() == 0 || item.getRecordFee()==0 ) {
            binding.selectIcon.setImageResource(R.mipmap.icon_select_gray);
            binding.selectIcon.setOnClickListener(DoClickListener);
            binding.coverImg.setOnClickListener(DoClickListener);
        } else {
            binding.selectIcon.setImageResource(item.isSelect()
                    ? R.mipmap.icon_already_chosen : R.mipmap.icon_unselected);
            View.OnClickListener onSelectClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no network the tap only shows a toast and leaves the flags unchanged.
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        ToastUtil.showShort(R.string.noNet);
                    } else {
                        // The new flag is copied onto the recordedList entry at the tapped index
                        // before the selection is priced again.
                        item.setSelect(item.isSelect() ? false : true);
                        selectedPosition = holder.getLayoutPosition() - 1;
                        recordedList.get(selectedPosition).setSelect(item.isSelect());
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
        // Two selected courses numbered 5 and 8 named A and B give cartIds "5,8," with its
        // trailing comma, cartNames "A,B" and count 2.
        String cartIds = "";
        String cartNames = "";
        int count = 0;
        boolean isselect = false;
        for (int i = 0; i < recordedList.size(); i++) {
            if (recordedList.get(i).isSelect()) {
                isselect = true;
                count++;
                cartIds = cartIds + (recordedList.get(i).getSequenceNbr() + ",");
                cartNames = cartNames + (recordedList.get(i).getRecordName() + ",");


            }
        }
        if (cartNames.length() > 0) {
            cartNames = cartNames.substring(0, cartNames.length() - 1);
        }
        if (isselect) {
            requestCartPrice(cartIds, cartNames, count);

        } else {
            // Nothing selected: event 20011 is posted and an empty list replaces the stored
            // selection.
            EventModel model = new EventModel();
            model.eventType = 20011;
            EventBus.getDefault().post(model);
            SpManager.putListData("listRecordedData" + SpManager.getLString("phone"),
                    new ArrayList<LiveRecord>());

        }

    }

    private void requestCartPrice(final String cartIds, final String cartNames, final int count) {
        PackagePriceRequest bsrqBean = new PackagePriceRequest();
        bsrqBean.setExamCode(AppConfig.IndustryInfo.findExamId);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setRequestMethod("GET");
        // The comma-joined ids, trailing comma included, are appended straight to the path.
        httpRequest.setPath("/v1/mall/MallRecordStream/recordPrice/" + cartIds);
        httpRequest.setBsrqBean(bsrqBean);
        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(context, false) {
            @Override
            public void onResult(ApiResponse response) {
                try {
                    // Only the recordFee field is read; optString gives an empty string when that
                    // field is absent.
                    JSONObject jsonObject = new JSONObject(response.getResult() + "");
                    EventModel model = new EventModel();
                    model.eventType = 20010;
                    Map<String, String> map = new HashMap<>();
                    map.put("cartPrice", jsonObject.optString("recordFee"));
                    map.put("oldCartPrice", "0");

                    map.put("cartNum", count + "");
                    map.put("cartIds", cartIds);
                    map.put("cartNames", cartNames);
                    model.eventData = map;
                    EventBus.getDefault().post(model);



                } catch (JSONException e) {
                    // A result that does not parse unselects the last toggled row, with a toast
                    // asking to combine again.
                    e.printStackTrace();
                    ToastUtil.showShort("组合失败，请重新组合");
                        recordedList.get(selectedPosition).setSelect(false);
                } finally {
                    // Saves the list after both success and parse failure, so storage matches the
                    // current flags.
                    SpManager.putListData("listRecordedData" + SpManager.getLString("phone"),
                            recordedList);
                        notifyDataSetChanged();

                }
            }

            @Override
            public void onError(int code, String msg) {
                // 404 undoes and saves only once the dialog is confirmed; other codes unselect at
                // once and refresh without saving.
                switch (code) {
                    case 404:
                        DialogUtils.showSureDialog(context, msg, "知道了", new DialogUtils.ISingleBtnDialogCallBack() {
                            @Override
                            public void doSure() {
                                    recordedList.get(selectedPosition).setSelect(false);
                                SpManager.putListData("listRecordedData" + SpManager.getLString("phone"),
                                        recordedList);
                                notifyDataSetChanged();
                            }
                        });
                        break;

                    default:
                        ToastUtil.showShort(msg);
                        recordedList.get(selectedPosition).setSelect(false);
                        notifyDataSetChanged();
                        break;
                }

            }
        });
    }

}
