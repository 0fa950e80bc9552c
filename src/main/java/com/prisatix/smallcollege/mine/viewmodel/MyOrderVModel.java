/*
 * Supplies the order screen's title and a pager adapter whose page list holds a single all-orders
 * fragment; the adapter is built on the first request and reused after that.
 */
package com.prisatix.smallcollege.mine.viewmodel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.MyOrderBinding;
import com.prisatix.smallcollege.mine.view.fragment.myOrder.MyOrderAll;

import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.CommPagerFragmentAdapter;
import library.viewModel.BaseVModel;

public class MyOrderVModel extends BaseVModel<MyOrderBinding> {

    private CommPagerFragmentAdapter fragmentAdapter;
    private List<Fragment> listFragment=new ArrayList<>();
    public int mark;

    public void  setTitle(){
        setBaseTilte(mContext.getString(R.string.myorder));
    }

     /* Pager adapter
     * */
    public CommPagerFragmentAdapter getVipAdapter(FragmentManager fm) {
        // The adapter is built only once. Later calls return the same adapter and ignore the
        // FragmentManager they pass, so the fragment is never added to the list twice.
        if (fragmentAdapter==null){
            listFragment.add( new MyOrderAll());
            fragmentAdapter=new CommPagerFragmentAdapter(mContext,fm,listFragment);
        }

        return fragmentAdapter;
    }
}
