/*
 * Paper screen that pages through the questions of one paper held by QuestionsVModel. initView
 * copies the paper code, subject code, paper type and two flags from the intent, attaches the
 * adapter, and loads the data; the pager listener tracks currentPosition. A left swipe on the last
 * question asks the view model to open the end page. Back prompts for submission while the adapter
 * is requesting, and two event types either restart the paper or jump to a question. The title
 * menu scales the text and toggles answering through the adapter.
 */
package com.prisatix.smallcollege.home.view.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.adapter.QuestionsAdpater;
import com.prisatix.smallcollege.home.model.PaperStatus;
import com.prisatix.smallcollege.home.viewmodel.QuestionsVModel;
import com.prisatix.smallcollege.tools.widget.ProblemMenuWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.app.AppConfig;
import library.tools.commonTools.LogUtils;
import library.tools.commonTools.TypefaceUtil;
import library.view.BaseActivity;
import library.viewModel.EventModel;

public class QuestionsActivity extends BaseActivity<QuestionsVModel> implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Points of the latest down and up events, written by dispatchTouchEvent.
     */
    float downX;
    float downY;
    float upX;
    float upY;
    private int currentPosition;
    /**
     * The same instance the pager uses, kept here for its requesting flag, its answer list and its
     * answer switch.
     */
    private QuestionsAdpater adapter;
    private ProblemMenuWindow menuWindow;

    /**
     * Views under fontSizeContainer with their values, collected on the first tap of the right
     * title button.
     */
    private Map<TextView, Float> fontSizeViews = new HashMap<TextView, Float>();
    /**
     * Views of the menu popup, collected on the first size change and then scaled on every change.
     */
    private Map<TextView, Float> fontSizeMenuViews = new HashMap<TextView, Float>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_layout;
    }

    @Override
    protected Class getViewModelClass() {
        return QuestionsVModel.class;
    }

    @Override
    protected void initView() {
        // The paper code extra is stored as pagerCode. The restart event writes the same five keys
        // back.
        viewModel.pagerCode = getIntent().getStringExtra("paperCode");
        viewModel.subjectCode = getIntent().getStringExtra("subjectCode");
        viewModel.pagerType = getIntent().getStringExtra("pagerType");
        viewModel.isCollection = getIntent().getBooleanExtra("isCollection", false);
        viewModel.sharePaper = getIntent().getBooleanExtra("sharePaper",false);
        viewModel.setTile();
        // Kept in a field before it is attached, so back, events and the switch all act on the
        // pager's own adapter.
        adapter = viewModel.getAdpater();
        viewModel.bind.viewPager.setAdapter(adapter);
        viewModel.getDate();
        viewModel.bind.baseLeft.setOnClickListener(this);
        viewModel.bind.baseRight.setOnClickListener(this);
        viewModel.bind.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void openEndActivity() {
        // The view model starts the end page, tagged with this screen's name, and the slide
        // animation follows.
        viewModel.intentToEndActivity("QuestionsActivity");
        overridePendingTransition(R.anim.vpslide_in_right, R.anim.vpslide_in_left);
    }

    @Override
    public void updateData(Object data, int position) {

    }

    @Override
    public void onBackPressed() {
        // The submit prompt appears only when the adapter is requesting and at least one question
        // exists. An empty list always closes.
        if (adapter.requesting && viewModel.list.size() > 0) {
            viewModel.showProblemSubmit();
        } else {
            closeActivity();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();
                // A left swipe on the last question opens the end page
                if (currentPosition == viewModel.list.size() - 1 && ((upY - downY) < 200) && (downX - upX) > 0) {
                    // For example, with AppConfig.state 1080, a left move of 360 or more that
                    // drifts down less than 200 opens the end page. An empty list gives size() - 1
                    // of -1, which currentPosition never matches.
                    if (downX - upX >= AppConfig.state / 3) {
                        openEndActivity();
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel model) {
        super.onEventMainThread(model);
        switch (model.eventType) {
            case 10004:
                // Restart this paper from the beginning
                Intent intent = new Intent(context, com.prisatix.smallcollege.home.view.activity.QuestionsActivity.class);
                intent.putExtra("paperCode", viewModel.pagerCode);
                intent.putExtra("subjectCode", viewModel.subjectCode);
                intent.putExtra("pagerType", viewModel.pagerType);
                intent.putExtra("isCollection", viewModel.isCollection);
                intent.putExtra("sharePaper", viewModel.sharePaper);
                context.startActivity(intent);
                // The new screen starts before this one finishes, so the paper loads again from
                // scratch with the same extras.
                finish();
                break;
            case 10005:
                // Jump to the page of the given question code
                String questionCode = (String) model.eventData;
                // The match is searched in the adapter's answer list, not in viewModel.list. A
                // null or empty list leaves the page unchanged.
                List<PaperStatus> list = adapter.getAnswerList();
                LogUtils.d(questionCode);
                if (list != null && list.size() > 0) {
                    // The loop keeps going after a match, so with duplicate codes the last match
                    // wins. Each jump happens without animation.
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.equals(questionCode, list.get(i).getQuestionCode())) {
                            viewModel.bind.viewPager.setCurrentItem(i, false);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // super.onClick runs first so the base class keeps its own click handling.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.base_left:
                onBackPressed();
                break;
            case R.id.base_right:
                // The views are collected on the first menu tap, even when the question list turns
                // out to be empty.
                if (fontSizeViews.size() == 0) {
                    fontSizeViews.clear();
                    TypefaceUtil.getFontSize(viewModel.bind.fontSizeContainer, fontSizeViews);
                }
                if (menuWindow == null) {
                    menuWindow = new ProblemMenuWindow(context);
                    menuWindow.setOncheckedChange(this);
                    menuWindow.setOnSwitch(this);
                    // Share is hidden for VIP_EXAMS papers. This is decided once, when the menu is
                    // first built.
                    if (TextUtils.equals("VIP_EXAMS", viewModel.pagerType)) {
                        menuWindow.setShareVisible(false);
                    } else {
                        menuWindow.setShareVisible(true);
                    }

                }
                // With no questions the menu is not shown, since the list has no item at the
                // current index.
                if (viewModel.list.size() == 0) {
                    break;
                }
                menuWindow.showShare(viewModel.bind.menuAnchor
                        , viewModel.list.get(viewModel.bind.viewPager.getCurrentItem()).getQuestionCode()
                        , viewModel.list.get(viewModel.bind.viewPager.getCurrentItem()).getSourceDatabase()
                        , viewModel.list
                        .get(viewModel.bind.viewPager.getCurrentItem()).getTypeCode(), viewModel.list.get(viewModel.bind.viewPager.getCurrentItem()).getBigTitle());
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The menu views are collected on the first size change. This listener is registered only
        // on menuWindow, so menuWindow already exists here.
        if (fontSizeMenuViews.size() <= 0) {
            TypefaceUtil.getFontSize(menuWindow.getPopupView(), fontSizeMenuViews);
        }
        switch (checkedId) {
            case R.id.sizeMax:
                viewModel.setTextSize(1);
                TypefaceUtil.setFontSize(fontSizeMenuViews, AppConfig.Scales.largeScale);
                break;
            case R.id.sizeMid:
                viewModel.setTextSize(0);
                TypefaceUtil.setFontSize(fontSizeMenuViews, AppConfig.Scales.normalScale);
                break;
            case R.id.sizeMin:
                viewModel.setTextSize(-1);
                TypefaceUtil.setFontSize(fontSizeMenuViews, AppConfig.Scales.smallScale);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The menu switch turns answering on or off for every page, so the whole adapter is
        // refreshed.
        adapter.setAnswerEnabled(checked);
        adapter.notifyDataSetChanged();
    }
}
