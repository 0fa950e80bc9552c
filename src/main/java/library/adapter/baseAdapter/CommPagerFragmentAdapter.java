/*
 * FragmentPagerAdapter over a list of fragments supplied by the caller; getItem returns the stored
 * instance at a position rather than creating one. The constructor commits an empty transaction on
 * the given manager, using commitAllowingStateLoss so it does not throw after the host's state has
 * been saved.
 */
package library.adapter.baseAdapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class CommPagerFragmentAdapter extends FragmentPagerAdapter {

    /**
     * 上下文信息
     */
    protected final Context context;
    /**
     * 使用集合作为数据更新单元
     */
    private List<Fragment> fragments;
    protected OnFragmentClickListener clickListener;
    private FragmentManager fragmentManager;

    public void setOnClickListener(OnFragmentClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * @param context
     * @param fragments
     */
    public CommPagerFragmentAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.fragmentManager = fm;
        //提交一个空事务
        fragmentManager.beginTransaction().commitAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getItemPosition(Object object) {
        // With POSITION_NONE, notifyDataSetChanged makes the pager drop its current pages;
        // FragmentPagerAdapter then reattaches fragments it finds by tag instead of calling
        // getItem again.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }


    /**
     * fragment的事件上调。
     */
    public interface OnFragmentClickListener {

    }


}
