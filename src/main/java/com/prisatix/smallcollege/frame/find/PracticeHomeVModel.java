/*
 * Drives the question-bank tab of the home screen through a data-bound view model. It fetches
 * which app functions are enabled, first for the agency and then for the logged-in user. It groups
 * them by page code and persists them, and later reads the QUESTIONS group back to decide which
 * header grid shortcuts appear. It also loads banner ads for the current exam and subject and a
 * row of four promotional cards with built-in defaults, and it applies subject picks made from a
 * popup list. Adapters are created lazily around field lists that network callbacks later refill,
 * and other screens learn of changes through EventBus events.
 */
package com.prisatix.smallcollege.frame.find;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.TabTkBinding;
import com.prisatix.smallcollege.frame.adapter.CardAdapter;
import com.prisatix.smallcollege.frame.adapter.ImagePagerTkAdapter;
import com.prisatix.smallcollege.frame.adapter.StringAdapter;
import com.prisatix.smallcollege.frame.adapter.TkHeaderGridAdapter;
import com.prisatix.smallcollege.frame.model.AdItemRequest;
import com.prisatix.smallcollege.frame.model2.CarouselItem;
import com.prisatix.smallcollege.frame.model2.CardItem;
import com.prisatix.smallcollege.frame.model2.FunctionInfo;
import com.prisatix.smallcollege.frame.model2.HomeModules;
import com.prisatix.smallcollege.home.model.ChapterGroup;
import com.prisatix.smallcollege.home.model.ChapterSection;
import com.prisatix.smallcollege.home.model.ExamItem;
import com.prisatix.smallcollege.home.model.HorizonItem;
import com.prisatix.smallcollege.home.view.fragment.tabTkProblem.TabPractice;
import com.prisatix.smallcollege.mine.request.UserRequest;
import com.prisatix.smallcollege.other.view.activity.ExamSelectActivity;
import com.prisatix.smallcollege.other.view.activity.ExamZbSelectActivity;
import com.prisatix.smallcollege.study.viewmodel.TabHotClassVModel;
import com.prisatix.smallcollege.tools.widget.SelectPopupWindow;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.adapter.baseAdapter.BindAdapter;
import library.adapter.baseAdapter.CommPagerFragmentAdapter;
import library.app.AppConfig;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.agency.AgencyInfo;
import library.model.CodeModel;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

/**
 * Listens both for clicks on the card row (AdapterView) and for clicks in the subject list
 * (BindAdapter tag callback), and keeps every list that backs its adapters as a field, so refills
 * show up in the adapters already handed out.
 */
public class PracticeHomeVModel extends BaseVModel<TabTkBinding> implements AdapterView.OnItemClickListener, BindAdapter.OnItemClickListener {
    private CommPagerFragmentAdapter fragmentAdapter;
    private ImagePagerTkAdapter pagerAdapter;
    public TabPractice tabPractice;
    public boolean isFirst = true;
    public boolean isFirstGetHor = true;
    /**
     * Gson target type for responses that carry a list of FunctionInfo, shared by both permission
     * requests.
     */
    private Type type = new TypeToken<List<FunctionInfo>>() {
    }.getType();
    public SelectPopupWindow selectPopupWindow;

    private List<ExamItem> listExam = new ArrayList<>();

    private List<HorizonItem> gridList = new ArrayList<>();

    private List<CarouselItem> listViewData = new ArrayList<>();

    private Fragment tabChapter;
    private Fragment tabNotes;

    /**
     * Adapter over emptyData, which always holds exactly one blank entry after getAdapter runs.
     */
    private StringAdapter tkEmptyAdapter;
    private List<String> emptyData = new ArrayList<>();
    private com.prisatix.smallcollege.frame.adapter.TkHeaderGridAdapter tkHeaderGridAdapter;

    /**
     * Reused buffers for the header grid pages; they are cleared and refilled in place on each
     * rebuild.
     */
    private List<HorizonItem> listFirst = new ArrayList<>();
    private List<HorizonItem> listSecond = new ArrayList<>();
    private List<ChapterSection> listGridModel = new ArrayList<>();

    public List<Fragment> listFragment = new ArrayList<>();
    private Type typeCode = new TypeToken<CodeModel>() {}.getType();

    private CardAdapter horAdapter;
    public List<CardItem> horListData = new ArrayList<>();

