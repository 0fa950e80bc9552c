/*
 * Runs the memorise mode of a paper. initView copies the intent extras into PaperQuestionsVModel,
 * puts the view model's adapter on the ViewPager and loads the questions with getDate. currentPage
 * follows the selected page, and dispatchTouchEvent uses it to offer the exit dialog when the user
 * swipes left on the last question; the back key and the header back button lead to the same
 * dialog. The right header button opens a ProblemMenuWindow for text size and sharing, whose radio
 * and switch callbacks come back to the two onCheckedChanged methods. Event-bus messages 10004 and
 * 10005 reload the screen or jump to a question picked on the answer sheet.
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
import com.prisatix.smallcollege.home.adapter.QuestionsLookAdpater;
import com.prisatix.smallcollege.home.model.PaperStatus;
import com.prisatix.smallcollege.home.viewmodel.PaperQuestionsVModel;
import com.prisatix.smallcollege.tools.widget.ProblemMenuWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.app.AppConfig;
import library.tools.commonTools.LogUtils;
import library.tools.commonTools.TypefaceUtil;
import library.tools.viewWidget.DialogUtils;
import library.view.BaseActivity;
import library.viewModel.EventModel;

/**
 * 背题主界面
 */
public class QuestionsLookActivity extends BaseActivity<PaperQuestionsVModel> implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {


    /**
     * The adapter returned by the view model; the 10005 handler reads its answer records to map a
     * question code to a page index.
     */
    private QuestionsLookAdpater questionAdapter;


    /**
     * Index of the selected page, changed only by onPageSelected, so it stays 0 until the pager
     * first reports a selection.
     */
    private int currentPage;

    /**
     * Text sizes taken from the question content view the first time the menu is opened.
     */
    private  Map<TextView, Float> originalFontSizes = new HashMap<TextView, Float>();
    /**
     * Text sizes of the menu's own content view, taken on the first radio change and then scaled
     * to the chosen size.
     */
    private  Map<TextView, Float> adjustedFontSizes = new HashMap<TextView, Float>();

