/*
 * Gives an endlessly repeating ViewPager one plain ImageView per carousel item, and maps each page
 * position onto the item list by modulo. Each view is reused through a holder kept in its tag,
 * reset to a header image, and then given the item's media URL to load with a fallback
 * placeholder. Tapping a page whose item has a non-empty ad URL opens CommonWebView on the
 * advertising page. After notifyDataSetChanged, a countdown makes every page report as changed so
 * the pager rebuilds it.
 */
package com.prisatix.smallcollege.frame.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.frame.model2.CarouselItem;
import com.prisatix.smallcollege.frame.view.activity.CommonWebView;

import java.util.List;

import library.adapter.baseAdapter.RecyclingPagerAdapter;
import library.app.AppUrls;
import library.tools.glideTools.GlideUtils;
import library.tools.manager.SpManager;

public class MyImagePagerAdapter extends RecyclingPagerAdapter {
    private Context context;
    private List<CarouselItem> items;
    /**
     * Remaining getItemPosition calls that must answer POSITION_NONE after a data change.
     */
    private int pendingRefresh = 0;
    private boolean loop;

    public MyImagePagerAdapter(Context context, List<CarouselItem> items) {
        this.context = context;
        this.items = items;
        this.loop = true;
    }

    @Override
    public void notifyDataSetChanged() {
        // With looping on this is Integer.MAX_VALUE, so every page the pager checks afterwards is
        // rebuilt.
        pendingRefresh = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        if (pendingRefresh > 0) {
            pendingRefresh--;
            return POSITION_NONE;
        } else {
            return super.getItemPosition(object);
        }
    }

    @Override
    public int getCount() {
        return loop ? Integer.MAX_VALUE : items.size();
    }

    private int getRealPosition(int position) {
        // Unlike getCount, this always applies the modulo; an empty list gives 0, and with four
        // items position 10 maps to item 2.
        return items.size() == 0 ? 0 : position % items.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = new ImageView(context);
            holder.imageView = (ImageView) convertView;
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // A keyed tag needs an application resource id as its key, so the app name string's id
            // is used to store the holder.
            convertView.setTag(R.string.app_name, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.app_name);
        }
        // Reset on every bind so a recycled view drops the previous item's picture before the new
        // load.
        holder.imageView.setImageResource(R.mipmap.findheader);
        if (items.size()>0) {
            String mediaUrl = items.get(getRealPosition(position)).getMediaUrl();
            GlideUtils.loadImage(context,mediaUrl,holder.imageView,R.mipmap.find_default_diagram);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads the item again through the captured position; the web view
                    // gets the item's sequence number, the stored token and its agency code as
                    // query parameters.
                    if (items.size()>0&&!TextUtils.isEmpty(items.get(getRealPosition(position)).getAdUrl())){
                        Intent intent=new Intent(context,CommonWebView.class);
                        intent.putExtra("webViewUrl", AppUrls.advertisingUrl+"?id="+items.get(getRealPosition(position)).getSequenceNbr()+"&token="+SpManager.getLString("token")+"&agencyCode="+items.get(getRealPosition(position)).getFromAgencyCode());
                        context.startActivity(intent);
                    }

                }
            });
        }
        return convertView;
    }

    /**
     * Caches the page's ImageView, which is also the page view itself.
     */
    private static class ViewHolder {
        ImageView imageView;
    }
}
