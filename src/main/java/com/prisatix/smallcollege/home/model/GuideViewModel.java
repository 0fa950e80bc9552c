/*
 * Supplies the guide screen's pager: getData fills a list of image address strings,
 * getViewPagerAdapter builds a GuideAdapter over that list with the item_guide_layout row, and
 * getViewPagerCount reports the list size.
 */
package com.prisatix.smallcollege.home.model;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityGuideBinding;
import com.prisatix.smallcollege.other.adapter.GuideAdapter;

import java.util.ArrayList;
import java.util.List;

import library.viewModel.BaseVModel;

public class GuideViewModel extends BaseVModel<ActivityGuideBinding> {
    private GuideAdapter adapter;
    private List<String> list = new ArrayList<>();

    /**
     * Built on the first call from the inherited mContext and the list field; later calls return
     * that same instance.
     */
    public GuideAdapter getViewPagerAdapter() {
        if (adapter == null) {
            adapter = new GuideAdapter(mContext, R.layout.item_guide_layout, list);
        }
        return adapter;
    }

    /**
     * Appends three fixed entries on every call, so two calls give six.
     */
    public void getData() {
        list.add("http://pic23.nipic.com/20120908/10639194_105138442151_2.jpg");
        list.add("http://pic.35pic.com/normal/03/86/26/4750957_113245047361_2.jpg");
        list.add("http://pic.58pic.com/58pic/13/71/30/15r58PIChmX_1024.jpg");
    }

    /**
     * 0 before getData runs, 3 after one call.
     */
    public int getViewPagerCount() {
        return list.size();
    }

}
