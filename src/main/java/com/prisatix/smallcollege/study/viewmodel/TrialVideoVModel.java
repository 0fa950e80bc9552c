/*
 * Loads a product's chapter sections for the trial or purchased video screen, binds them to a
 * section adapter, and starts playback through the hosting HotClassActivity. The chosen position
 * is saved per product under "vedioPos" plus the public productCode field, not getData's argument,
 * and restored on the next load. After each load, download states from the local video table are
 * merged into the sections; downSuccess later updates a single section. getAdapter must run before
 * a response arrives, because both callbacks use shiKanAdapter directly.
 */
package com.prisatix.smallcollege.study.viewmodel;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ShikanLayoutBinding;
import com.prisatix.smallcollege.model.SchoolItem;
import com.prisatix.smallcollege.study.adapter.CourseSectionAdapter;
import com.prisatix.smallcollege.study.request.TrialVideoParam;
import com.prisatix.smallcollege.study.order.ChapterInfo;
import com.prisatix.smallcollege.study.order.ChapterItem;
import com.prisatix.smallcollege.study.view.activity.HotClassActivity;
import com.prisatix.smallcollege.tools.DataDecoder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.BindAdapter;
import library.app.AppContext;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.ToastUtil;
import library.tools.commonTools.NetworkUtils;
import library.tools.cookie.VedioModelDao;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.retrofit_Http.httpTools.DownloadManager;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

public class TrialVideoVModel extends BaseVModel<ShikanLayoutBinding> implements BindAdapter.OnItemClickListener {

    private CourseSectionAdapter shiKanAdapter;

    public List<ChapterItem.SectionItem> datas = new ArrayList<>();

    public TrialVideoVModel() {
    }

    /**
     * Only the adapter is cached; the position and click listeners are set again on every call.
     * Selecting a position saves it for this product and scrolls to it.
     */
    public CourseSectionAdapter getAdapter() {
        if (shiKanAdapter == null)
            shiKanAdapter = new CourseSectionAdapter(mContext, R.layout.item_shikan_child, datas);
        shiKanAdapter.setPositionListener(new CourseSectionAdapter.OnPositionSelectedListener() {
            @Override
            public void onPositionSelected(int position) {
                SpManager.setLInt("vedioPos" + productCode, position);
                scrollToPosition(position);
            }
        });
        shiKanAdapter.setOnClickListener(this);
        return shiKanAdapter;
    }

