/*
 * Lists practice papers in one of two layouts, chosen once at construction by collectionMode, and
 * opens TestPaperDetailActivity for a tapped paper. Until setPaid(true) is called, paid stays
 * false, so every tap is refused with a toast. The same flag picks the suspend or lock icon in the
 * non-collection layout.
 */
package com.prisatix.smallcollege.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ItemVipExamBinding;
import com.prisatix.smallcollege.frame.model2.DayPracticePaper;
import com.prisatix.smallcollege.home.view.activity.TestPaperDetailActivity;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.tools.ToastUtil;

public class VipExamAdapter extends CommnBindRecycleAdapter<DayPracticePaper, ItemVipExamBinding> {
    private boolean paid;
    private boolean collectionMode;

    public VipExamAdapter(Context context, int layoutRes, List<DayPracticePaper> datas, boolean collectionMode) {
        super(context, layoutRes, datas);
        this.collectionMode = collectionMode;
    }

    @Override
    protected void bindItem(ItemVipExamBinding b, final ItemViewHolder holder, final DayPracticePaper paper, int position) {
        if (collectionMode) {
            // only the date part of "date time" is shown
            String[] s = paper.getCreateDate().contains(" ") ? paper.getCreateDate().split(" ") : null;
            // A value with no space gives an empty date; for "D T" the text is "D", and any
            // further space-separated parts are dropped.
            String date = s == null ? "" : s[0];
            b.title.setText(paper.getPaperName());
            b.time.setText(date);
        } else {
            b.titleVip.setText(paper.getPaperName());
            b.imageStatus.setImageResource(paid ? R.mipmap.icon_vip_suspend : R.mipmap.icon_vip_lock);
        }
        b.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!paid){
                    ToastUtil.showShort(R.string.unPayPager);
                    return;
                }
                Intent intent = new Intent(context, TestPaperDetailActivity.class);
                // Collection entries open without a sequence number, and isCollection tells the
                // detail screen which mode the tap came from.
                if (!collectionMode) {
                    intent.putExtra("sequenceNBR", paper.getSequenceNbr());
                }
                intent.putExtra("agencyCode", paper.getAgencyCode());
                intent.putExtra("paperCode", paper.getPaperCode());
                intent.putExtra("pagerType", paper.getPaperType());
                intent.putExtra("sharePaper", paper.isSharePaper());
                intent.putExtra("isCollection", collectionMode);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Affects taps at once, but icons already drawn change only when their rows are bound again.
     */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }
}
