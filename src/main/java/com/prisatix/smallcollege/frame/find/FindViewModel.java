/*
 * Runs the find tab. It builds a four-slot function grid filtered by stored permission maps, an
 * image carousel, an exam picker popup, and a paged news feed whose first record fills a header.
 * Each network call goes through RxRetrofitClient with a BaseLoadingView callback. The JSON result
 * is parsed with the shared Gson and type tokens into the list fields the adapters read directly,
 * and then the adapters are notified. getHorizonListAapter must run before setHorData,
 * getFindList, getBigNews and upDataId, because they index listHorData or notify the grid adapter
 * it creates.
 */
package com.prisatix.smallcollege.frame.find;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.FindHeaderBinding;
import com.prisatix.smallcollege.databinding.TabFindBinding;
import com.prisatix.smallcollege.frame.model.DynamicNewsRequest;
import com.prisatix.smallcollege.frame.model.NewsIndexRequest;
import com.prisatix.smallcollege.frame.adapter.GridItemAdapter;
import com.prisatix.smallcollege.frame.adapter.MyImagePagerAdapter;
import com.prisatix.smallcollege.frame.adapter.TabFindAdapter;
import com.prisatix.smallcollege.frame.model2.CarouselItem;
import com.prisatix.smallcollege.frame.model2.ConsultItem;
import com.prisatix.smallcollege.frame.model2.FunctionInfo;
import com.prisatix.smallcollege.frame.model2.NewsStaticInfo;
import com.prisatix.smallcollege.frame.view.activity.CommonWebView;
import com.prisatix.smallcollege.home.model.ExamInfo;
import com.prisatix.smallcollege.home.model.HorizonItem;
import com.prisatix.smallcollege.home.request.ExamQueryRequest;
import com.prisatix.smallcollege.other.view.activity.AptitudeActivity;
import com.prisatix.smallcollege.other.view.activity.DegreeCounseActivity;
import com.prisatix.smallcollege.other.view.activity.ExamSelectActivity;
import com.prisatix.smallcollege.other.view.activity.FindGuideActivity;
import com.prisatix.smallcollege.other.view.activity.MyConsultingActivity;
import com.prisatix.smallcollege.tools.widget.ExamPopupWindow;
import com.prisatix.smallcollege.news.model.NewsCategory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.BindAdapter;
import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.adapter.baseAdapter.recyclerbasic.ItemLayoutProvider;
import library.agency.AgencyInfo;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.app.AppConfig;
import library.app.AppUrls;
import library.tools.ToastUtil;
import library.tools.commonTools.NetworkUtils;
import library.tools.glideTools.GlideRoundTransform;
import library.tools.glideTools.GlideUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.xrecyclerview.XRecyclerView;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The three-argument onClick serves two sources. The feed adapter is registered through
 * setOnClickListener(this) and the exam popup through setOnItemClick(this). Only the flag "item"
 * selects the feed branch; any other flag is treated as a popup row. onItemClick handles the
 * function grid, and the LoadingListener methods drive feed paging.
 */
public class FindViewModel extends BaseVModel<TabFindBinding> implements View.OnClickListener, AdapterView.OnItemClickListener, BindAdapter.OnItemClickListener, CommnBindRecycleAdapter.OnItemClickListener, XRecyclerView.LoadingListener {
    /**
     * One Gson instance is shared by every response callback; each parse pairs it with one of the
     * type tokens below.
     */
    private Gson gson = new GsonBuilder().create();

    /**
     * Anonymous TypeToken subclasses keep the generic element types, so Gson can build typed lists
     * instead of lists of maps.
     */
    private Type type = new TypeToken<List<ExamInfo>>() {
    }.getType();
    private Type typeNews = new TypeToken<NewsStaticInfo>() {
    }.getType();
    private Type typeNewsBig = new TypeToken<List<NewsCategory>>() {
    }.getType();
    private Type typeDt = new TypeToken<List<ConsultItem>>() {
    }.getType();

