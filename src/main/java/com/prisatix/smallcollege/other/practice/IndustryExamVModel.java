/*
 * Loads the exam tree and the common exams for an industry-selection screen. getSelect fetches an
 * agency resource and, when it carries an exam code, calls getIndustryExamTree with that code.
 * That response fills the expandable list behind adapter and passes the common exams to hotTest.
 * hotTest builds a clickable text chip per exam in the header's flow layout; tapping one stores
 * that exam as the current choice, clears the stored subject, posts an event and returns to the
 * main tab screen. adapter and headerBinding must be set before the tree response arrives, since
 * the callback uses both.
 */
package com.prisatix.smallcollege.other.practice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.IndustrySelectBinding;
import com.prisatix.smallcollege.databinding.IndustrySelectHeaderBinding;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.other.adapter.IndustryAdapter;
import com.prisatix.smallcollege.other.model.AgencyResource;
import com.prisatix.smallcollege.other.model.IndustryItem;
import com.prisatix.smallcollege.other.model.IndustryItem.CommonExamItem;
import com.prisatix.smallcollege.other.model.industry.IndustryModel;
import com.prisatix.smallcollege.other.request.ExamSourcesParam;
import com.prisatix.smallcollege.tools.widget.FilterFlowLayout.FlowLayoutParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.BindAdapter;
import library.app.AppConfig;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.agency.AgencyInfo;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives row action clicks from IndustryAdapter to expand or collapse tree nodes.
 */
public class IndustryExamVModel extends BaseVModel<IndustrySelectBinding> implements BindAdapter.OnItemClickListener {
    private IndustryAdapter adapter;
    /**
     * Backing list of adapter, refilled in place on each tree response.
     */
    private List<IndustryModel> datas = new ArrayList<>();
    public IndustrySelectHeaderBinding headerBinding;
    /**
     * Chips created by the latest hotTest call; its size sets how many flow layout children get
     * click handlers.
     */
    private List<View> listViews = new ArrayList<>();
    private String[] hotTestStr;
    private List<String> stringlist = new ArrayList<>();


    private Gson gson = new GsonBuilder().create();
    private Type typeToken = new TypeToken<IndustryItem>() {
    }.getType();
    private Type typeAgencyResource = new TypeToken<AgencyResource>() {
    }.getType();

