/*
 * Shows a practice list for one time value. The string given to the one-argument constructor is
 * stored in the arguments under "time". initView reads it back, hands it to the view model, sets
 * up a vertical list with the view model's adapter and fetches with getPagerList.
 */
package com.prisatix.smallcollege.other.view.fragment.dayPracticeFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.DayPracticeViewModel;

import library.view.BaseFragment;

public class DayPracticeFragment extends BaseFragment<DayPracticeViewModel> {

    private String practiceTime;

    /**
     * Used when the system re-creates the fragment, which then gets back only its saved arguments.
     */
    public DayPracticeFragment() {
    }

    @SuppressLint("ValidFragment")
    public DayPracticeFragment(String time) {
        practiceTime = time;
        // kept in the arguments too, which the system hands back to a fragment it re-creates
        Bundle args = new Bundle();
        args.putString("time", time);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_daypractice_layout;
    }

    @Override
    protected Class<DayPracticeViewModel> getViewModelClass() {
        return DayPracticeViewModel.class;
    }

    @Override
    public <T> void updateView(T t) {
    }

    @Override
    protected void initView() {
        // Reads from the arguments rather than the field, because a re-created instance has only
        // those; with no arguments set, getArguments() returns null and this line throws.
        practiceTime = getArguments().getString("time");
        viewModel.time = practiceTime;
        viewModel.bind.recycleView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recycleView.setAdapter(viewModel.getAdapter());
        // The fetch comes after time is copied to the view model.
        viewModel.getPagerList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