    /**
     * Attempt budget shared by getOpen and getUserOpen; each failure spends one, and each success
     * puts it back to 3.
     */
    private int retryTime = 3;

    @Override
    public void onTitleBtnClick(View view) {
        // Marks that the exam list is no longer being loaded for the first time before asking for
        // it again.
        super.onTitleBtnClick(view);
        isFirst = false;
        getExamList(true);
    }

    /**
     * Requests the agency's enabled functions, then chains into getUserOpen on success.
     */
    public void getOpen() {
        HttpRequest request = new HttpRequest();
        request.setPath("/v1/privilege/function/opendagencyfunction");
        request.setRequestMethod("GET");
        AgencyInfo agencyInfo = new AgencyInfo();
        request.setBsrqBean(agencyInfo);
        RxRetrofitClient.getClient().execute(request, type, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse apiResponse) {
                List<FunctionInfo> dataList = (List<FunctionInfo>) apiResponse.getResult();
                Map<String, FunctionInfo> mapFind = new HashMap<>();
                Map<String, FunctionInfo> mapQuestion = new HashMap<>();
                Map<String, FunctionInfo> mapStudy = new HashMap<>();
                Map<String, FunctionInfo> mapUser = new HashMap<>();
                // Buckets each function by its page code and keys it by function name. A later
                // entry with the same name on the same page replaces the earlier one, and unknown
                // page codes are dropped.
                for (int i = 0; i < dataList.size(); i++) {
                    FunctionInfo functionInfo = dataList.get(i);
                    if (TextUtils.equals(functionInfo.getPageCode(), "FIND")) {
                        mapFind.put(functionInfo.getFunctionName(), functionInfo);
                    } else if (TextUtils.equals(functionInfo.getPageCode(), "QUESTIONS")) {
                        mapQuestion.put(functionInfo.getFunctionName(), functionInfo);
                    } else if (TextUtils.equals(functionInfo.getPageCode(), "STUDY")) {
                        mapStudy.put(functionInfo.getFunctionName(), functionInfo);
                    } else if (TextUtils.equals(functionInfo.getPageCode(), "USER")) {
                        mapUser.put(functionInfo.getFunctionName(), functionInfo);
                    }
                }
                // The four maps are written by a Runnable queued on the view's message queue, not
                // inline in the callback.
                bind.horScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        SpManager.putHashMapData("FIND", mapFind);
                        SpManager.putHashMapData("QUESTIONS", mapQuestion);
                        SpManager.putHashMapData("STUDY", mapStudy);
                        SpManager.putHashMapData("USER", mapUser);
                    }
                });
                // Event type 10008 is posted once the agency function list has arrived.
                EventModel eventModel = new EventModel();
                eventModel.eventType = 10008;
                EventBus.getDefault().post(eventModel);
                // Restoring the budget before chaining gives the user-level request its own full
                // set of three attempts.
                retryTime = 3;
                getUserOpen();
            }

            @Override
            public void onError(int code, String msg) {
                // With the budget at 3, a failure leaves 2 and retries, a second leaves 1 and
                // retries, and a third leaves 0 and stops, so at most three requests go out in a
                // row.
                retryTime--;
                if (retryTime > 0) {
                    getOpen();
                }
            }
        });
    }

    /**
     * Same grouping as getOpen, but for the stored user id. It saves under keys prefixed with
     * "User" so the agency maps stay separate.
     */
    public void getUserOpen() {
        HttpRequest   request = new HttpRequest();
        UserRequest userRequest = new UserRequest();
        userRequest.setUserId(SpManager.getLString("userId"));
        request.setPath("/v1/privilege/userauth//userloginauth");
        request.setRequestMethod("GET");

        request.setBsrqBean(userRequest);
        RxRetrofitClient.getClient().execute(request, type, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse apiResponse) {
                List<FunctionInfo> dataList = (List<FunctionInfo>) apiResponse.getResult();

                Map<String, FunctionInfo> mapFind = new HashMap<>();
                Map<String, FunctionInfo> mapQuestion = new HashMap<>();
                Map<String, FunctionInfo> mapStudy = new HashMap<>();
                Map<String, FunctionInfo> mapUser = new HashMap<>();
                for (int i = 0; i < dataList.size(); i++) {
                    FunctionInfo functionInfo = dataList.get(i);
                    if (TextUtils.equals(functionInfo.getPageCode(), "FIND")) {
                        mapFind.put(functionInfo.getFunctionName(), functionInfo);
                    } else if (TextUtils.equals(functionInfo.getPageCode(), "QUESTIONS")) {
                        mapQuestion.put(functionInfo.getFunctionName(), functionInfo);
                    } else if (TextUtils.equals(functionInfo.getPageCode(), "STUDY")) {
                        mapStudy.put(functionInfo.getFunctionName(), functionInfo);
                    } else if (TextUtils.equals(functionInfo.getPageCode(), "USER")) {
                        mapUser.put(functionInfo.getFunctionName(), functionInfo);
                    }
                }
                // Written under the "User" prefix, e.g. "UserQUESTIONS", beside the plain
                // page-code keys that getOpen stores.
                bind.horScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        SpManager.putHashMapData("UserFIND", mapFind);
                        SpManager.putHashMapData("UserQUESTIONS", mapQuestion);
                        SpManager.putHashMapData("UserSTUDY", mapStudy);
                        SpManager.putHashMapData("UserUSER", mapUser);

                    }
                });
                getExamList(false);
                retryTime = 3;
            }

            @Override
            public void onError(int code, String msg) {
                // Draws from the same counter as getOpen, so three straight failures end the
                // chain.
                retryTime--;
                if (retryTime > 0) {
                    getUserOpen();
                }
            }
        });
    }

    public void getExamList(final boolean isDelay) {

    }

    /**
     * The list is cleared and refilled on every call, so it holds exactly one blank row. The
     * adapter is built only once and keeps pointing at that same list.
     */
    public StringAdapter getAdapter() {
        emptyData.clear();
        emptyData.add(" ");
        if (tkEmptyAdapter == null) {
            tkEmptyAdapter = new StringAdapter(mContext, R.layout.item_tk_empty, emptyData);
        }
        return tkEmptyAdapter;
    }

    @Override
    public void onClick(View v, int position, String tag) {
        // Clicks tagged "item" are ignored. Any other tag closes the popup and applies the chosen
        // row.
        if (!TextUtils.equals("item", tag)) {
            if (selectPopupWindow != null) {
                selectPopupWindow.dismiss();
            }
            AppConfig.BoolHolder.flagA = false;
            // A row whose sequence number is "-999" is the entry that opens the exam selection
            // screen instead of choosing a subject.
            if (TextUtils.equals("-999", listExam.get(position).getSequenceNbr())) {
                Intent intent;
                switch (-1) {
                    case 1:
                        intent = new Intent(mContext, ExamZbSelectActivity.class);
                        intent.putExtra("selectFromMain", true);
                        intent.putExtra("sequenceNBR", "926332730320371712");
                        break;
                    default:
                        intent = new Intent(mContext, ExamSelectActivity.class);
                        intent.putExtra("selectFromMain", true);
                        break;
                }
                updataFragmnetView.startActivity(intent, false);
                doCount("bank_change");
            } else {
                // The chosen subject's name, code and sequence number are copied to the shared
                // AppConfig fields and saved in preferences, so the choice survives a restart.
                AppConfig.SubjectInfo.subjectExamName = listExam.get(position).getSubjectName();
                AppConfig.SubjectInfo.subjectExamId = listExam.get(position).getSubjectCode();
                AppConfig.SubjectInfo.subjectSequenceNbr = listExam.get(position).getSequenceNbr();
                SpManager.setSPString("SubjectExamName", AppConfig.SubjectInfo.subjectExamName);
                SpManager.setSPString("SubjectExamId", AppConfig.SubjectInfo.subjectExamId);
                SpManager.setSPString("SubjectSequenceNBR", AppConfig.SubjectInfo.subjectSequenceNbr);
                bind.tvSubject.setText(
                        TextUtils.isEmpty(AppConfig.SubjectInfo.subjectExamName) ? "暂无科目" : AppConfig.SubjectInfo.subjectExamName);
                // Event type 10002 tells subscribers that the current subject changed.
                postSubjectChanged();
                doCount("bank_change_exam");
            }
        }
    }

    private void postSubjectChanged() {
        EventModel eventModel = new EventModel();
        eventModel.eventType = 10002;
        EventBus.getDefault().post(eventModel);
    }

    /**
     * Built once over listViewData. It must be called before getImgs delivers a result, because
     * that callback notifies this adapter directly.
     */
    public ImagePagerTkAdapter getViewPagerAdapter() {
        if (pagerAdapter == null) {
            pagerAdapter = new ImagePagerTkAdapter(mContext, listViewData, 0);
        }
        return pagerAdapter;
    }

    /**
     * A tourist user also triggers the tourist-term request. Banner ads are only requested when
     * both the exam id and the subject id are known.
     */
    public void getImgs() {
        if (TextUtils.equals(SpManager.getLString("touristUser"), "true")) {
            requestTouristTerm();
        }
        if (!TextUtils.isEmpty(AppConfig.IndustryInfo.findExamId) && !TextUtils.isEmpty(AppConfig.SubjectInfo.subjectExamId)) {
            AdItemRequest adItemRequest = new AdItemRequest();
            adItemRequest.setExamCode(AppConfig.IndustryInfo.findExamId);
            adItemRequest.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
            HttpRequest request = new HttpRequest();
            request.setRequestMethod("GET");
            request.setPath("/v1/news/mediaInfo/selectAppAdItem");
            request.setBsrqBean(adItemRequest);
            RxRetrofitClient.getClient().execute(request, HomeModules.class, new BaseLoadingView(mContext, false) {
                @Override
                public void onResult(ApiResponse apiResponse) {
                    // The old banners are always cleared. If the result or its ITEM_BANK list is
                    // null, the list stays empty and the banner's visibility is left as it was.
                    listViewData.clear();
                    HomeModules homeModules = (HomeModules) apiResponse.getResult();
                    if (homeModules != null && homeModules.getITEM_BANK() != null) {
                        listViewData.addAll(homeModules.getITEM_BANK());
                        if (listViewData.size() == 0) {
                            bind.bannerLayout.setVisibility(View.GONE);
                        } else {
                            bind.bannerLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    pagerAdapter.notifyDataSetChanged();
                    updataFragmnetView.updateView("img");
                    // tabPractice must already be assigned, since it is told whether any banner
                    // images exist.
                    tabPractice.setHasImg(listViewData.size() > 0);
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        }
    }

    /**
     * Fetches the tourist term for the stored user id. Both callbacks leave all state untouched.
     */
    private void requestTouristTerm() {
        HttpRequest request = new HttpRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/publicuser/tourist/touristTerm/" + SpManager.getLString("userId"));
        AgencyInfo agencyInfo = new AgencyInfo();
        request.setBsrqBean(agencyInfo);
        RxRetrofitClient.getClient().execute(request, HomeModules.class, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse apiResponse) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    public int getViewPagerSize() {
        return listViewData.size();
    }

    /**
     * Built once from the grid sections computed at that moment. Later rebuilds refill the same
     * lists in place.
     */
    public TkHeaderGridAdapter getTkHeaderAdapter() {
        if (tkHeaderGridAdapter == null) {
            tkHeaderGridAdapter = new TkHeaderGridAdapter(mContext, R.layout.item_tkheader_grid_layout, getTkHeaderGridDtas
                    ().getSections());
        }
        return tkHeaderGridAdapter;
    }

    /**
     * Rebuilds the visible shortcut list, then splits it into pages of at most eight. For example,
     * 10 items give a first section of 8 and a second of 2, while 5 items give a single section of
     * 5.
     */
    public ChapterGroup getTkHeaderGridDtas() {
        ChapterGroup chapterGroup = new ChapterGroup();
        setGideList();
        listFirst.clear();
        listSecond.clear();
        listGridModel.clear();
        if (gridList != null) {
            ChapterSection chapterSection;
            ChapterSection chapterSection1;
            if (gridList.size() > 8) {
                for (int i = 0; i < 8; i++) {
                    listFirst.add(gridList.get(i));
                }
                for (int i = 8; i < gridList.size(); i++) {
                    listSecond.add(gridList.get(i));
                }
                chapterSection = new ChapterSection();
                chapterSection.setLessons(listFirst);
                chapterSection1 = new ChapterSection();
                chapterSection1.setLessons(listSecond);
                listGridModel.add(chapterSection);
                listGridModel.add(chapterSection1);
            } else {
                for (int i = 0; i < gridList.size(); i++) {
                    listFirst.add(gridList.get(i));
                }
                chapterSection = new ChapterSection();
                chapterSection.setLessons(listFirst);
                listGridModel.add(chapterSection);
            }
            chapterGroup.setSections(listGridModel);
        }
        return chapterGroup;
    }


    /**
     * On its first call it adds tabPractice as the only page, so tabPractice must be set before
     * this runs. Later calls return the same adapter without adding it again.
     */
    public CommPagerFragmentAdapter getTKProblemAdapter(FragmentManager fragmentManager) {
        if (fragmentAdapter == null) {
            listFragment.add(tabPractice);
            fragmentAdapter = new CommPagerFragmentAdapter(mContext, fragmentManager, listFragment);
        }
        return fragmentAdapter;
    }

    /**
     * Loops as many times as the stored QUESTIONS map has entries. Indexes 0 to 3 get a fixed
     * title and icon.
     */
    public void setGideList() {
        gridList.clear();
        for (int i = 0; i < SpManager.getHashMapData("QUESTIONS", FunctionInfo.class).size(); i++) {
            HorizonItem horizonItem = new HorizonItem();
            switch (i) {
                case 0:
                    horizonItem.setTitle(mContext.getResources().getString(R.string.problem_title));
                    horizonItem.setImgUrl(R.mipmap.icon_over_the_years);
                    break;
                case 1:
                    horizonItem.setTitle(mContext.getResources().getString(R.string.mnQuestion_title));
                    horizonItem.setImgUrl(R.mipmap.icon_simulation);
                    break;
                case 2:
                    horizonItem.setTitle(mContext.getResources().getString(R.string.wrongQuestion_title));
                    horizonItem.setImgUrl(R.mipmap.icon_wrong_topic_book);
                    break;
                case 3:
                    horizonItem.setTitle(mContext.getResources().getString(R.string.tkCreditsPai));
                    horizonItem.setImgUrl(R.mipmap.icon_ranking_list);
                    break;
            }
            // The title is the lookup key, so it must match a function name saved by getOpen. A
            // missing entry gives an empty status, and the shortcut is left out.
            FunctionInfo functionInfo = SpManager.getHashMapData("QUESTIONS", FunctionInfo.class).get(horizonItem
                    .getTitle());
            String authStatus = functionInfo != null ? functionInfo.getAuthStatus() : "";
            // Only functions whose authStatus equals the open state get a grid item. For example,
            // if the map holds three entries but only the first is open, gridList ends with one
            // item.
            if (TextUtils.equals(authStatus, AppConfig.OpenCloseStates.openState)) {
                gridList.add(horizonItem);
            }
        }
    }

    /**
     * Delegates to the practice tab, which loads chapters only if it has none yet.
     */
    public void getData() {
        tabPractice.loadChapterIfEmpty();
    }

    /**
     * Built once over horListData. It must exist before getHorTbDate or fillDefaultCards run,
     * since both notify it.
     */
    public CardAdapter getHorAdapter() {
        if (horAdapter == null) {
            horAdapter = new CardAdapter(mContext, R.layout.tk_horlist_item, horListData);
        }
        return horAdapter;
    }

    public void scrollHorList() {
        // The 800 ms delay gives the list time to lay out. The scroll is applied only when the
        // view has a width and has not been scrolled yet, so a position the user chose is kept.
        bind.horScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bind.horScrollView.getScrollX() == 0 && bind.horScrollView.getMeasuredWidth() > 0) {
                    // offset of the card list depends on the screen width
                    int width = AppConfig.state * 158 / 375;
                    switch (AppConfig.state) {
                        case 720:
                        case 1080:
                            // For 1080, tempX = 455*143/158 = 411 plus the 12.5dp offset in
                            // pixels.
                            tempX = width * 143 / 158 + mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_12_5dp);
                            break;
                        case 1440:
                            // For 1440, width = 606 and tempX = 606*148/158 = 567, with no extra
                            // offset.
                            tempX = width * 148 / 158;
                            break;
                        default:
                            tempX = width * 143 / 158 + mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_12_5dp);
                            break;
                    }
                    bind.horScrollView.scrollTo(tempX, 0);
                }
            }
        }, 800L);
    }

    /**
     * Last computed scroll offset for the card row, in pixels.
     */
    private int tempX = 0;

    private Type cardListType = new TypeToken<List<CardItem>>() {}.getType();

    /**
     * Loads the promotional cards for the agency into horListData.
     */
    public void getHorTbDate() {
        HttpRequest request = new HttpRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/agency/AgencyCard/listToAPP");
        AgencyInfo agencyInfo = new AgencyInfo();
        request.setBsrqBean(agencyInfo);
        RxRetrofitClient.getClient().execute(request, cardListType, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse apiResponse) {
                try {
                    List<CardItem> list = (List<CardItem>) apiResponse.getResult();
                    // A reply is only used when it has exactly four cards. Any other count leaves
                    // the current cards and the adapter unchanged.
                    if (list != null && list.size() == 4) {
                        horListData.clear();
                        horListData.addAll(list);
                        if (list != null && list.size() == 4) {
                            // A copy is kept in AppConfig.pendingList so that reSetHorData can
                            // restore these cards later.
                            AppConfig.pendingList.clear();
                            AppConfig.pendingList.addAll(list);
                        }
                        setDefultImg();
                        horAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // If reading or applying the result throws, the four built-in cards are shown
                    // instead. The finally block then still schedules the scroll.
                    fillDefaultCards();
                } finally {
                    scrollHorList();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the built-in cards are shown each time, but the scroll is scheduled
                // only after the first failure.
                fillDefaultCards();
                if (isFirstGetHor) {
                    scrollHorList();
                    isFirstGetHor = false;
                }
            }
        });
    }

    /**
     * Restores the last accepted cards from AppConfig.pendingList. The adapter is not notified
     * here, so the caller must refresh it.
     */
    public void reSetHorData() {
        horListData.clear();
        horListData.addAll(AppConfig.pendingList);
    }

    /**
     * Gives each card a placeholder image based on its type. Cards of any other type keep whatever
     * placeholder they had.
     */
    public void setDefultImg() {
        for (int i = 0; i < horListData.size(); i++) {
            if (TextUtils.equals("COURSE", horListData.get(i).getCardType())) {
                horListData.get(i).setDefaltUrl(R.mipmap.pic_video);
            } else if (TextUtils.equals("SERVER", horListData.get(i).getCardType())) {
                horListData.get(i).setDefaltUrl(R.mipmap.pic_service);
            } else if (TextUtils.equals("VIP", horListData.get(i).getCardType())) {
                horListData.get(i).setDefaltUrl(R.mipmap.pic_subject);
            } else if (TextUtils.equals("LIVE", horListData.get(i).getCardType())) {
                horListData.get(i).setDefaltUrl(R.mipmap.pic_live_broadcast);
            }
        }

    }

    /**
     * Replaces the cards with four local ones in the fixed order COURSE, SERVER, VIP, LIVE. They
     * use the same placeholders as setDefultImg, and the adapter is refreshed.
     */
    private void fillDefaultCards() {
        horListData.clear();
        for (int i = 0; i < 4; i++) {
            CardItem cardItem = new CardItem();
            switch (i) {
                case 0:
                    cardItem.setCardType("COURSE");
                    cardItem.setDefaltUrl(R.mipmap.pic_video);
                    break;
                case 1:
                    cardItem.setCardType("SERVER");
                    cardItem.setDefaltUrl(R.mipmap.pic_service);
                    break;
                case 2:
                    cardItem.setCardType("VIP");
                    cardItem.setDefaltUrl(R.mipmap.pic_subject);
                    break;
                case 3:
                    cardItem.setCardType("LIVE");
                    cardItem.setDefaltUrl(R.mipmap.pic_live_broadcast);
                    break;
            }
            horListData.add(cardItem);
        }
        horAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EventModel eventModel = new EventModel();
        eventModel.eventType = 20013;
        TabHotClassVModel.shoudToPos = true;
        if (TextUtils.equals("COURSE", horListData.get(position).getCardType())) {
            eventModel.eventData = "COURSE";
        } else if (TextUtils.equals("SERVER", horListData.get(position).getCardType())) {
            eventModel.eventData = "SERVER";
        } else if (TextUtils.equals("VIP", horListData.get(position).getCardType())) {
            eventModel.eventData = "VIP";
        } else if (TextUtils.equals("LIVE", horListData.get(position).getCardType())) {
            eventModel.eventData = "LIVE";
        }
        EventBus.getDefault().post(eventModel);
    }
}