    /**
     * Feed rows shown below the header. On page 0 the first record is left out because it goes to
     * the header instead.
     */
    private List<ConsultItem> data = new ArrayList<>();
    /**
     * Carousel items from the index call; the pager adapter and getCount/getImgSize all read this
     * same list.
     */
    private List<CarouselItem> listViewData = new ArrayList<>();
    /**
     * All four grid slots in fixed order. upDataId and setRealId address entries by index 0 to 3,
     * so this list must be filled first.
     */
    private List<HorizonItem> listHorData = new ArrayList<>();
    /**
     * The permitted subset of the grid, which is the list the grid adapter actually displays. Its
     * order and length can differ from listHorData.
     */
    private List<HorizonItem> listRealHorData = new ArrayList<>();
    private List<ExamInfo> listExam = new ArrayList<>();
    /**
     * Every page-0 record, header included. setEmptyLyout decides emptiness from this list, so
     * later pages never change the empty state.
     */
    public List<ConsultItem> dataTempTemp = new ArrayList<>();

    private TabFindAdapter adapter;
    private GridItemAdapter horizonListAapter;
    private MyImagePagerAdapter pagerAdapter;
    public ExamPopupWindow selectPopupWindow;
    /**
     * When true, getExamList fetches again even if exams are already cached.
     */
    public boolean isEvent;
    /**
     * Page index sent to the server. Value 0 means a refresh: it resets the lists and fills the
     * header.
     */
    public int currPage = 0;
    private int size = 10;
    public FindHeaderBinding headBinding;
    /**
     * First record of the latest non-empty page 0. It stays null until such a response arrives,
     * and onClick(View) reads it.
     */
    private ConsultItem findDTModel;

    public void setTitle() {
        setBaseTilte(R.string.tab_find);
    }

    /**
     * The adapter is created once over data, but the click listener is set again on every call.
     */
    public RecyclerView.Adapter getAdapter() {
        if (adapter == null) {
            adapter = new TabFindAdapter(mContext, data, new ItemLayoutProvider() {
                @Override
                public int getLayoutRes(int position) {
                    return R.layout.tab_find_content;
                }

                @Override
                public int getItemType(int position) {
                    // Returning the position makes every row its own view type, so rows are never
                    // recycled across positions.
                    return position;
                }
            });
        }
        adapter.setOnClickListener(this);
        return adapter;
    }

    public MyImagePagerAdapter getViewPagerAdapter() {
        if (pagerAdapter == null) {
            pagerAdapter = new MyImagePagerAdapter(mContext, listViewData);
        }
        return pagerAdapter;
    }

    public int getCount() {
        return listViewData.size();
    }

    /**
     * This only fills listHorData. The adapter it returns is bound to listRealHorData, which stays
     * empty until setHorData runs.
     */
    public GridItemAdapter getHorizonListAapter() {
        listHorData.clear();
        for (int i = 0; i < 4; i++) {
            HorizonItem item = new HorizonItem();
            switch (i) {
                case 0:
                    item.setTitle(mContext.getResources().getString(R.string.find_kszn));
                    item.setImgUrl(R.mipmap.icon_guides);
                    // Slots 0 to 2 start with id "0" and slot 3 gets none; upDataId or getBigNews
                    // overwrite these ids later.
                    item.setId("0");
                    break;
                case 1:
                    item.setTitle(mContext.getResources().getString(R.string.find_xlzx));
                    item.setImgUrl(R.mipmap.icon_academic_consultation);
                    item.setId("0");
                    break;
                case 2:
                    item.setTitle(mContext.getResources().getString(R.string.find_zzzx));
                    item.setImgUrl(R.mipmap.icon_qualification_consultation);
                    item.setId("0");
                    break;
                case 3:
                    item.setTitle(mContext.getResources().getString(R.string.find_wdzx));
                    item.setImgUrl(R.mipmap.icon_informations);
                    break;
            }
            listHorData.add(item);
        }
        if (horizonListAapter == null) {
            horizonListAapter = new GridItemAdapter(mContext, R.layout.tab_find_horlistitem, listRealHorData);
        }
        return horizonListAapter;
    }

