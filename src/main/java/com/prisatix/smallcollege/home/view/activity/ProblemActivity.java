/*
 * Practice screen that pages through questions held by ProblemListVModel. initView styles the
 * title bar, copies the intent extras into the view model and, depending on mark, either loads
 * questions directly or fetches codes first; the pager listener keeps currentPosition and
 * isDragging up to date. A left swipe on the last question opens ProblemEndActivity with the same
 * extras plus the question codes. The right title button opens a ProblemMenuWindow, whose radio
 * group changes the text size and whose switch toggles the analysis on every page.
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
import com.prisatix.smallcollege.home.viewmodel.ProblemListVModel;
import com.prisatix.smallcollege.tools.widget.ProblemMenuWindow;

import java.util.HashMap;
import java.util.Map;

import library.app.AppConfig;
import library.tools.commonTools.TypefaceUtil;
import library.tools.viewWidget.DialogUtils;
import library.view.BaseActivity;

public class ProblemActivity extends BaseActivity<ProblemListVModel> implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Points of the latest down and up events, written by dispatchTouchEvent.
     */
    float downX;
    float downY;
    float upX;
    float upY;
    /**
     * Index of the selected page, set in onPageSelected and 0 until a page is selected.
     */
    private int currentPosition;
    /**
     * True only while the pager reports SCROLL_STATE_DRAGGING.
     */
    private boolean isDragging = false;
    private boolean canExit = true;
    private boolean isSubmitted = false;
    /**
     * Filled by TypefaceUtil.getFontSize from the menu's popup view on the first size change, then
     * passed to setFontSize on every later change.
     */
    private Map<TextView, Float> fontSizeViews = new HashMap<TextView, Float>();
    /**
     * Built on the first tap of the right title button and reused after that.
     */
    private ProblemMenuWindow menuWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_layout;
    }

    @Override
    protected Class getViewModelClass() {
        return ProblemListVModel.class;
    }

    @Override
    protected void initView() {
        viewModel.bind.baseTitle.baseLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_left_arrow, 0, 0, 0);
        viewModel.bind.baseTitle.baseRight.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_more_gules, 0, 0, 0);
        viewModel.bind.baseTitle.rootLayout.setBackgroundColor(0xffffffff);
        viewModel.bind.baseTitle.titleView.setTextColor(getResources().getColor(R.color.c343434));
        viewModel.bind.baseTitle.baseLeft.setTextColor(getResources().getColor(R.color.c343434));
        viewModel.bind.baseTitle.baseLeft.setBackground(context.getResources().getDrawable(R.drawable.comm_listitem_selector));
        viewModel.bind.baseTitle.baseLeft.setOnClickListener(this);
        viewModel.bind.baseTitle.baseRight.setOnClickListener(this);
        // The extras are read before any load call below. The class code travels under the key
        // "calssCode", the same key that openEndActivity and ProblemEndActivity use.
        viewModel.tilte = getIntent().getStringExtra("ProblemTitle");
        viewModel.isSWProblem = getIntent().getBooleanExtra("isSWProblem", false);
        viewModel.mark = getIntent().getIntExtra("commonProblenMark", 0);
        viewModel.chapterCode = getIntent().getStringExtra("chapterCode");
        viewModel.sectionCode = getIntent().getStringExtra("sectionCode");
        viewModel.commonProblenType = getIntent().getStringExtra("commonProblenType");
        viewModel.classCode = getIntent().getStringExtra("calssCode");
        // A missing title becomes an empty string before it is shown.
        viewModel.tilte = TextUtils.isEmpty(viewModel.tilte) ? "" : viewModel.tilte;
        viewModel.setBaseTilte(viewModel.tilte);
        // Sets a shared flag in AppConfig.PracticeState, which other code can see.
        AppConfig.PracticeState.started = true;
        viewModel.bind.viewPager.setAdapter(viewModel.getAdpater());
        // Marks 1 and 2 load questions at once. Mark 3 does so only for the SHIWU_CHOICE type and
        // otherwise fetches codes. Marks 4 to 6 fetch codes. Any other value, including the
        // default 0, goes through getChepterCode.
        switch (viewModel.mark) {
            case 1:
                viewModel.getProblem("");
                break;
            case 2:
                viewModel.getProblem("");
                break;
            case 3:
                if (TextUtils.equals(viewModel.commonProblenType, "SHIWU_CHOICE")) {
                    viewModel.getProblem("");
                } else {
                    viewModel.getCode();
                }
                break;
            case 4:
                viewModel.getCode();
                break;
            case 5:
                viewModel.getCode();
                break;
            case 6:
                viewModel.getCode();
                break;
            default:
                viewModel.getChepterCode();
                break;
        }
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
                // Any state other than dragging, such as settling or idle, clears the flag.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isDragging = true;
                } else {
                    isDragging = false;
                }
            }
        });
    }

    /**
     * Hands this screen's settings to ProblemEndActivity so it can start a new ProblemActivity
     * later. Mark, title and type are reread from this activity's own intent, while chapter,
     * section, label, class, the getNoSaqCount result and the question codes come from the view
     * model.
     */
    private void openEndActivity() {
        Intent intent = new Intent(context, ProblemEndActivity.class);
        intent.putExtra("isSWProblem", viewModel.isSWProblem);
        intent.putExtra("commonProblenMark", getIntent().getIntExtra("commonProblenMark", 0));
        intent.putExtra("ProblemTitle", getIntent().getStringExtra("ProblemTitle"));
        intent.putExtra("commonProblenType", getIntent().getStringExtra("commonProblenType"));
        intent.putExtra("chapterCode", viewModel.chapterCode);
        intent.putExtra("problemNum", viewModel.getNoSaqCount());
        intent.putExtra("sectionCode", viewModel.sectionCode);
        intent.putExtra("labelCode", viewModel.labelCode);
        intent.putExtra("calssCode", viewModel.classCode);
        intent.putStringArrayListExtra("questionCodes", viewModel.getQuestionCodes());
        startActivity(intent, true);
        // The slide animation is applied right after the end screen starts.
        overridePendingTransition(R.anim.vpslide_in_right, R.anim.vpslide_in_left);

    }

    @Override
    public void updateData(Object data, int position) {

    }

    @Override
    public void onBackPressed() {
        // Leaves at once unless an answer has been submitted; then it asks to confirm first.
        if (!viewModel.getAdpater().submitted) {
            closeActivity();
        } else {
            // Cancelling leaves the user on the current question.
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
                    // The move must also be at least a third of AppConfig.state. For example, with
                    // state 900, a 300-pixel left move opens the end page and 299 does not. With
                    // an empty list, size() - 1 is -1, which currentPosition never equals, so
                    // nothing opens.
                    if (downX - upX >= AppConfig.state / 3) {
                        openEndActivity();
                    }
                }
                break;
        }
        // Every path passes the event on, so the pager also sees the swipe.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onClick(View view) {
        // super.onClick is not called here, so only the two title buttons react.
        switch (view.getId()) {
            case R.id.base_left:
                onBackPressed();
                break;
            case R.id.base_right:
                // The menu is built once and registered with this activity for both its size radio
                // group and its switch.
                if (menuWindow == null) {
                    menuWindow = new ProblemMenuWindow(context);
                    menuWindow.setOncheckedChange(this);
                    menuWindow.setOnSwitch(this);
                }
                // Reads the current pager item from the list; the menu does not open while the list
                // is empty.
                if (viewModel.list.size() == 0) {
                    break;
                }
                // Hands the menu the code, source database, type code and big title of the item at
                // the pager's current index.
                menuWindow.showShare(viewModel.bind.baseTitle.rootLayout
                        , viewModel.list.get(viewModel.bind.viewPager.getCurrentItem()).getQuestionCode()
                        , viewModel.list.get(viewModel.bind.viewPager.getCurrentItem()).getSourceDatabase()
                        , viewModel.list.get(viewModel.bind.viewPager.getCurrentItem()).getTypeCode(),
                        viewModel.list.get(viewModel.bind.viewPager.getCurrentItem()).getBigTitle());
                break;
        }
    }

    /**
     * Sizes 1, 0 and -1 go to the view model for the question pages, while the menu's own text is
     * scaled by the large, normal or small AppConfig scale.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The menu views are collected only on the first change, while the map is empty. This
        // listener is registered only on menuWindow, so menuWindow is already built here.
        if (fontSizeViews.size() <= 0) {
            TypefaceUtil.getFontSize(menuWindow.getPopupView(), fontSizeViews);
        }
        switch (checkedId) {
            case R.id.sizeMax:
                viewModel.setTextSize(1);
                TypefaceUtil.setFontSize(fontSizeViews, AppConfig.Scales.largeScale);
                break;
            case R.id.sizeMid:
                viewModel.setTextSize(0);
                TypefaceUtil.setFontSize(fontSizeViews, AppConfig.Scales.normalScale);
                break;
            case R.id.sizeMin:
                viewModel.setTextSize(-1);
                TypefaceUtil.setFontSize(fontSizeViews, AppConfig.Scales.smallScale);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {

        // The switch shows or hides the analysis on every page, so the whole adapter is refreshed.
        viewModel.getAdpater().setShowAnalysis(checked);
        viewModel.getAdpater().notifyDataSetChanged();

    }
}
