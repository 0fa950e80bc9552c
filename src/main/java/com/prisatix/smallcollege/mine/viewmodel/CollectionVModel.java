/*
 * Supplies the collection screen with its title and a pager adapter holding one
 * CollectinsProblemFragment built from the mark field. The adapter and its page are created lazily
 * on the first request, so mark must be set before getViewPagerAdapter is first called.
 */
package com.prisatix.smallcollege.mine.viewmodel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityCollectionBinding;
import com.prisatix.smallcollege.home.view.fragment.collectionFragment.CollectinsProblemFragment;

import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.CommPagerFragmentAdapter;
import library.viewModel.BaseVModel;

/**
 * 我的收藏：一个"试题"页，列出收藏的题目（按题型），题目来源标记为 mark
 */
public class CollectionVModel extends BaseVModel<ActivityCollectionBinding> {

    private CommPagerFragmentAdapter fragmentAdapter;
    private List<Fragment> listFragment = new ArrayList<>();
    /**
     * Read only when the fragment is first created; changing it later does not affect the existing
     * page.
     */
    public int mark;

    public void setTitle() {
        setBaseTilte(R.string.collectin_title);
    }

    /**
     * 只在第一次调用时创建页面和 adapter，之后返回同一个 adapter
     */
    public CommPagerFragmentAdapter getViewPagerAdapter(FragmentManager fm) {
        // The null check keeps repeated calls from adding a second fragment to listFragment.
        if (fragmentAdapter == null) {
            listFragment.add(new CollectinsProblemFragment(mark));
            fragmentAdapter = new CommPagerFragmentAdapter(mContext, fm, listFragment);
        }
        return fragmentAdapter;
    }
}