    /**
     * Rebuilds the visible grid by keeping only the slots whose stored "FIND" entry, looked up by
     * title, has the open auth status. For example, if only the slot 0 and slot 3 titles are open,
     * the grid shows two items in that order.
     */
    public void setHorData() {
        listRealHorData.clear();
        // The loop length comes from listHorData, so nothing is added if getHorizonListAapter has
        // not run yet.
        for (int i = 0; i < listHorData.size(); i++) {
            HorizonItem item = new HorizonItem();
            switch (i) {
                case 0:
                    item.setTitle(mContext.getResources().getString(R.string.find_kszn));
                    item.setImgUrl(R.mipmap.icon_guides);
                    item.setId("0");
                    break;
                case 1:
                    item.setTitle(mContext.getResources().getString(R.string.find_xlzx));
                    item.setImgUrl(R.mipmap.icon_academic_consultation);
                    // Unlike getHorizonListAapter, only slot 0 gets an id here. The other visible
                    // items keep no id until upDataId or getBigNews sets one.
                    break;
                case 2:
                    item.setTitle(mContext.getResources().getString(R.string.find_zzzx));
                    item.setImgUrl(R.mipmap.icon_qualification_consultation);
                    break;
                case 3:
                    item.setTitle(mContext.getResources().getString(R.string.find_wdzx));
                    item.setImgUrl(R.mipmap.icon_informations);
                    break;
            }
            FunctionInfo model = SpManager.getHashMapData("FIND", FunctionInfo.class).get(item.getTitle());
            if (model != null && TextUtils.equals(model.getAuthStatus(), AppConfig.OpenCloseStates.openState)) {
                listRealHorData.add(item);
            }
        }
        // The adapter may not exist yet; in that case it picks up listRealHorData when it is
        // created.
        if (horizonListAapter != null) {
            horizonListAapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // The click is checked against the "UserFIND" map, not the "FIND" map used to build the
        // grid. An item can therefore be shown and still be refused with the no-permission toast.
        FunctionInfo model = SpManager.getHashMapData("UserFIND", FunctionInfo.class).get(listRealHorData.get(position).getTitle());
        if (model == null || !TextUtils.equals(model.getAuthStatus(), AppConfig.OpenCloseStates.openState)) {
            ToastUtil.showShort(R.string.notPermision);
        } else {
            Intent intent = new Intent();
            // The target screen and the extras both come from the shown entry in listRealHorData.
            if (TextUtils.equals("考试指南", listRealHorData.get(position).getTitle())) {
                doCount("discover_guide");
                intent.setClass(mContext, FindGuideActivity.class);
            } else if (TextUtils.equals("学历咨询", listRealHorData.get(position).getTitle())) {
                intent.setClass(mContext, DegreeCounseActivity.class);
            } else if (TextUtils.equals("资质咨询", listRealHorData.get(position).getTitle())) {
                intent.setClass(mContext, AptitudeActivity.class);
            } else if (TextUtils.equals("我的资讯", listRealHorData.get(position).getTitle())) {
                doCount("discover_my_news");
                intent.setClass(mContext, MyConsultingActivity.class);
            }
            // The id is whatever upDataId, setRealId or getBigNews last stored for this visible
            // entry.
            intent.putExtra("examGuideId", listRealHorData.get(position).getId());
            intent.putExtra("title", listRealHorData.get(position).getTitle());
            updataFragmnetView.startActivity(intent, false);
        }
    }

    /**
     * A cached exam list is reused unless isEvent is set. An empty cache or a set flag triggers a
     * fresh GET for the current industry and exam.
     */
    public void getExamList() {
        if (!isEvent && listExam.size() > 0) {
            isEvent = false;
            showExamPopup();
        } else {
            HttpRequest request = new HttpRequest();
            request.setRequestMethod("GET");
            request.setPath("/v1/privilege/resource/examInfoListOther");
            ExamQueryRequest examQueryRequest = new ExamQueryRequest();
            examQueryRequest.setIndustryCode(AppConfig.IndustryInfo.industryCode);
            examQueryRequest.setExamCode(AppConfig.IndustryInfo.findExamId);
            request.setBsrqBean(examQueryRequest);
            RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, false) {
                @Override
                public void onResult(ApiResponse bean) {
                    // The cache is cleared before parsing, so a null result leaves the popup
                    // showing an empty list.
                    listExam.clear();
                    List<ExamInfo> dataTemp = gson.fromJson(bean.getResult() + "", type);
                    if (dataTemp != null) {
                        listExam.addAll(dataTemp);
                    }
                    showExamPopup();
                    selectPopupWindow.setData(listExam);
                    selectPopupWindow.setOnItemClick(FindViewModel.this);
                }

                @Override
                public void onError(int ret_Code, String msg) {
                    ToastUtil.showShort(msg);
                }
            });

        }
    }

    /**
     * The popup is created lazily and reused. Its listeners are rebound on every call, and the
     * list is passed on through updateView.
     */
    private void showExamPopup() {
        if (selectPopupWindow == null) {
            selectPopupWindow = new ExamPopupWindow(mContext);
        }
        selectPopupWindow.setData(listExam);
        selectPopupWindow.setOnItemClick(this);
        // The change button opens exam selection with selectFromMain set, the same path as the
        // "-999" entry in the exam list.
        selectPopupWindow.setOnChangeClick(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                selectPopupWindow.dismiss();
                Intent intent = new Intent(mContext, ExamSelectActivity.class);
                intent.putExtra("selectFromMain", true);
                updataFragmnetView.startActivity(intent, false);
                doCount("bank_change");
            }
        });
        updataFragmnetView.updateView(listExam);
    }

    /**
     * Requests the index data for the current city, province and exam. It fills the carousel and,
     * through upDataId, the grid slot ids.
     */
    public void getFindList() {
        NewsIndexRequest request = new NewsIndexRequest();
        request.setCity(AppConfig.Region.cityName);
        request.setProvince(AppConfig.Region.provinceName);
        request.setExamCode(AppConfig.IndustryInfo.findExamId);

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setRequestMethod("GET");
        httpRequest.setPath("/v1/news/NewsStaticInfo/index");
        httpRequest.setBsrqBean(request);
        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse bean) {
                // A null result deserializes to null and is skipped; the carousel list fills
                // listViewData.
                NewsStaticInfo model = gson.fromJson(bean.getResult() + "", typeNews);
                if (model == null) {
                    return;
                }
                listViewData.clear();
                if (model.getCAROUSEL_FIGURE() != null) {
                    listViewData.addAll(model.getCAROUSEL_FIGURE());
                }

                List<NewsStaticInfo.NewsParentItem> dataList = model.getNEWS_ITEM_ID_LIST();
                if (dataList != null && dataList.size() > 0) {
                    upDataId(dataList);
                }
                // This dereferences the grid adapter directly, so getHorizonListAapter must have
                // been called before this response arrives.
                horizonListAapter.notifyDataSetChanged();
                // The fragment receives the carousel size, which is 0 when the response had no
                // carousel.
                updataFragmnetView.updateView(listViewData.size());
            }

            @Override
            public void onError(int ret_Code, String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Loads the news categories and assigns their parent ids to the grid slots by position, not by
     * name.
     */
    public void getBigNews() {
        HttpRequest request = new HttpRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/news/NewsStaticClass/selAlBlass");
        AgencyInfo agencyInfo = new AgencyInfo();
        request.setBsrqBean(agencyInfo);
        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse bean) {
                List<NewsCategory> dataTemp = gson.fromJson(bean.getResult() + "", typeNewsBig);
                // Any exception is swallowed, such as a null list or the response being longer
                // than either grid list. Ids set before the failing index stay set. For example,
                // with 4 categories and 2 visible items, j=2 throws after both lists have been
                // updated for j=0 and j=1.
                try {
                    for (int j = 0; j < dataTemp.size(); j++) {
                        listHorData.get(j).setId(dataTemp.get(j).getParentId());
                        // Because listRealHorData is filtered, index j here can belong to a
                        // different slot than listHorData.get(j).
                        listRealHorData.get(j).setId(dataTemp.get(j).getParentId());
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onError(int ret_Code, String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    public int getImgSize() {
        return listViewData.size();
    }


    /**
     * Maps a category name to a fixed grid slot. Two names share slot 1 and two share slot 2, so
     * the later one in the response wins. The filtered list is updated on the entry whose title
     * matches that slot.
     */
    public void upDataId(List<NewsStaticInfo.NewsParentItem> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            // Names not listed in these cases are ignored.
            switch (dataList.get(i).getParentName()) {
                case "考试指南":
                    listHorData.get(0).setId(dataList.get(i).getParentId());
                    setRealId(0, dataList.get(i).getParentId());
                    break;
                case "大纲解读":
                    listHorData.get(1).setId(dataList.get(i).getParentId());
                    setRealId(1, dataList.get(i).getParentId());
                    break;
                case "学历咨询":
                    listHorData.get(1).setId(dataList.get(i).getParentId());
                    setRealId(1, dataList.get(i).getParentId());
                    break;
                case "考点权重":
                    listHorData.get(2).setId(dataList.get(i).getParentId());
                    setRealId(2, dataList.get(i).getParentId());
                    break;
                case "资质咨询":
                    listHorData.get(2).setId(dataList.get(i).getParentId());
                    setRealId(2, dataList.get(i).getParentId());
                    break;
                case "我的资讯":
                    listHorData.get(3).setId(dataList.get(i).getParentId());
                    setRealId(3, dataList.get(i).getParentId());
                    break;
            }
        }
    }

    /**
     * Copies the id to every visible item whose title equals the title of that slot in
     * listHorData. Nothing changes when the slot is filtered out of the grid.
     */
    private void setRealId(int slot, String id) {
        for (HorizonItem item : listRealHorData) {
            if (TextUtils.equals(item.getTitle(), listHorData.get(slot).getTitle())) {
                item.setId(id);
            }
        }
    }

    @Override
    public void onTitleBtnClick(View view) {
        super.onTitleBtnClick(view);
    }

    @Override
    public void onClick(View v, int position, String flag) {
        // List positions are offset by two header rows
        if (TextUtils.equals("item", flag) && position - 2 >= 0) {
            Intent intent = new Intent(mContext, CommonWebView.class);
            // For example, position 3 reads data.get(1), the second feed row after the header.
            intent.putExtra("webViewUrl", AppUrls.newsJumpUrl + "?id=" + (data.get(position - 2).getSequenceNbr()) + "&agencyCode=6101001002");
            intent.putExtra("webZxViewTitle", data.get(position - 2).getInfoTitle());
            intent.putExtra("webViewTitle", mContext.getResources().getString(R.string.zixun_detail));
            intent.putExtra("newsId", data.get(position - 2).getSequenceNbr());
            intent.putExtra("canShare", true);
            intent.putExtra("isCollect", TextUtils.equals(data.get(position - 2).getCollect(), "Y"));
            updataFragmnetView.startActivity(intent, false);
            doCount("discover_hot_news");
        } else {
            // Any non-"item" flag is treated as a tap in the exam popup, so position indexes
            // listExam directly.
            if (selectPopupWindow != null) {
                selectPopupWindow.dismiss();
            }
            // The entry with sequence number "-999" opens the exam selection screen instead of
            // switching exam.
            if (TextUtils.equals("-999", listExam.get(position).getSequenceNbr())) {
                Intent intent = new Intent(mContext, ExamSelectActivity.class);
                intent.putExtra("selectFromMain", true);
                updataFragmnetView.startActivity(intent, false);
                doCount("bank_change");
            } else {
                // Switching exam updates the fragment, the title, the static AppConfig values and
                // the stored preferences, all from the same listExam entry.
                updataFragmnetView.updateView("changeExam");
                setBaseTilte(listExam.get(position).getExamName());
                AppConfig.IndustryInfo.findExamName = listExam.get(position).getExamName();
                AppConfig.IndustryInfo.findExamId = listExam.get(position).getExamCode();
                AppConfig.IndustryInfo.findExamSequenceNbr = listExam.get(position).getSequenceNbr();

                SpManager.setSPString("findExamName", AppConfig.IndustryInfo.findExamName);
                SpManager.setSPString("findExamId", AppConfig.IndustryInfo.findExamId);
                SpManager.setSPString("findExamSequenceNBR", AppConfig.IndustryInfo.findExamSequenceNbr);

                // The subject selection is cleared, and listeners are notified with an EventModel
                // of type 10001 on the default EventBus.
                AppConfig.SubjectInfo.subjectSequenceNbr = "";
                EventModel eventModel = new EventModel();
                eventModel.eventType = 10001;
                EventBus.getDefault().post(eventModel);
                doCount("discover_change_exam");
            }
        }
    }

    /**
     * With no network, only the no-network layout is shown. Otherwise one page of size records is
     * requested for the current exam and the stored phone login id.
     */
    public void getFindDtList() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            bind.noNetworkLayout.container.setVisibility(View.VISIBLE);
            bind.emptyLayout.emptyView.setVisibility(View.GONE);
            bind.xRecyclerView.setVisibility(View.GONE);
        } else {
            bind.noNetworkLayout.container.setVisibility(View.GONE);
            DynamicNewsRequest dynamicNewsRequest = new DynamicNewsRequest();
            dynamicNewsRequest.setExamCode(AppConfig.IndustryInfo.findExamId);
            dynamicNewsRequest.setLoginId(SpManager.getLString("phone"));
            dynamicNewsRequest.setCurrent(currPage);
            dynamicNewsRequest.setSize(size);

            HttpRequest request = new HttpRequest();
            request.setRequestMethod("GET");
            request.setPath("/v1/news/dynamicnews/forpage");
            request.setBsrqBean(dynamicNewsRequest);

            RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, false) {
                @Override
                public void onResult(ApiResponse bean) {
                    boolean hasMoreData = false;
                    try {
                        JSONObject jsonObject = new JSONObject(bean.getResult() + "");
                        String dataTemp = jsonObject.optString("records");
                        List<ConsultItem> myinfoModels = gson.fromJson(dataTemp, typeDt);
                        // Page 0 replaces everything. The first record goes to the header and is
                        // removed from the list, and the rest go to data. For example, 10 records
                        // give a header plus 9 rows.
                        if (currPage == 0) {
                            data.clear();
                            dataTempTemp.clear();
                            if (myinfoModels != null && myinfoModels.size() > 0) {
                                findDTModel = myinfoModels.get(0);

                                dataTempTemp.addAll(myinfoModels);
                                if (!TextUtils.isEmpty(findDTModel.getTopNewsImg())) {
                                    GlideUtils.loadImage(mContext, findDTModel.getTopNewsImg(), headBinding.headerImage, 0, new GlideRoundTransform(mContext));
                                } else {
                                    // Without a top image the header shows a plain colour
                                    // resource, so an old image from a previous refresh does not
                                    // stay.
                                    headBinding.headerImage.setImageResource(R.color.ffffff);
                                }
                                headBinding.viewsCount.setText(findDTModel.getReadNumber() + "浏览");

                                myinfoModels.remove(0);
                                data.addAll(myinfoModels);
                            }
                            bind.xRecyclerView.scrollToPosition(0);
                        } else {
                            data.addAll(myinfoModels);
                            // This is true only when the page came back empty, and that value is
                            // what setNoMore receives below.
                            hasMoreData = !(myinfoModels.size() != 0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        setEmptyLyout();
                        if (currPage == 0) {
                            bind.xRecyclerView.refreshComplete();
                        } else {
                            bind.xRecyclerView.setNoMore(hasMoreData);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(int ret_Code, String msg) {
                    // On error the indicator is released the same way, and the empty state is
                    // recomputed from the records already held.
                    if (currPage == 0) {
                        bind.xRecyclerView.refreshComplete();
                    } else {
                        bind.xRecyclerView.setNoMore(false);
                    }
                    setEmptyLyout();
                }
            });
        }
    }

    /**
     * A refresh without network ends the pull indicator at once and keeps the current data;
     * otherwise it restarts from page 0.
     */
    @Override
    public void onRefresh() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
            bind.xRecyclerView.refreshComplete();
        } else {
            currPage = 0;
            getFindDtList();
        }
    }

    @Override
    public void onLoadMore() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
            bind.xRecyclerView.setNoMore(false);
        } else {
            // The page index is advanced before the request, so each call to getFindDtList asks
            // for the next page.
            currPage++;
            getFindDtList();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, CommonWebView.class);
        intent.putExtra("webViewUrl", AppUrls.newsJumpUrl + "?id=" + (findDTModel.getSequenceNbr()) + "&agencyCode=6101001002");
        intent.putExtra("webViewTitle", mContext.getResources().getString(R.string.zixun_detail));
        intent.putExtra("webZxViewTitle", findDTModel.getInfoTitle());
        intent.putExtra("newsId", findDTModel.getSequenceNbr());
        intent.putExtra("canShare", true);
        intent.putExtra("isCollect", TextUtils.equals(findDTModel.getCollect(), "Y"));
        updataFragmnetView.startActivity(intent, false);
        doCount("discover_hot_news");
    }

    /**
     * Visibility depends only on dataTempTemp. A page 0 with just one record counts as non-empty,
     * so it shows the header with no rows below it.
     */
    public void setEmptyLyout() {
        bind.xRecyclerView.setVisibility(dataTempTemp.size() == 0 ? View.GONE : View.VISIBLE);
        bind.emptyLayout.emptyView.setVisibility(dataTempTemp.size() == 0 ? View.VISIBLE : View.GONE);
        bind.emptyLayout.emptyText.setText(mContext.getResources().getString(R.string.emptyInfoNew));
    }

}
