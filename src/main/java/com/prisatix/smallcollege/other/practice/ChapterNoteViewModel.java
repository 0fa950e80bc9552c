/*
 * Holds the image adapter for a note detail screen and sends a GET for a lecture's detail,
 * identified by a subject code and a chapter code.
 */
package com.prisatix.smallcollege.other.practice;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.NoteDetailBinding;
import com.prisatix.smallcollege.other.request.ChapterDetailRequest;
import com.prisatix.smallcollege.other.adapter.ImageAdapter;

import java.util.List;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

public class ChapterNoteViewModel extends BaseVModel<NoteDetailBinding> {
    private ImageAdapter adapter;

    public ImageAdapter getAdapter(List<String> strings) {
        // The adapter is made on the first call only and keeps the list passed then; later calls
        // return that same adapter and ignore their argument.
        if (adapter == null) {
            adapter = new ImageAdapter(mContext, R.layout.tk_note_imgitem, strings);
        }
        return adapter;
    }

    public void getChapter(String subID, String chapterCode) {
        ChapterDetailRequest request = new ChapterDetailRequest();
        // subID goes into the subject code field and chapterCode into the chapters code field of
        // the query.
        request.setSubjectCode(subID);
        request.setChaptersCode(chapterCode);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setRequestMethod("GET");
        httpRequest.setPath("/v1/guid/guidChaptersInfo/getTheDetailOfLecture");
        httpRequest.setBsrqBean(request);
        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse result) {

            }

            @Override
            public void onError(int healthCode, String errorMsg) {

            }
        });
    }
}