    /**
     * Null until the right header button is first clicked.
     */
    private ProblemMenuWindow settingsDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questionlook_layout;
    }

    @Override
    protected Class getViewModelClass() {
        return PaperQuestionsVModel.class;
    }

    @Override
    protected void initView() {

        viewModel.pagerCode = getIntent().getStringExtra("paperCode");
        viewModel.subjectCode = getIntent().getStringExtra("subjectCode");
        viewModel.pagerType = getIntent().getStringExtra("pagerType");
        viewModel.isCollection = getIntent().getBooleanExtra("isCollection", false);
        viewModel.sharePaper = getIntent().getBooleanExtra("sharePaper", false);
        viewModel.setTile();
        //试卷列表适配器
        questionAdapter = viewModel.getAdpater();
        viewModel.bind.viewPager.setAdapter(questionAdapter);
        // Questions are requested only after the adapter is attached to the pager.
        viewModel.getDate();

        viewModel.bind.backButton.setOnClickListener(this);
        viewModel.bind.rightButton.setOnClickListener(this);
        viewModel.bind.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void updateData(Object object, int requestTag) {


    }

    @Override
    public void onBackPressed() {

        // Back never closes the screen directly; leaving always goes through the confirmation in
        // showExitDialog.
        showExitDialog();
    }

    /**
     * 提示退出当前背题对话框
     */
    private void showExitDialog() {
        DialogUtils.showSureDialog(context, "确定退出当前背题?", "确定", "取消",
                new DialogUtils.IdialogCallBack() {
                    @Override
                    public void doSure() {



                        // closeActivity runs only on confirmation, and cancelling leaves the user
                        // on the current question.
                        closeActivity();
                    }

                    @Override
                    public void doCanle() {

                    }
                });
    }

    float downX, downY, upX, upY;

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
                // Only the last page counts. With three questions currentPage must be 2; with an
                // empty list the target is -1, which no page index equals, so the check never
                // passes.
                if (currentPage == viewModel.list.size() - 1) {
                    // Same swipe rule as the result screen: a drop of less than 200 pixels and a
                    // leftward move of at least AppConfig.state / 3.
                    if ((upY - downY) < 200) {
                        if ((downX - upX) > 0) {
                            if (downX - upX >= AppConfig.state / 3) {
                                showExitDialog();
                            }
                        }
                    }
                }
                break;
        }

        // The event always reaches super, so the swipe check does not block paging.
        return super.dispatchTouchEvent(event);

    }


    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel eventModel) {
        super.onEventMainThread(eventModel);
        switch (eventModel.eventType) {
            // Reloads by starting a fresh copy of this screen with the same paper extras and
            // finishing this one, so currentPage and the menu state start over.
            case 10004:
                //刷新试卷列表
                Intent intent = new Intent(context, QuestionsLookActivity.class);
                intent.putExtra("paperCode", viewModel.pagerCode);
                intent.putExtra("subjectCode", viewModel.subjectCode);
                intent.putExtra("pagerType", viewModel.pagerType);
                intent.putExtra("isCollection", viewModel.isCollection);
                intent.putExtra("sharePaper", viewModel.sharePaper);
                startActivity(intent);
                finish();
                break;
            case 10005:
                //点击答题卡后跳转到指定题目
                final String questionCode = (String) eventModel.eventData;
                // Answer records of the adapter, used to turn the chosen question code into a
                // pager index.
                final List<PaperStatus> mAdapterData = questionAdapter.getAnswerRecords();
                LogUtils.d(questionCode);
                // Stops on null or empty records. Otherwise the loop moves the pager to every
                // index with a matching code, so with duplicates the last match wins and with no
                // match the page stays.
                if (mAdapterData == null || mAdapterData.size() <= 0) {
                    break;
                }
                for (int i = 0; i < mAdapterData.size(); i++) {
                    if (TextUtils.equals(questionCode, mAdapterData.get(i).getQuestionCode())) {
                        viewModel.bind.viewPager.setCurrentItem(i);
                    }
                }
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Base click handling runs first, then the header buttons are handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.base_left:
                onBackPressed();
                break;
            case R.id.base_right:
                //显示字体调节视图
            if (originalFontSizes.size()==0) {
                originalFontSizes.clear();
                TypefaceUtil.getFontSize(viewModel.bind.contentView, originalFontSizes);
            }
            // The dialog is created and wired up once and reused on later opens; the
            // share area is hidden for VIP papers.
            if (settingsDialog == null) {
                settingsDialog = new ProblemMenuWindow(context);
                settingsDialog.setOncheckedChange(this);
                settingsDialog.setOnSwitch(this);
                if (TextUtils.equals("VIP_EXAMS", viewModel.pagerType)) {
                    settingsDialog.setShareVisible(false);
                } else {
                    settingsDialog.setShareVisible(true);
                }
            }
            // Reads the current pager item from viewModel.list; nothing is shown while the list has
            // no item at the current page.
            if (viewModel.bind.viewPager.getCurrentItem() >= viewModel.list.size()) {
                break;
            }
            // The share menu receives the question code, source database, type code and big title
            // of the question now on screen.
            settingsDialog.showShare(viewModel.bind.anchorView, viewModel.list.get(viewModel.bind.viewPager.getCurrentItem()).getQuestionCode(), viewModel.list.get(viewModel.bind.viewPager.getCurrentItem()).getSourceDatabase(), viewModel.list.get(viewModel.bind.viewPager.getCurrentItem()).getTypeCode(), viewModel.list.get(viewModel.bind.viewPager.getCurrentItem()).getBigTitle());
            break;
            default:
            break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The capture runs once, while the map is empty; it relies on settingsDialog, which exists
        // once the menu has been opened from onClick.
        if (adjustedFontSizes.size()<=0){

            TypefaceUtil.getFontSize(settingsDialog.getContentView(), adjustedFontSizes);

        }

        // Each option sends a level to the view model (1 large, 0 normal, -1 small) and applies
        // the matching AppConfig.Scales value to the menu's captured text views; any other id
        // changes nothing.
        switch (checkedId) {
            case R.id.sizeMax:
                viewModel.setTextSize(1);
                TypefaceUtil.setFontSize(adjustedFontSizes, AppConfig.Scales.largeScale);
                break;
            case R.id.sizeMid:
                viewModel.setTextSize(0);
                TypefaceUtil.setFontSize(adjustedFontSizes, AppConfig.Scales.normalScale);
                break;
            case R.id.sizeMin:
                viewModel.setTextSize(-1);
                TypefaceUtil.setFontSize(adjustedFontSizes, AppConfig.Scales.smallScale);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Redraws every question page when the menu's switch is toggled; the checked value itself
        // is not read.
        questionAdapter.notifyDataSetChanged();
    }
}
