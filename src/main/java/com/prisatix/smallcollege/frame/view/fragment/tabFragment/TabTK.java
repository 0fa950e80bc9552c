/*
 * Runs the practice tab: a header grid, an auto-scrolling image banner with dot indicator, a
 * horizontal list and a child TabPractice fragment, all fed by PracticeHomeVModel's binding and
 * methods. initView sizes the banner and list from AppConfig.state, restyles the left button as
 * the change-exam control, then builds the grid, banner and list in that order. Horizontal-list
 * data is reused from AppConfig.pendingList when it holds exactly four entries and fetched
 * otherwise. updateView reacts to strings and lists the view model pushes back, onResume reloads
 * whatever is empty, and event 10002 sets needReload so the next resume refetches the horizontal
 * list.
 */
package com.prisatix.smallcollege.frame.view.fragment.tabFragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.frame.adapter.TkHeaderGridAdapter;
import com.prisatix.smallcollege.frame.find.PracticeHomeVModel;
import com.prisatix.smallcollege.home.view.activity.ExamNewSelectActivity;
import com.prisatix.smallcollege.home.view.fragment.tabTkProblem.TabPractice;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import library.app.AppConfig;
import library.tools.viewWidget.FixedSpeedScroller;
import library.tools.viewWidget.autoViewPager.MyPageChangeListener;
import library.tools.viewWidget.autoViewPager.SlideImageLayout;
import library.view.BaseFragment;
import library.viewModel.EventModel;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 功能：题库页面
 */
public class TabTK extends BaseFragment<PracticeHomeVModel> {

    private List<SimplePagerTitleView> titleViews = new ArrayList<>();
    /**
     * Created on the first updateBanner call and reused afterwards; later calls only change its
     * dot count.
     */
    private SlideImageLayout slideLayout;   //banner的指示器
    //存放标题
    private final String[] tabNames = {"练习"};
    //需要重新刷新列表数据
    private boolean needReload=false;

    @Override
    public <T> void updateView(T data) {
        // A List result opens the selection popup under dropDownAnchor. Any other value is
        // compared by its string form: "changeExam" is ignored, "1" refreshes the title and "img"
        // refreshes the banner.
        super.updateView(data);
        if (data instanceof List) {
            viewModel.selectPopupWindow.showAsDropDown(viewModel.bind.dropDownAnchor);
        } else {
            if (!TextUtils.equals(data + "","changeExam")){
                if (TextUtils.equals(data+"","1")){
                    // An empty subject name shows 暂无科目 as the title.
                    viewModel.setBaseTilte(TextUtils.isEmpty(AppConfig.SubjectInfo.subjectExamName) ? "暂无科目" : AppConfig.SubjectInfo.subjectExamName);
                }else if (TextUtils.equals(data+"","img")&&viewModel!=null){
                    updateBanner(viewModel.getViewPagerSize());
                }
            }
        }
    }