    /**
     * position must lie inside datas or get throws. The header count is added because ListView
     * positions include header rows. Setting the no-op listener replaces any scroll listener set
     * earlier.
     */
    private void scrollToPosition(int position) {

        datas.get(position).setStatus("1");
        shiKanAdapter.notifyDataSetChanged();
        bind.listView.smoothScrollToPositionFromTop(position + bind.listView.getHeaderViewsCount(), 0);
        bind.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });
    }

    private Gson gson = new GsonBuilder().create();

    /**
     * Captures ChapterInfo as the target type handed to gson.fromJson.
     */
    private Type type = new TypeToken<ChapterInfo>() {
    }.getType();

    public String productCode;

    /**
     * 获取试看视频详情列表
     */
    public void getData(final String productCode, String source, String orderNo, final String sourceDataBase, String productExam) {

        if (NetworkUtils.isNetworkAvailable(mContext)) {

            TrialVideoParam p = new TrialVideoParam();
            p.setProductCode(productCode);
            p.setSourceDataBase(sourceDataBase);
            p.setUserId(SpManager.getLString("userId"));
            HttpRequest request = new HttpRequest();
            request.setRequestMethod("GET");
            // Source "MyCourseTestVModel" means a purchased course, which uses the payment path
            // and adds the order number. Any other source gets the public trial list.
            if (TextUtils.equals("MyCourseTestVModel", source)) {//是购买后的视频列表
                request.setPath("/v1/mall/MallMediaInfo/getTheMediaMovieOfTheProduct/paymentmovie");
                p.setOrderNumber(orderNo);
            } else {
                request.setPath("/v1/mall/MallMediaInfo/mediaMovieList");
            }
            request.setBsrqBean(p);
            RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, true) {

                @Override
                public void onResult(ApiResponse response) {
                    // The result is turned into text with "" + and parsed by Gson. A null result
                    // becomes the text "null", parses to null, and lands in the empty branch.
                    datas.clear();
                    //课程列表
                    ChapterInfo chapterItem = gson.fromJson("" + response.getResult(), type);

                    if (chapterItem == null || chapterItem.getChapterlist() == null || chapterItem.getChapterlist().size() == 0) {

                        bind.emptyLayout.emptyView.setVisibility(View.VISIBLE);
                        bind.emptyLayout.emptyText.setText(R.string.empty_tk_zjkc);
                        shiKanAdapter.notifyDataSetChanged();

                    } else {

                        bind.emptyLayout.emptyView.setVisibility(View.GONE);

                        datas.addAll(chapterItem.getChapterlist());
                        shiKanAdapter.notifyDataSetChanged();
                        //设置前缀
                        shiKanAdapter.setUrlPrefix(chapterItem.getUrl());
                        shiKanAdapter.setTrialFlag(chapterItem.getPayStatus());

                        // Reads the saved position for the public productCode field. A saved 0, or
                        // any value at or past the end of the new list, means the first section.
                        // Example: a saved 7 with 5 sections plays section 0.
                        int playNo = SpManager.getLInt("vedioPos" + TrialVideoVModel.this.productCode);

                        if (playNo == 0 || playNo >= datas.size()) {
                            playNo = 0;
                        }

                        //初始化播放器,并赋值url
                        if (datas.size() > 0) {
                            String url = datas.get(playNo).getMediaUrl();

                            // An empty media URL returns early, so syncLocalData, the selection
                            // and the scroll below are all skipped.
                            if (TextUtils.isEmpty(url)) {
                                ToastUtil.showShort("暂无视频");
                                return;
                            }

                            String encode = "";

                            try {
                                // The section's media URL is decoded with its random string and
                                // appended to the chapter URL prefix. If decoding throws, url is
                                // empty and only the auth query is passed to the player.
                                encode = DataDecoder.getInstance().decodeVerified(datas.get(playNo).getMediaUrl(), datas.get(playNo).getRandomStr());

                                url = chapterItem.getUrl() + encode;

                            } catch (Exception e) {
                                url = "";
                            }

                            ((HotClassActivity) mContext).prepareVideo(url + "?auth=" + datas.get(playNo).getCourseAuth(), datas.get(playNo).getSectionName());
                        }

                        // Download states are merged before the selection is applied, so the
                        // refresh in scrollToPosition shows them.
                        syncLocalData();

                        shiKanAdapter.setSelectedPosition(playNo);
                        scrollToPosition(playNo);
                    }

                }

                @Override
                public void onError(int status, String errorMessage) {
                    bind.emptyLayout.emptyView.setVisibility(View.VISIBLE);
                    bind.emptyLayout.emptyText.setText(R.string.empty_tk_zjkc);
                }
            });
        }
    }


    /**
     * Item clicks from the adapter are received but do nothing here.
     */
    @Override
    public void onClick(View view, int position, String productCode) {
    }


    /**
     * 合并下载本地数据
     */
    public void syncLocalData() {

        // Compares the current phone's locally stored videos with every section. A section matches
        // when a stored code equals its sequence number followed by the phone. The stored sort
        // value becomes that section's download state, and nothing is changed when the DAO is null
        // or the query finds no rows.
        VedioModelDao downDao = AppContext.getInstance().getDaoSession().getVedioModelDao();

        if (downDao != null) {

            List<SchoolItem> vedioModelList = downDao.queryBuilder().where(VedioModelDao.Properties.Phone.eq(SpManager.getLString("phone"))).list();

            boolean isPause = DownloadManager.getInstance().isCanceled();

            if (vedioModelList != null && vedioModelList.size() > 0) {

                for (int i = 0; i < vedioModelList.size(); i++) {

                    for (int j = 0; j < datas.size(); j++) {

                        if (TextUtils.equals(vedioModelList.get(i).getCode(), (datas.get(j).getSequenceNbr() + SpManager.getLString("phone")))) {

                            int sort = vedioModelList.get(i).getSort();

                            // While the download manager reports it is canceled, a stored sort of
                            // 1 is set as 0 instead.
                            if (isPause && vedioModelList.get(i).getSort() == 1) {
                                sort = 0;
                            }

                            datas.get(j).setDownState(sort);
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新指定视频的下载状态
     */
    public void downSuccess(String vedioCode, int downState) {

        // Compares the bare sequence number, without the phone suffix used in syncLocalData. It
        // stops at the first match and refreshes the list even when nothing matched.
        for (int j = 0; j < datas.size(); j++) {
            if (TextUtils.equals(vedioCode, datas.get(j).getSequenceNbr())) {
                datas.get(j).setDownState(downState);
                break;
            }
        }
        shiKanAdapter.notifyDataSetChanged();
    }


}
