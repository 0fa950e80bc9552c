/*
 * End page shown after the last practice question. It copies the count, chapter, section, label,
 * class, mark and question codes from its intent into ProblemEndVModel, attaches the title and up
 * list adapters, and asks for the data. The next-layout button reopens ProblemActivity with the
 * same settings. The exit button, the title back button and the system back key each ask for
 * confirmation before closing.
 */
package com.prisatix.smallcollege.home.view.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.viewmodel.ProblemEndVModel;

import library.app.AppConfig;
import library.tools.viewWidget.DialogUtils;
import library.view.BaseActivity;

public class ProblemEndActivity extends BaseActivity<ProblemEndVModel> {
    @Override
    public void updateData(Object data, int position) {

    }

    @Override
    protected Class<ProblemEndVModel> getViewModelClass() {
        return ProblemEndVModel.class;
    }

    @Override
    protected void initView() {
        // setTitle is called before any of the fields below is filled.
        viewModel.setTitle();
        // Defaults to 0 when the sender passes no count.
        viewModel.problemNum = getIntent().getIntExtra("problemNum", 0);
        viewModel.chapterCode = getIntent().getStringExtra("chapterCode");
        viewModel.sectionCode = getIntent().getStringExtra("sectionCode");
        // getStringArrayListExtra gives null when the extra is absent. openEndActivity in
        // ProblemActivity always sends it.
        viewModel.questionCodes = getIntent().getStringArrayListExtra("questionCodes");
        viewModel.labelCode = getIntent().getStringExtra("labelCode");
        viewModel.classCode = getIntent().getStringExtra("calssCode");
        viewModel.mark = getIntent().getIntExtra("commonProblenMark", 0);
        viewModel.bind.problemExit.setOnClickListener(this);
        viewModel.bind.baseTitle.baseLeft.setOnClickListener(this);
        viewModel.bind.problemNextLayout.setOnClickListener(this);
        viewModel.bind.titleList.setAdapter(viewModel.getTitleAapter());
        viewModel.bind.upList.setAdapter(viewModel.getUpAapter());
        // Called only after both list adapters are attached.
        viewModel.getDate();
    }

    float downX;
    float downY;
    float upX;
    float upY;

    /**
     * Set by the first qualifying left swipe and not reset anywhere in this class.
     */
    boolean isSwipeNext = false;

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
                // A left swipe only marks the swipe; nothing is opened from here
                if ((upY - downY) < 200 && (downX - upX) > 0) {
                    // For example, with AppConfig.state 1200, a left move of 400 or more that
                    // drifts down less than 200 sets the flag.
                    if (downX - upX >= AppConfig.state / 3) {
                        if (!isSwipeNext) {
                            isSwipeNext = true;
                        }
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Starts a new ProblemActivity with the settings this page received. isSWProblem, title and
     * type come straight from this intent, while mark, chapter, section and class come from the
     * view model. Label code and question codes are not passed on.
     */
    private void returnToProblem() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
        Intent intent = new Intent(context, ProblemActivity.class);
        intent.putExtra("isSWProblem", getIntent().getBooleanExtra("isSWProblem", false));
        intent.putExtra("ProblemTitle", getIntent().getStringExtra("ProblemTitle"));
        intent.putExtra("commonProblenType", getIntent().getStringExtra("commonProblenType"));
        intent.putExtra("commonProblenMark", viewModel.mark);
        intent.putExtra("chapterCode", viewModel.chapterCode);
        intent.putExtra("sectionCode", viewModel.sectionCode);
        intent.putExtra("calssCode", viewModel.classCode);
        startActivity(intent, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problemend;
    }

    @Override
    public void onBackPressed() {
        // Cancelling the dialog does nothing, so the page stays open.
        DialogUtils.showSureDialog(context, "确定退出当前练习？", new DialogUtils.IdialogCallBack() {
            @Override
            public void doSure() {
                closeActivity();
            }

            @Override
            public void doCanle() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Exit and title-back share one confirm dialog through the case fall-through.
            case R.id.problemExit:
            case R.id.base_left:
                DialogUtils.showSureDialog(context, "确定退出当前练习？", new DialogUtils.IdialogCallBack() {
                    @Override
                    public void doSure() {
                        closeActivity();
                    }

                    @Override
                    public void doCanle() {

                    }
                });
                break;
            case R.id.problemNextLayout:
                returnToProblem();
                break;
        }

    }
}