    @Override
    protected void initView() {
        viewModel.bind.leftButton.setText("切换科目");
        //设置banner大小
        viewModel.bind.bannerLayout.getLayoutParams().height = AppConfig.state * 160 / 375 ;
        //设置banner的ViewPager大小
        viewModel.bind.bannerPager.getLayoutParams().height = AppConfig.state * 160 / 375 ;
        // Example with AppConfig.state 750 and 5dp as 10px: the banner is 750*160/375 = 320px,
        // slideHeight is 316+10 = 326, and headerHeight is 326*75/158 = 154 after integer
        // division, plus 16dp for the list height.
        int slideHeight=(AppConfig.state * 158 / 375) + getResources().getDimensionPixelOffset(R.dimen.dimen_5dp);
        int sW=75;
        int sH=158;
        int headerHeight=slideHeight*sW/sH;
        viewModel.bind.horList.getLayoutParams().height =headerHeight+ context.getResources().getDimensionPixelOffset(R.dimen.dimen_16dp);
        // four columns, each as wide as a card (CardAdapter's width) with its side paddings, so the row scrolls to all four
        int columnWidth = slideHeight + getResources().getDimensionPixelOffset(R.dimen.dimen_10dp) + getResources().getDimensionPixelOffset(R.dimen.dimen_1_5dp);
        viewModel.bind.horList.setColumnWidth(columnWidth);
        // With 10dp as 20px and 1.5dp as 3px, columnWidth is 326+20+3 = 349, so the list is 1396px
        // wide.
        viewModel.bind.horList.getLayoutParams().width = columnWidth * 4;
        // The practice fragment is found in this layout by id and given leftButton, so it can also
        // drive the change-exam button.
        viewModel.tabPractice= (TabPractice) getChildFragmentManager().findFragmentById(R.id.tkPractice);
        viewModel.tabPractice.setLeftView(viewModel.bind.leftButton);
        viewModel.bind.leftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        viewModel.bind.leftButton.setTextColor(Color.WHITE);
        viewModel.bind.leftButton.setBackgroundResource(R.drawable.comm_full_7092ff_bg);
        // Wrap-content height lets the restyled button fit its 13sp white text on the colored
        // background.
        viewModel.bind.leftButton.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        //设置显示左上角按钮
        viewModel.setLeftBtnShow(true);
        //设置点击事件
        viewModel.bind.changeExamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing exam opens the exam picker and records a count.
                Intent intent = new Intent(context, ExamNewSelectActivity.class);
                startActivity(intent,false);
                viewModel.doCount("bank_change_exam");
            }
        });
        //创建gridView
        initHeaderGrid();
        //初始化banner
        initViewPager();
        //创建横向列表
        initHorList();

        // With four pending entries, the list is reset from them, given default images and
        // scrolled. Otherwise a fetch runs after 800ms; the delayed task checks viewModel because
        // the fragment may be gone by then.
        if (AppConfig.pendingList!=null&&AppConfig.pendingList.size()==4){
            viewModel.reSetHorData();
            viewModel.setDefultImg();
            viewModel.scrollHorList();
        }else{
            viewModel.bind.horList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (viewModel!=null){
                        viewModel.getHorTbDate();
                    }
                }
            }, 800);
        }
    }

    /**
     * 初始化横向列表
     */
    private void initHorList() {
        viewModel.bind.horList.setAdapter(viewModel.getHorAdapter());
        viewModel.bind.horList.setOnItemClickListener(viewModel);
        // When pendingList is null this branch resets defaults, and initView then schedules the
        // delayed fetch. A list that is non-null but not four long is fetched here and again by
        // the delayed task.
        if (AppConfig.pendingList!=null&&AppConfig.pendingList.size()!=4){
            viewModel.getHorTbDate();
        }else{
            viewModel.reSetHorData();
            viewModel.setDefultImg();
        }
    }

    /**
     * 创建带顶部gridView
     */
    private void initHeaderGrid() {
        //设置顶部的adapter
        TkHeaderGridAdapter adapter = viewModel.getTkHeaderAdapter();
        viewModel.bind.headerGrid.setAdapter(adapter);
    }

    /**
     * 初始化ViewPager创建
     */
    private void initViewPager() {
        //设置banner的touch
        viewModel.bind.bannerPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The request goes three parents up, so a scrolling ancestor does not steal
                // horizontal banner swipes. Returning false still lets the pager handle the touch;
                // changing the view nesting depth changes which ancestor receives it.
                viewModel.bind.bannerPager.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        //设置ViewPager的adapter
        viewModel.bind.bannerPager.setAdapter(viewModel.getViewPagerAdapter());
        // Reflection swaps ViewPager's private scroller for a FixedSpeedScroller with an
        // accelerate curve and AppConfig.shortDelay duration. Setting mFirstLayout makes the next
        // setCurrentItem jump without animating. Any failure is swallowed and leaves the default
        // scroller.
        try {
            //实例化控制ViewPager滑动速率的变量
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            //设置访问权限
            scrollerField.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewModel.bind.bannerPager.getContext(), new AccelerateInterpolator());
            //设置滑动速度
            scrollerField.set(viewModel.bind.bannerPager, scroller);
            //设置动画时长
            scroller.setmDuration(AppConfig.shortDelay);
            //设置初始状态
            Field mFirstLayout = ViewPager.class.getDeclaredField("mFirstLayout");
            mFirstLayout.setAccessible(true);
            mFirstLayout.set(viewModel.bind.bannerPager, true);
            // The start page is 536870911 rounded down to a multiple of the image count, for
            // example size 3 gives 536870910, so item 0 shows first. A size of 0 throws
            // ArithmeticException, which the catch swallows.
            viewModel.bind.bannerPager.setCurrentItem((536870911 - 536870911 % viewModel.getViewPagerSize()));
        } catch (Exception e) {

        }
        updateBanner(viewModel.getViewPagerSize());
        viewModel.bind.bannerPager.setDirection(AppConfig.longDelay);
    }

    /**
     * 更新banner轮播
     */
    private void updateBanner(int size) {
        // Auto-scroll, the dots and manual swiping are only enabled for two or more images; zero
        // or one image leaves a static banner.
        if (size > 1) {
            viewModel.bind.bannerPager.startAutoScroll();//开启轮播
        } else {
            viewModel.bind.bannerPager.stopAutoScroll();//停止轮播
        }

        // The first call places the dots bottom-right with a 20px right margin and registers the
        // page listener that moves them. Later calls only resize the dot count, so the listener is
        // never added twice.
        if (slideLayout == null) {
            slideLayout = new SlideImageLayout(getActivity(), size);
            RelativeLayout.LayoutParams slideParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            slideParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.viewpager);
            slideParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            slideParams.setMargins(0, 0, 20, 0);

            viewModel.bind.bannerLayout.addView(slideLayout.getLayout(), slideParams);
            viewModel.bind.bannerPager.addOnPageChangeListener(new MyPageChangeListener(viewModel.bind.bannerPager, slideLayout));
        } else {
            slideLayout.updateCircle(size);
        }
        slideLayout.getLayout().setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        viewModel.bind.bannerPager.setStopScroll(size <= 1 ? true : false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_tk;
    }

    @Override
    protected Class<PracticeHomeVModel> getViewModelClass() {
        return PracticeHomeVModel.class;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel!=null){
            //重新刷新广告
            if (viewModel.getViewPagerSize()==0){
                viewModel.getImgs();
            }
            // needReload is consumed once: the horizontal list is refetched and isFirstGetHor is
            // set.
            if (needReload){
                viewModel.getHorTbDate();
                viewModel.isFirstGetHor=true;
                needReload=false;
            }
            //重载数据
            if (viewModel.tabPractice.getAdapterItemCount()==0){
                viewModel.getData();
            }
            viewModel.setBaseTilte(TextUtils.isEmpty(AppConfig.SubjectInfo.subjectExamName) ? "暂无科目" : AppConfig.SubjectInfo.subjectExamName);

            //刷新横向列表
            if (AppConfig.pendingList!=null&&AppConfig.pendingList.size()==4){
                // The size check guards get(0). The list is reset from pendingList only while its
                // first item reports getDefaltUrl() of 0.
                if (viewModel.horListData.size()>0&&viewModel.horListData.get(0).getDefaltUrl()==0){
                    viewModel.reSetHorData();
                    viewModel.setDefultImg();
                    viewModel.scrollHorList();
                }
            }else{
                viewModel.getHorTbDate();
            }
        }

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel model) {
        if (viewModel!=null) {
            switch (model.eventType){
                // Event 10001 sets isFirst and calls getOpen. Event 10002 refetches banner images
                // now and defers the horizontal-list refetch to the next onResume.
                case 10001:
                    viewModel.isFirst=true;
                    viewModel.getOpen();
                    break;
                case 10002:
                    viewModel.getImgs();
                    needReload=true;
                    break;
            }
        }
    }

}
