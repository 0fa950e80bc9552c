/*
 * ViewPager adapter that hands out pages the way a ListView adapter does. instantiateItem asks
 * ViewRecycler for a scrap view of the page's type and passes it to the subclass's getView as
 * convertView. destroyItem files the removed view back under its position and type. Views of type
 * ITEM_VIEW_TYPE_IGNORE never enter or leave the recycler.
 */
package library.adapter.baseAdapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * 优化的view回调adapter
 */

public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private final ViewRecycler viewRecycler;

    public RecyclingPagerAdapter() {
        this(new ViewRecycler());
    }

    RecyclingPagerAdapter(final ViewRecycler viewRecycler) {
        this.viewRecycler = viewRecycler;
        // getViewTypeCount runs inside the constructor, so an override must not read subclass
        // fields, which are not yet initialised; a result below 1 throws IllegalArgumentException.
        this.viewRecycler.setViewTypeCount(getViewTypeCount());
    }

    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public void notifyDataSetChanged() {
        // Runs before the pager is told of the change, so the recycler has already moved its
        // active views to scrap and trimmed.
        viewRecycler.scrapActiveViews();
        super.notifyDataSetChanged();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final int viewType = getItemViewType(position);
        final View convertView = viewType != AdapterView.ITEM_VIEW_TYPE_IGNORE ? viewRecycler.getScrapView(
                position, viewType) : null;
        final View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        final View view = (View) object;
        container.removeView(view);
        // The type is looked up again at destroy time, so getItemViewType must give the same
        // answer for a position as when its view was created.
        final int viewType = getItemViewType(position);
        if (viewType != AdapterView.ITEM_VIEW_TYPE_IGNORE) {
            viewRecycler.addScrapView(view, position, viewType);
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Returns the number of types of Views that will be created by
     * {@link #getView(int, View, ViewGroup)}.
     *
     * @return The number of types of Views that will be created by this adapter.
     * @see #getItemViewType(int)
     */
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Get the type of View that will be created by getView(int) for the specified item.
     *
     * @param position The position of the item within the adapter's data set whose view type we
     *                 want.
     * @return An integer representing the type of View. Two views should share the same type if one
     * can be converted to the other in {@link #getView(int, View, ViewGroup)}. Note: Integers must
     * be in the range 0 to
     * {@link #getViewTypeCount()} - 1. {@link AdapterView#ITEM_VIEW_TYPE_IGNORE} can also be
     * returned.
     * @see AdapterView#ITEM_VIEW_TYPE_IGNORE
     */
    public int getItemViewType(int position) {
        return 0;
    }
}
