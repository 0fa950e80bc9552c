/*
 * Keeps a list of ChapterItem rows and lets item clicks switch each row's show flag. getAdapter
 * builds one ShiKanAdapter over the shared datas list and makes this model its click listener.
 * onClick then changes the clicked row and redraws the whole list.
 */
package com.prisatix.smallcollege.study.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.TeachShikanLayoutBinding;
import com.prisatix.smallcollege.study.adapter.ShiKanAdapter;
import com.prisatix.smallcollege.study.order.ChapterItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.viewModel.BaseVModel;

public class PreviewViewModel extends BaseVModel<TeachShikanLayoutBinding> implements CommnBindRecycleAdapter.OnItemClickListener {

    public List<ChapterItem> datas = new ArrayList<>();

    private ShiKanAdapter shiKanAdapter;
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<ChapterItem>>() {
    }.getType();

    public ShiKanAdapter getAdapter() {
        if (shiKanAdapter == null) {

            shiKanAdapter = new ShiKanAdapter(mContext, R.layout.item_shikan, datas);
        }
        shiKanAdapter.setOnClickListener(this);
        return shiKanAdapter;
    }

    @Override
    public void onClick(View view, int position, String extra) {
        // An extra of "-1" clears the row's show flag and "+1" sets it. Any other extra leaves the
        // data as it is but still triggers a full redraw.
        if(TextUtils.equals("-1",extra)){
            datas.get(position).setShow(false);
        }else if(TextUtils.equals("+1",extra)){
            datas.get(position).setShow(true);
        }
        shiKanAdapter.notifyDataSetChanged();


    }
}
