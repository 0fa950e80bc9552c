/*
 * Loads the top-level exam categories through two chained requests. getSelect() fetches a resource
 * value, and its result, as text, becomes the menu sequence number that getExamSelect() sends to
 * load the categories into the list shared with the adapter. Tapping a category records its
 * industry code in AppConfig and preferences, then opens ExamZbSelectActivity with that code as an
 * intent extra.
 */
package com.prisatix.smallcollege.other.practice;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityExamSelectBinding;
import com.prisatix.smallcollege.home.model.ExamCategory;
import com.prisatix.smallcollege.other.request.MenuRequest;
import com.prisatix.smallcollege.other.adapter.ExamSelectAdapter;
import com.prisatix.smallcollege.other.view.activity.ExamZbSelectActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.agency.AgencyInfo;
import library.app.AppConfig;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

public class ExamSelectVModel extends BaseVModel<ActivityExamSelectBinding> implements AdapterView.OnItemClickListener {
    private ExamSelectAdapter adapter;
    private List<ExamCategory> list = new ArrayList<>();


    private Gson gson = new GsonBuilder().create();
    /**
     * Type token so Gson can return a List of ExamCategory.
     */
    private Type type = new TypeToken<List<ExamCategory>>() {
    }.getType();

    /**
     * Created once over the shared list. Both the tap handler and the loader rely on it sharing
     * that list.
     */
    public ExamSelectAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ExamSelectAdapter(mContext, R.layout.exam_select_item, list);
        }
        return adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(mContext, ExamZbSelectActivity.class);
        intent.putExtra("industryCode", list.get(position).getIndustryCode());
        // The code is kept in memory and in preferences under IndustryCode, in addition to the
        // intent extra.
        AppConfig.IndustryInfo.industryCode = list.get(position).getIndustryCode();
        SpManager.setSPString("IndustryCode", list.get(position).getIndustryCode());
        updataView.startActivityOrFinish(intent, false);
    }

    /**
     * First step of the chain. The second request is sent only from this call's onResult, so if
     * this call fails, no categories are loaded.
     */
    public void getSelect() {
        HttpRequest httpBean = new HttpRequest();
        httpBean.setRequestMethod("GET");
        httpBean.setPath("/v1/privilege/resource/agencyresourceapp");
        // An AgencyInfo with no fields set is sent as the request bean.
        AgencyInfo bsrqBean = new AgencyInfo();
        httpBean.setBsrqBean(bsrqBean);
        RxRetrofitClient.getClient().execute(httpBean, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse apiResponse) {
                // The whole result is converted to text and passed on as the menu sequence number.
                getExamSelect(apiResponse.getResult() + "");
            }

            @Override
            public void onError(int errorCode, String msg) {
            }
        });
    }

    /**
     * Can also be called alone with a known sequence number. The list is cleared only when a
     * response arrives.
     */
    public void getExamSelect(String menuSequenceNbr) {
        MenuRequest request = new MenuRequest();
        request.setMenuSequenceNbr(menuSequenceNbr);
        HttpRequest httpBean = new HttpRequest();
        httpBean.setRequestMethod("GET");
        httpBean.setPath("/v1/systemctl/treeIndustryInfo/rolemenulist/public");
        httpBean.setBsrqBean(request);
        RxRetrofitClient.getClient().execute(httpBean, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse apiResponse) {
                list.clear();
                String data = apiResponse.getResult() + "";
                List<ExamCategory> infos = gson.fromJson(data, type);
                // Null guard: an empty or null parse result leaves the list empty.
                if (infos!=null){
                    list.addAll(infos);
                }
                adapter.notifyDataSetInvalidated();
            }

            @Override
            public void onError(int errorCode, String msg) {
            }
        });
    }
}
