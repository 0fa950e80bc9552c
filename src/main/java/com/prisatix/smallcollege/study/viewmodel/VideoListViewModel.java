/*
 * Holds lesson sections for a list view and passes item clicks onward. setListData appends input
 * to the shared data list and redraws the LessonAdapter. getAdatper creates that adapter once and
 * makes this model its click listener. onClick hands the clicked section to updataView with the
 * value 1.
 */
package com.prisatix.smallcollege.study.viewmodel;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListAdapter;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.TkVedioDetailBinding;
import com.prisatix.smallcollege.frame.model2.ChapterBean;
import com.prisatix.smallcollege.study.adapter.LessonAdapter;

import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.BindAdapter;
import library.viewModel.BaseVModel;

public class VideoListViewModel extends BaseVModel<TkVedioDetailBinding> implements BindAdapter.OnItemClickListener {
    private List<ChapterBean.LessonSection> data=new ArrayList<>();
    private LessonAdapter adatper;

    
    public void setListData(List<ChapterBean.LessonSection> list){
        // Null or empty input is ignored. Otherwise sections are appended rather than replacing
        // the old ones, and getAdatper must have run first because the adapter is notified
        // directly.
        if (list!=null&&list.size()>0){
            data.addAll(list);
            adatper.notifyDataSetChanged();
        }
    }

    public ListAdapter getAdatper(){
        if (adatper==null){
            adatper=new LessonAdapter(mContext,R.layout.tk_vediolist_item,data);
            adatper.setOnClickListener(this);
         }
        return adatper;
    }
    @Override
    public void onClick(View view, int position, String extra) {
        // Only clicks tagged "item" are forwarded, and position indexes straight into data.
        if (TextUtils.equals("item",extra)) {
            updataView.updateData(data.get(position), 1);
        }

    }
}
