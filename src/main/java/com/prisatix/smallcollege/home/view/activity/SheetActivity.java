/*
 * Shows the answer sheet of a paper in a vertical list. initView attaches the view model's sheet
 * adapter, copies the paper extras, test mode, current position and the serialized answer list
 * into SheetVModel, then calls setInfo and getPagerIntroduce. The screen closes itself on event
 * 10005 and announces its own back press with event 10006.
 */
package com.prisatix.smallcollege.home.view.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.viewmodel.SheetVModel;

import java.util.List;

import library.view.BaseActivity;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

public class SheetActivity extends BaseActivity<SheetVModel> {
    @Override
    protected Class getViewModelClass() {
        return SheetVModel.class;
    }

    @Override
    protected void initView() {
        viewModel.bind.xRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.xRecyclerView.setAdapter(viewModel.getSheetAdapter());

        viewModel.pagerCode = getIntent().getStringExtra("paperCode");
        viewModel.pagerType = getIntent().getStringExtra("pagerType");
        viewModel.subjectCode = getIntent().getStringExtra("subjectCode");
        viewModel.isCollection = getIntent().getBooleanExtra("isCollection", false);
        viewModel.sharePaper = getIntent().getBooleanExtra("sharePaper", false);
        viewModel.testMode = getIntent().getIntExtra("testMode", 0);
        viewModel.currentPosition = getIntent().getIntExtra("currentPosition", 0);
        // The serializable extra is cast to a raw List; a missing extra leaves sheetAnswer null.
        viewModel.sheetAnswer = (List) getIntent().getSerializableExtra("sheetAnswer");

        viewModel.setInfo();
        viewModel.getPagerIntroduce();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sheet;
    }


    @Override
    public void updateData(Object object, int requestTag) {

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
        // 10005 is also the event the question screens handle to jump to a chosen question, so the
        // sheet closes while that jump happens.
        if (10005 == eventModel.eventType) {
            closeActivity();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after the base back handling, for any subscriber that reacts to the sheet being
        // left.
        EventModel eventModel = new EventModel();
        eventModel.eventType = 10006;
        EventBus.getDefault().post(eventModel);

    }
}
