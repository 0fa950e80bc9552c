/*
 * Feeds a ViewPager with carousel images that repeat without end: the page count is reported as
 * Integer.MAX_VALUE, and each page position is folded back onto the item list. Each page inflates
 * or reuses a layout, sets its height from AppConfig.state, shows a default image, and loads the
 * item's media URL into it only when that URL contains an http or https scheme. Tapping a page
 * whose item has a non-empty ad URL opens CommonWebView on the advertising page, passing the
 * item's id, the stored token and the item's agency code. After notifyDataSetChanged, pages are
 * reported as changed until a countdown runs out, which forces the pager to rebuild them.
 */
package com.prisatix.smallcollege.frame.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.frame.model2.CarouselItem;
import com.prisatix.smallcollege.frame.view.activity.CommonWebView;

import java.util.List;

import library.adapter.baseAdapter.RecyclingPagerAdapter;
import library.app.AppConfig;
import library.app.AppUrls;
import library.tools.commonTools.ViewPagerUtil;
import library.tools.glideTools.GlideUtils;
import library.tools.manager.SpManager;

/**
 * 循环显示轮播图的Adapter
 */
public class ImagePagerTkAdapter extends RecyclingPagerAdapter {
    private Context context;
    private List<CarouselItem> items;
    /**
     * Count of coming getItemPosition calls that must still report POSITION_NONE.
     */
    private int pendingRefresh = 0;
    private int initialPosition = 0;
    private boolean loop;

    public ImagePagerTkAdapter(Context context, List<CarouselItem> items, int initialPosition) {
        this.context = context;
        this.items = items;
        this.initialPosition = initialPosition;
        // Always true here, so the endless count and the modulo mapping apply.
        this.loop = true;
    }

    @Override
    public void notifyDataSetChanged() {
        // Set to the current count, which is Integer.MAX_VALUE while looping, so every page the
        // pager asks about after a data change is treated as removed and rebuilt.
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
        // Returns 0 for an empty list to avoid a modulo by zero; with three items, position 7 maps
        // to item 1.
        return items.size() == 0 ? 0 : (loop ? position % items.size() : position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.image_padertk_item, container, false);
        }
        final ImageView imageView = (ImageView) ViewPagerUtil.get(convertView, R.id.img);
        // The height is AppConfig.state scaled by 160/375 in integer math; a state of 375 gives
        // 160, and 1080 gives 460.
        imageView.getLayoutParams().height = AppConfig.state*160/375;
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Reset before loading, so a recycled view does not show another item's image while the
        // new one loads.
        imageView.setImageResource(R.mipmap.pic_default_diagram);
        if (items.size()>0){
            // Prefixing an empty string turns a null URL into the text "null", so toLowerCase
            // cannot throw, and such items fall through to the default image.
            String mediaUrl = "" + items.get(getRealPosition(position)).getMediaUrl();
            String lowerUrl = mediaUrl.toLowerCase();
            if (lowerUrl.contains("http://") || lowerUrl.contains("https://")) { // 图片下载地址是正确的
                // The load is posted to the view's message queue; an exception from it is caught,
                // and the default image stays shown.
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            GlideUtils.loadImage(context,mediaUrl,imageView,R.mipmap.pic_default_diagram);
                        }catch (Exception e){

                        }
                    }
                });

            } else {
                imageView.setImageResource(R.mipmap.pic_default_diagram); // 地址不可用时显示默认图
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up again at click time. The query carries its sequence
                    // number rather than the ad URL, which only decides whether the page opens.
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


}
