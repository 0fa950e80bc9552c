/*
 * Backs the study tab. It builds a two-page fragment pager with the my-classes page first and the
 * hot-course page second, loads mall carousel items for the current exam and subject, and forwards
 * load requests to the two pages. It is also the scroll target for the hot-course list: scrollTo
 * turns an item's top offset into an animated scroll of that page's RecyclerView and switches the
 * pager to that page first. getHotAdapter must run before getHotClass, getHotMyClass or scrollTo,
 * since those use the page fragments it creates.
 */
package com.prisatix.smallcollege.study.viewmodel;

import android.animation.ValueAnimator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.TabStudyBinding;
import com.prisatix.smallcollege.frame.adapter.ImagePagerTkAdapter;
import com.prisatix.smallcollege.frame.model2.CarouselItem;
import com.prisatix.smallcollege.frame.model2.HomeModules;
import com.prisatix.smallcollege.frame.request.ImageAdRequest;
import com.prisatix.smallcollege.study.view.fragment.tabStudyFragment.TabHotClass;
import com.prisatix.smallcollege.study.view.fragment.tabStudyFragment.TabHotMyClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import library.adapter.baseAdapter.BindAdapter;
import library.adapter.baseAdapter.CommPagerFragmentAdapter;
import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.app.AppConfig.IndustryInfo;
import library.app.AppConfig.SubjectInfo;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

public class TabStudyVModel extends BaseVModel<TabStudyBinding> implements AdapterView.OnItemClickListener, BindAdapter.OnItemClickListener, CommnBindRecycleAdapter.OnItemClickListener {
    private CommPagerFragmentAdapter fragmentAdapter;
    private ImagePagerTkAdapter pagerAdapter;
    public boolean isEvent;
    public Map<String, String> priceMap;

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

    }

    private List<CarouselItem> listViewData = new ArrayList<>();

    @Override
    public void onClick(View v, int position, String tag) {

    }

    private List<Fragment> listFragment = new ArrayList<>();
    public TabHotClass tabHotClass;
    public TabHotMyClass tabHotMyclass;

    public CommPagerFragmentAdapter getHotAdapter(FragmentManager fm) {
        // The pages are built once; later calls return the same adapter holding the same fragment
        // instances.
        if (fragmentAdapter == null) {
            tabHotClass = new TabHotClass();
            // the cards' scroll target (TabHotClassVModel/2.doScroll), as TabStudy hands it on
            tabHotClass.setClassAdapter(this);
            tabHotMyclass = new TabHotMyClass();
            listFragment.add(tabHotMyclass);
            listFragment.add(tabHotClass);
            fragmentAdapter = new CommPagerFragmentAdapter(mContext, fm, listFragment);
        }
        return fragmentAdapter;
    }


    public void getImgs() {
        // Both the exam id and the subject id are required; with either one empty, no request is
        // made and the carousel data stays as it was.
        if (TextUtils.isEmpty(IndustryInfo.findExamId) || TextUtils.isEmpty(SubjectInfo.subjectExamId)) {
            return;
        }
        ImageAdRequest rq = new ImageAdRequest();
        rq.setExamCode(IndustryInfo.findExamId);
        rq.setSubjectCode(SubjectInfo.subjectExamId);
        HttpRequest request = new HttpRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/news/mediaInfo/selectAppAdMall");
        request.setBsrqBean(rq);
        RxRetrofitClient.getClient().execute(request, HomeModules.class, new BaseLoadingView(mContext, false) {

            @Override
            public void onResult(ApiResponse bean) {
                // The list is cleared before reading, so a null result or a missing MALL list
                // leaves the carousel empty, while onError leaves the previous items in place.
                listViewData.clear();
                HomeModules homeModuels = (HomeModules) bean.getResult();
                if (homeModuels != null) {
                    if (homeModuels.getMALL() != null) {
                        listViewData.addAll(homeModuels.getMALL());
                        if (listViewData.size() == 0) {
                        }
                    }
                }
                // The host view is told to refresh the image area even when no items arrived.
                updataFragmnetView.updateView("img");
                // pagerAdapter may not be assigned when this response arrives; the refresh is
                // skipped then.
                if (pagerAdapter != null) {
                    pagerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });

    }

    public void getHotClass() {
        tabHotClass.requestHotClassData();
    }

    public void getHotMyClass() {
        tabHotMyclass.requestMyClassData();
    }




    public void scrollTo(int top) {
        // The banner height is added only while carousel items exist. With a 300 px banner, top
        // 120 and a 30 px dimen_10dp, toTop is 450; with no carousel items it is 150.
        int scrollTop = listViewData.size() == 0 ? 0 : bind.bannerLayout.getMeasuredHeight();
        final float toTop = top == -9999 ? 0 : scrollTop + top + mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);

        // The animator runs 600 ms over 0 to 1 with a linear curve. top is where the item stands in
        // the hot-course list now, so the list scrolls on by toTop; for -9999 it scrolls back by its
        // whole length, to its start. The list stops where it can't scroll further.
        ValueAnimator animator = ValueAnimator
                .ofInt(0, 1).setDuration(600);
        animator.setInterpolator(new LinearInterpolator());

        // This reads the hot-course fragment's view, so that fragment must already have created
        // its view.
        final RecyclerView list = tabHotClass.getView().findViewById(R.id.xRecyclerView);
        final int distance = top == -9999 ? -list.computeVerticalScrollRange() : (int) toTop;
        // moved is held in a one-element array so the listener can update it across frames.
        final int[] moved = new int[1];
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation.getAnimatedFraction() == 0) {
                    // the hot courses are the second page
                    bind.viewPager.setCurrentItem(1);
                }
                // Each frame scrolls only the gap between the target share and what has already
                // moved, so truncation never accumulates: for 450 px, the frame at fraction 0.5
                // moves 225 and the last frame moves the other 225.
                int step = (int) (distance * animation.getAnimatedFraction()) - moved[0];
                list.scrollBy(0, step);
                moved[0] += step;
            }
        });
        animator.start();
    }
}
