/*
 * Banner pager adapter that shows a list of JSON image entries and appears to loop without end by
 * reporting a huge page count. Each page position is folded back onto a real index into the list.
 * Each page's ImageView is reused and loaded from the entry's "img" field. notifyDataSetChanged
 * and getItemPosition work together so that a refresh rebuilds every page.
 */
package com.prisatix.smallcollege.study.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prisatix.smallcollege.R;

import java.util.List;

import library.adapter.baseAdapter.RecyclingPagerAdapter;
import library.tools.glideTools.GlideUtils;

import org.json.JSONObject;

public class ImagePagerAdapter extends RecyclingPagerAdapter {

    private Context context;
    private List<JSONObject> images;
    private boolean infinite;

    public ImagePagerAdapter(Context context, List<JSONObject> images) {
        this.context = context;
        this.images = images;
        this.infinite = true;
    }

    @Override
    public int getCount() {
        // When infinite, the pager sees Integer.MAX_VALUE pages, and toRealPosition maps each page
        // back onto the list.
        return this.infinite ? Integer.MAX_VALUE : images.size();
    }

    /**
     * Counter of pages still to be rebuilt after a refresh; it is set in notifyDataSetChanged and
     * counted down in getItemPosition.
     */
    private int pendingRefresh = 0;

    @Override
    public void notifyDataSetChanged() {
        pendingRefresh = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // While the counter is positive, each page reports POSITION_NONE, so the pager drops it
        // and calls getView again instead of keeping stale images.
        if (pendingRefresh > 0) {
            pendingRefresh--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    private int toRealPosition(int position) {
        if (images.size() == 0) {
            return 0;
        } else if (infinite) {
            // The modulo wraps the page index, e.g. with 3 images page 7 gives 7 % 3 = 1. An empty
            // list returns 0, and getView does not index the list in that case.
            position = position % images.size();
        }
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = holder.imageView = new ImageView(context);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The holder is stored under a resource id key, so a recycled view can find its
            // ImageView through the same key.
            view.setTag(R.string.app_name, holder);
        } else {
            holder = (ViewHolder) view.getTag(R.string.app_name);
        }
        // The placeholder is set before loading, so a reused view never briefly shows the previous
        // page's image.
        holder.imageView.setImageResource(R.mipmap.findheader);
        if (images.size() > 0) {
            JSONObject imageObj = images.get(toRealPosition(position));
            String coverImage = imageObj.optString("img");
            GlideUtils.loadImage(context, coverImage, holder.imageView, R.mipmap.assiatant_detail_default);
        }
        return view;
    }

    private static class ViewHolder {
        ImageView imageView;
    }
}
