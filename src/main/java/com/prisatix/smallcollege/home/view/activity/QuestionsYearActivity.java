/*
 * Runs a timed past-paper session. initView copies the paper extras into QuestionsYearVModel,
 * attaches the adapter, loads the questions and starts a countdown of paperSumsTime minutes. The
 * paper ends through finishPaper when the countdown runs out or when the user swipes left on the
 * last question, while back asks the view model to show its submit dialog. Each second the
 * countdown writes its digits into six text views, and it is cancelled in onDestroy. Event-bus
 * messages reload the screen or move the pager to a question chosen on the answer sheet.
 */
package com.prisatix.smallcollege.home.view.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.adapter.QuestionsYearAdpater;
import com.prisatix.smallcollege.home.model.PaperStatus;
import com.prisatix.smallcollege.home.viewmodel.QuestionsYearVModel;

import java.util.List;

import library.app.AppConfig;
import library.tools.DateTimeUtils;
import library.tools.commonTools.LogUtils;
import library.view.BaseActivity;
import library.viewModel.EventModel;

/**
 * 历年真题主界面
 */
public class QuestionsYearActivity extends BaseActivity<QuestionsYearVModel> {


    private QuestionsYearAdpater questionAdapter;

    /**
     * Assigned in startCountDown before start, so onFinish and onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Milliseconds left as of the most recent tick.
     */
    private long remainingTime;

    /**
     * Selected page index, changed only by onPageSelected.
     */
    private int currentPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questionyear_layout;
    }

    @Override
    protected Class getViewModelClass() {
        return QuestionsYearVModel.class;
    }

    @Override
    protected void initView() {
        viewModel.pagerCode = getIntent().getStringExtra("paperCode");
        viewModel.subjectCode = getIntent().getStringExtra("subjectCode");
        viewModel.pagerType = getIntent().getStringExtra("pagerType");
        viewModel.isCollection = getIntent().getBooleanExtra("isCollection", false);
        viewModel.sharePaper = getIntent().getBooleanExtra("sharePaper", false);
        viewModel.paperSumsTime = getIntent().getIntExtra("paperSumsTime", 0);
        //试卷列表适配器
        questionAdapter = viewModel.getAdpater();
        viewModel.bind.viewPager.setAdapter(questionAdapter);
        viewModel.getDate();
        // paperSumsTime is in minutes, so 90 becomes 90 * 60 * 1000 = 5,400,000 ms. A missing
        // extra gives 0, and a CountDownTimer with no time left calls onFinish at once, which ends
        // the paper.
        startCountDown(viewModel.paperSumsTime * 60 * 1000);
        viewModel.bind.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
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


    /**
     * Passes this class's name as the source tag, the same string
     * QuestionsEndTwoActivity.goToNextPaper checks to open this screen again, and applies the
     * vpslide transition.
     */
    private void finishPaper() {
        viewModel.intentToEndActivity("QuestionsYearActivity");
        overridePendingTransition(R.anim.vpslide_in_right, R.anim.vpslide_in_left);
    }

    @Override
    public void updateData(Object object, int requestTag) {

    }

    /**
     * super is not called, so back never closes the screen by itself.
     */
    @Override
    public void onBackPressed() {
        //提交试卷对话框
        viewModel.showProblemSubmit();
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
                // Only the last page counts. With one question, currentPage 0 already equals size
                // - 1, so a left swipe ends the paper at once; an empty list never matches.
                if (currentPage == viewModel.list.size() - 1) {
                    // Same swipe rule as the other question screens: a drop of less than 200
                    // pixels and a leftward move of at least AppConfig.state / 3.
                    if ((upY - downY) < 200) {
                        if ((downX - upX) > 0) {
                            if (downX - upX >= AppConfig.state / 3) {
                                finishPaper();
                            }
                        }
                    }
                }
                break;
        }

        return super.dispatchTouchEvent(event);

    }

    /**
     * 开始倒计时功能
     *
     * @param futrueTime 倒计时总时长（毫秒）
     */
    public void startCountDown(long futrueTime) {
        // Ticks every 1000 ms.
        countDownTimer = new CountDownTimer(futrueTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingTime = millisUntilFinished;
                String datetime = DateTimeUtils.getDateToHMS(millisUntilFinished);
                // The slicing needs getDateToHMS to give two hour digits followed by four minute
                // and second digits once the colons are removed. For example, 01:29:59 becomes
                // 012959, giving hours 1, minutes 2 and 9, and seconds 5 and 9.
                datetime = datetime.replace(":", "");
                int hours = Integer.parseInt(datetime.substring(0, 2));
                char minuteTens = datetime.charAt(2);
                char minuteOnes = datetime.charAt(3);
                char secondTens = datetime.charAt(4);
                char secondOnes = datetime.charAt(5);
                // The hour tens field is always written as 0, and the whole parsed hour number
                // goes into the ones field.
                viewModel.bind.hourTensText.setText("0");
                viewModel.bind.hourOnesText.setText(hours + "");
                viewModel.bind.minuteTensText.setText(minuteTens + "");
                viewModel.bind.minuteOnesText.setText(minuteOnes + "");
                viewModel.bind.secondTensText.setText(secondTens + "");
                viewModel.bind.secondOnesText.setText(secondOnes + "");
            }

            @Override
            public void onFinish() {
                // Stops the timer, then ends the paper the same way the last-page swipe does.
                countDownTimer.cancel();
                finishPaper();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and keeps onFinish from calling finishPaper after the
        // screen is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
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
            // Reopens this screen with the same extras and finishes the current one, so the new
            // copy starts its countdown again from the full paperSumsTime.
            case 10004:
                //刷新试卷列表
                Intent intent = new Intent(context, QuestionsYearActivity.class);
                intent.putExtra("paperCode", viewModel.pagerCode);
                intent.putExtra("subjectCode", viewModel.subjectCode);
                intent.putExtra("pagerType", viewModel.pagerType);
                intent.putExtra("paperSumsTime", viewModel.paperSumsTime);
                intent.putExtra("isCollection", viewModel.isCollection);
                intent.putExtra("sharePaper", viewModel.sharePaper);
                startActivity(intent);
                finish();
                break;

            case 10005:
                //点击答题卡后跳转到指定位置
                final String questionCode = (String) eventModel.eventData;
                // Sheet items of the adapter; each index whose question code matches becomes the
                // current page, so the last match wins and no match leaves the pager where it is.
                final List<PaperStatus> mAdapterData = questionAdapter.getSheetItems();
                LogUtils.d(mAdapterData.toString());
                LogUtils.d(questionCode);
                if (mAdapterData == null || mAdapterData.size() <= 0) {
                    break;
                }
                for (int i = 0; i < mAdapterData.size(); i++) {
                    if (TextUtils.equals(questionCode, mAdapterData.get(i).getQuestionCode())) {
                        viewModel.bind.viewPager.setCurrentItem(i);
                    }
                }
                break;


            // Event 20003 is accepted and ignored.
            case 20003:
                break;
        }
    }
}
