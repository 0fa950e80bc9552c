/*
 * Keeps detached pager views in one SparseArray per view type, keyed by the position each view
 * last showed, so they can be handed back as convert views. addScrapView files a view, and
 * getScrapView takes one back, preferring an exact position match. scrapActiveViews moves anything
 * in the active arrays into scrap and then trims each set. setViewTypeCount must run first, since
 * every other method reads the arrays it creates.
 */
package library.adapter.baseAdapter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * @description: Class used to recycle the views of a {@link RecyclingPagerAdapter}.
 */

public class ViewRecycler {
    /**
     * Views that are currently active.
     */
    private View[] activeViews = new View[0];

    /**
     * Unsorted views that can be used by the adapter as a convert view, one set per view type.
     */
    private SparseArray<View>[] scrapViewsByType;

    /**
     * The view types of the views in activeViews.
     */
    private int[] activeViewPositions = new int[0];

    /**
     * Scrap views of the first view type.
     */
    private SparseArray<View> scrapViews;
    private int viewTypeCount;

    public ViewRecycler() {
    }

    /**
     * Set the number of view types. Recycled views are segregated by type based on the
     * value returned from {@link RecyclingPagerAdapter#getItemViewType(int)}. If an adapter's
     * items can convert from one type to any other type (including itself), it has a single item
     * type.
     *
     * @param inTypeCount The number of item types.
     * @throws IllegalArgumentException If type count is < 1.
     */
    public void setViewTypeCount(final int inTypeCount) {
        // A count below 1 is refused before any state changes, so the old scrap sets stay in
        // place.
        if (inTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }

        @SuppressWarnings("unchecked")
        final SparseArray<View>[] scrapViews = new SparseArray[inTypeCount];
        for (int i = 0; i < inTypeCount; i++) {
            scrapViews[i] = new SparseArray<>();
        }
        this.viewTypeCount = inTypeCount;
        // Alias for type 0, used on the single-type path; replacing the arrays drops every
        // previously scrapped view.
        this.scrapViews = scrapViews[0];
        this.scrapViewsByType = scrapViews;
    }

    protected boolean isValidPosition(int position) {
        // Cleared active slots hold -1, so this check rejects them.
        return position >= 0;
    }

    /**
     * Gets a scrap view, if one exists.
     *
     * @param position The position within the adapter.
     * @param type     The item view type of the item at {@code position}.
     * @return The scrap view, or null if none was found.
     */
    View getScrapView(int position, int type) {
        // With one type, the type argument is ignored; with several, an out-of-range type returns
        // null rather than throwing.
        if (viewTypeCount == 1) {
            return pollScrapView(scrapViews, position);
        } else if (type >= 0 && type < scrapViewsByType.length) {
            return pollScrapView(scrapViewsByType[type], position);
        }
        return null;
    }

    /**
     * Adds a view to the scrap heap.
     *
     * @param view     Scrap view to add
     * @param position The position which is represented by {@code view}.
     * @param viewType The item view type of {@code view}.
     */
    @SuppressLint("NewApi")
    void addScrapView(View view, int position, int viewType) {
        if (viewTypeCount == 1) {
            this.scrapViews.put(position, view);
        } else {
            // viewType must lie in 0 to viewTypeCount minus one, or the array index throws; a
            // second view for the same position replaces the first.
            this.scrapViewsByType[viewType].put(position, view);
        }

        if (Build.VERSION.SDK_INT >= 14) {
            // Clears any accessibility delegate the view carried, on API 14 and above where the
            // method exists.
            view.setAccessibilityDelegate(null);
        }
    }

    /**
     * Move all active views to the scrap views.
     */
    @SuppressLint("NewApi")
    void scrapActiveViews() {
        final View[] activeViews = this.activeViews;
        final int[] activeViewPositions = this.activeViewPositions;

        final boolean hasListener = viewTypeCount > 1;

        SparseArray<View> scrapViews = this.scrapViews;
        final int count = activeViews.length;
        for (int i = count - 1; i >= 0; --i) {
            final View victim = activeViews[i];
            if (victim != null) {
                // The slot is emptied before the view is filed, so a later call never scraps the
                // same view twice.
                final int whichView = activeViewPositions[i];
                activeViews[i] = null;
                activeViewPositions[i] = -1;

                if (isValidPosition(whichView)) {
                    if (hasListener) {
                        scrapViews = this.scrapViewsByType[whichView];
                    }
                    scrapViews.put(i, victim);

                    if (Build.VERSION.SDK_INT >= 14) {
                        victim.setAccessibilityDelegate(null);
                    }
                }
            }
        }
        trimScrapViews();
    }

    private void trimScrapViews() {
        final int activeViewCount = activeViews.length;
        final int typeCount = viewTypeCount;
        final SparseArray<View>[] scrapViews = scrapViewsByType;
        for (int i = 0; i < typeCount; ++i) {
            final SparseArray<View> scrap = scrapViews[i];
            final int scrapCount = scrap.size();
            // Each set keeps at most as many views as there are active slots. With activeViews at
            // its initial length 0 and a set holding 3 views, scrapExtras is 3, and keys are
            // removed from the highest down until the set is empty; a negative value removes
            // nothing.
            final int scrapExtras = scrapCount - activeViewCount;
            int j = scrapCount - 1;
            for (int k = 0; k < scrapExtras; ++k) {
                scrap.remove(scrap.keyAt(j--));
            }
        }
    }

    /**
     * Pull a view from a recycling set.
     *
     * @param scrap    A set of scrap
     * @param position The position which is represented by the view being requested.
     * @return View or null if none could be found
     */
    static View pollScrapView(final SparseArray<View> scrap, final int position) {
        // Example: with keys 2, 5 and 9, position 5 returns and removes the view at 5, while
        // position 4 finds no match and falls back below.
        final int count = scrap.size();
        if (count > 0) {
            for (int i = 0; i < count; ++i) {
                final int key = scrap.keyAt(i);
                final View view = scrap.get(key);
                if (key == position) {
                    scrap.remove(key);
                    return view;
                }
            }

            // 取最后一个
            final View view = scrap.valueAt(count - 1);
            // SparseArray keeps keys ascending, so the fallback takes the view with the highest
            // position, 9 in the example above.
            scrap.remove(scrap.keyAt(count - 1));
            return view;
        }
        return null;
    }
}