    /**
     * The request is built from a new AgencyInfo. Nothing further happens when the parsed result
     * is null, its exam code is empty, or the request fails.
     */
    public void getSelect() {
        HttpRequest apiRequest = new HttpRequest();
        apiRequest.setRequestMethod("GET");
        apiRequest.setPath("/v1/privilege/resource/agencyexamapp");
        apiRequest.setBsrqBean(new AgencyInfo());
        RxRetrofitClient.getClient().execute(apiRequest, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse result) {
                AgencyResource item = gson.fromJson(result.getResult() + "", typeAgencyResource);
                if (item != null) {
                    String ExamCode = item.getExamCode();
                    if (!TextUtils.isEmpty(ExamCode)) {
                        getIndustryExamTree(ExamCode);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * The exam code is sent as the exam sources parameter.
     */
    public void getIndustryExamTree(String ExamCode) {
        HttpRequest apiRequest = new HttpRequest();
        ExamSourcesParam param = new ExamSourcesParam();
        param.setExamSources(ExamCode);
        apiRequest.setBsrqBean(param);
        apiRequest.setPath("/v1/systemctl/treeIndustryInfo/selecttheexamsofwelcome");
        apiRequest.setRequestMethod("GET");
        RxRetrofitClient.getClient().execute(apiRequest, null, new BaseLoadingView(mContext, true) {
            @Override
            public void onResult(ApiResponse result) {
                // datas is cleared first, so a response without a tree leaves the list empty.
                // hotTest still runs even when the common exam list is null, which hides the
                // header section.
                datas.clear();
                IndustryItem list = gson.fromJson(result.getResult() + "", typeToken);
                if (list != null) {
                    List<IndustryModel> datas2 = list.getTree();
                    List<CommonExamItem> datas3 = list.getCommonExamsList();
                    if (datas2 != null && datas2.size() > 0) {
                        datas.addAll(datas2);
                    }
                    hotTest(datas3);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Created once, but the click listener is registered again on every call.
     */
    public IndustryAdapter getAdapter() {
        if (adapter == null) {
            adapter = new IndustryAdapter(mContext, R.layout.item_industry, datas);
        }
        adapter.setOnClickListener(this);
        return adapter;
    }

    /**
     * Action "-1" collapses row p and "+1" expands it; any other action only refreshes the list.
     */
    @Override
    public void onClick(View v, int p, String action) {
        if (TextUtils.equals("-1", action)) {
            datas.get(p).setShow(false);
        } else if (TextUtils.equals("+1", action)) {
            datas.get(p).setShow(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The parameter datas shadows the field: here it is the common exam list, and the chip click
     * handlers index into it.
     */
    public void hotTest(final List<CommonExamItem> datas) {
        stringlist.clear();
        if (datas != null && datas.size() > 0) {

            for (int i = 0; i < datas.size(); i++) {
                CommonExamItem data = datas.get(i);
                stringlist.add(data.getExamName());
            }
            // Names are added in list order, so chip i corresponds to datas.get(i).
            hotTestStr = stringlist.toArray(new String[stringlist.size()]);
            listViews.clear();
            // -2 equals Android's WRAP_CONTENT value, so each chip sizes to its text.
            FlowLayoutParams layoutParams = new FlowLayoutParams(-2,
                    -2);
            for (int i = 0; i < hotTestStr.length; i++) {
                TextView tevHot = new TextView(mContext);
                tevHot.setText(hotTestStr[i]);
                tevHot.setBackgroundResource(R.drawable.comm_item_selector);
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension, already in pixels, is
                // applied without rescaling.
                tevHot.setTextSize(0, mContext.getResources()
                        .getDimensionPixelSize(R.dimen.text_size_13));
                tevHot.setTextColor((mContext.getResources().getColor(R.color.c575757)));
                // Padding is 10dp left and right and 5dp top and bottom.
                tevHot.setPadding(mContext.getResources()
                        .getDimensionPixelSize(R.dimen.dimen_10dp), mContext
                        .getResources().getDimensionPixelSize(
                                R.dimen.dimen_5dp), mContext.getResources()
                        .getDimensionPixelSize(R.dimen.dimen_10dp), mContext
                        .getResources().getDimensionPixelSize(
                                R.dimen.dimen_5dp));
                headerBinding.flowLayout.addView(tevHot, layoutParams);
                listViews.add(tevHot);
            }

            headerBinding.flowLayout.setHorizontalGap(mContext.getResources()
                    .getDimensionPixelOffset(R.dimen.text_size_15));
            headerBinding.flowLayout.setVerticalGap(mContext.getResources()
                    .getDimensionPixelOffset(R.dimen.text_size_20));

            // Child i of the flow layout gets a handler for datas index i; the index is copied to
            // a final local so the anonymous class can capture it.
            for (int i = 0; i < listViews.size(); i++) {
                final int position = i;
                headerBinding.flowLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonExamItem item = datas.get(position);
                        // The chosen exam is kept both in AppConfig memory and under stored
                        // preference keys.
                        AppConfig.IndustryInfo.findExamId = item.getExamCode();
                        AppConfig.IndustryInfo.findExamName = item.getExamName();
                        AppConfig.IndustryInfo.findExamSequenceNbr = item.getSequenceNbr();
                        SpManager.setSPString("findExamSequenceNBR", AppConfig.IndustryInfo.findExamSequenceNbr);
                        SpManager.setSPString("findExamId", AppConfig.IndustryInfo.findExamId);
                        SpManager.setSPString("findExamName", AppConfig.IndustryInfo.findExamName);
                        //---------保存科目数据----------------
                        AppConfig.SubjectInfo.subjectExamName = "";
                        AppConfig.SubjectInfo.subjectExamId = "";
                        AppConfig.SubjectInfo.subjectSequenceNbr = "";
                        SpManager.setSPString("SubjectExamName", AppConfig.SubjectInfo.subjectExamName);
                        SpManager.setSPString("SubjectExamId", AppConfig.SubjectInfo.subjectExamId);
                        SpManager.setSPString("SubjectSequenceNBR", AppConfig.SubjectInfo.subjectSequenceNbr);

                        // Posts an event of type 10001 on the default EventBus. It then starts
                        // MainActivityTab with CLEAR_TOP and SINGLE_TOP; if an instance is already
                        // in the task, the activities above it are removed and the intent is
                        // delivered to that instance instead of creating a new one.
                        EventModel model = new EventModel();
                        model.eventType = 10001;
                        EventBus.getDefault().post(model);
                        Intent intent = new Intent(mContext, MainActivityTab.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        mContext.startActivity(intent);
                    }
                });
            }
        } else {
            // With no common exams, the header selection section is hidden.
            headerBinding.selectLayout.setVisibility(View.GONE);
        }

    }
}
