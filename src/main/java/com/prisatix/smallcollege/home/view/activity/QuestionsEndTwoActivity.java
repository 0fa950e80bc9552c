/*
 * Shows the result screen at the end of a paper. initView copies the intent extras into
 * PaperResultVModel, sets the title, binds the list adapter and then asks the view model for its
 * data with getDate. The user leaves through the exit dialog or the header back button, and both
 * end in onBackPressed, which picks a list screen by the collection flag and the paper type. The
 * user can also start the paper again through goToNextPaper. The from extra is stored both here
 * and in the view model, and goToNextPaper reads this activity's copy to choose which question
 * screen to open.
 */
package com.prisatix.smallcollege.home.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.viewmodel.PaperResultVModel;
import com.prisatix.smallcollege.mine.view.activity.CollectionActivity;
import com.prisatix.smallcollege.other.view.activity.DayPracticeActivity;
import com.prisatix.smallcollege.study.view.activity.VipTopicActivity;

import library.app.AppConfig;
import library.tools.viewWidget.DialogUtils;
import library.view.BaseActivity;

public class QuestionsEndTwoActivity extends BaseActivity<PaperResultVModel> {

    /**
     * Coordinates of the last ACTION_DOWN and ACTION_UP, written only by dispatchTouchEvent.
     */
    float downX, downY, upX, upY;

    private String from;

    @Override
    protected Class<PaperResultVModel> getViewModelClass() {
        return PaperResultVModel.class;
    }

    @Override
    protected void initView() {
        viewModel.problemNum = getIntent().getIntExtra("problemNum", 0);
        from = getIntent().getStringExtra("from");
        viewModel.pagerType = getIntent().getStringExtra("pagerType");
        viewModel.isCollection = getIntent().getBooleanExtra("isCollection", false);
        viewModel.sharePaper = getIntent().getBooleanExtra("sharePaper", false);
        viewModel.setTitle();
        // Starts the scroll view at its top.
        viewModel.bind.scrollView.smoothScrollTo(0, 0);
        viewModel.bind.includedHeader.baseLeft.setOnClickListener(this);
        // Row dividers take the height of the dimen_0dp resource.
        viewModel.bind.listView.setDividerHeight((int) getResources().getDimension(R.dimen.dimen_0dp));
        viewModel.bind.listView.setAdapter(viewModel.getAapter());

        viewModel.pagerCode = getIntent().getStringExtra("paperCode");
        viewModel.from = getIntent().getStringExtra("from");
        viewModel.subjectCode = getIntent().getStringExtra("subjectCode");

        // Called last, after the paper code, from and subject code extras have been copied into
        // the view model.
        viewModel.getDate();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questionsend_two;
    }

    @Override
    public void updateData(Object object, int requestTag) {
    }


    /**
     * Set on the first qualifying leftward swipe in dispatchTouchEvent and not cleared there.
     */
    boolean swiped = false;

    /**
     * Sees every touch before the child views do and always hands the event on through super, so
     * the swipe check never consumes a touch.
     */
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

                // A swipe qualifies when the finger ends less than 200 pixels below where it went
                // down and has moved left by at least AppConfig.state / 3. For example, down at
                // (900, 500) and up at (400, 560) gives a drop of 60 and a leftward move of 500.
                if ((upY - downY) < 200) {
                    if ((downX - upX) > 0) {
                        if (downX - upX >= AppConfig.state / 3) {
                            if (!swiped) {
                                swiped = true;
                            }
                        }
                    }
                }
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Opens the question screen named by the from field again with the paper code, type, share
     * flag and subject code. paperSumsTime is read straight from this screen's intent and defaults
     * to 0.
     */
    private void goToNextPaper() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
        Intent intent = new Intent();
        if (TextUtils.equals("QuestionsActivity", this.from)) {
            intent.setClass(context, QuestionsActivity.class);
        } else if (TextUtils.equals("QuestionsYearActivity", this.from)) {
            intent.setClass(context, QuestionsYearActivity.class);
        }
        intent.putExtra("paperCode", viewModel.pagerCode);
        intent.putExtra("pagerType", viewModel.pagerType);
        intent.putExtra("paperSumsTime", getIntent().getIntExtra("paperSumsTime", 0));
        intent.putExtra("sharePaper", viewModel.sharePaper);
        intent.putExtra("subjectCode", viewModel.subjectCode);
        startActivity(intent, true);
    }


    @Override
    public void onBackPressed() {
        // Papers opened from the collection go back to CollectionActivity whatever their type.
        if (viewModel.isCollection) {
            Intent intent = new Intent(context, CollectionActivity.class);
            startActivityOrFinish(intent, true);
        } else {
            // OLD_EXAMS and MOCK_EXAMS both return to YearTopicActivity, VIP_EXAMS returns to
            // VipTopicActivity and BASE_EXAMS to DayPracticeActivity; any other type makes the
            // back press do nothing.
            switch (viewModel.pagerType) {
                case "OLD_EXAMS":
                    Intent intent1 = new Intent(context, YearTopicActivity.class);
                    startActivityOrFinish(intent1, true);
                    break;
                case "VIP_EXAMS":
                    Intent intent3 = new Intent(context, VipTopicActivity.class);
                    startActivityOrFinish(intent3, true);
                    break;
                case "MOCK_EXAMS":
                    Intent intent2 = new Intent(context, YearTopicActivity.class);
                    startActivityOrFinish(intent2, true);
                    break;
                case "BASE_EXAMS":
                    Intent intent4 = new Intent(context, DayPracticeActivity.class);
                    startActivityOrFinish(intent4, true);
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.problemExit:
                // Exiting needs confirmation: only doSure leads to onBackPressed, and cancelling
                // keeps the screen.
                DialogUtils.showSureDialog(context,
                        "确定退出当前练习？",
                        new DialogUtils.IdialogCallBack() {
                            @Override
                            public void doSure() {
                                onBackPressed();
                            }

                            @Override
                            public void doCanle() {

                            }
                        });
                break;
            case R.id.problemNextLayout:
                goToNextPaper();
                break;
            case R.id.base_left:
                // The header back button skips the confirmation that the exit button shows.
                onBackPressed();
                break;
            default:
                break;
        }
    }


}
