/*
 * Shows a titled list of video links passed in through the intent, using ChapterNoteViewModel for
 * the title and for the list adapter. Without a videoUrl extra the screen keeps only its title.
 */
package com.prisatix.smallcollege.other.view.activity;

import android.text.TextUtils;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.ChapterNoteViewModel;

import java.util.Arrays;
import java.util.List;

import library.view.BaseActivity;

public class TkNoteDetailActivity extends BaseActivity<ChapterNoteViewModel> {

    @Override
    public void updateData(Object object, int mark) {

    }

    @Override
    protected Class<ChapterNoteViewModel> getViewModelClass() {
        return ChapterNoteViewModel.class;
    }

    @Override
    protected void initView() {
        String title = "" + getIntent().getStringExtra("title");
        viewModel.setBaseTilte(title);
        String videoUrl = getIntent().getStringExtra("videoUrl");
        // When the videoUrl extra is missing or empty, the list never gets an adapter and stays
        // blank.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        // The extra packs several links joined by '#'; for example "a#b" becomes the two items a
        // and b. Arrays.asList returns a fixed-size list, so adding to it or removing from it
        // throws.
        List<String> videoList = Arrays.asList(videoUrl.split("#"));
        viewModel.bind.listView.setAdapter(viewModel.getAdapter(videoList));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note_detail;
    }
}
