/*
 * Lists VIP practice papers with cover image, name and validity period, and lets a tap open a
 * paper only after checking payment, tourist status and network, in that order. A paper that
 * passes all three opens TestPaperDetailActivity in non-collection mode with its identifying
 * codes.
 */
package com.prisatix.smallcollege.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ItemVipTopicBinding;
import com.prisatix.smallcollege.frame.model2.DayPracticePaper;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.home.view.activity.TestPaperDetailActivity;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.tools.ToastUtil;
import library.tools.commonTools.NetworkUtils;
import library.tools.glideTools.GlideRoundTransform;
import library.tools.glideTools.GlideUtils;
import library.tools.manager.SpManager;

public class VipTopicAdapter extends CommnBindRecycleAdapter<DayPracticePaper, ItemVipTopicBinding> {
    public VipTopicAdapter(Context context, int layoutId, List<DayPracticePaper> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void bindItem(ItemVipTopicBinding b, ItemViewHolder holder, final DayPracticePaper paper, int position) {
        // The learner count is hidden, yet its text is still filled in below, so making the view
        // visible shows it with no other change.
        b.studyCount.setVisibility(View.INVISIBLE);
        GlideUtils.loadImage(context,paper.getPaperImg(),b.image,0,new GlideRoundTransform(context));
        b.title.setText(paper.getPaperName());
        b.studyCount.setText(paper.getLearnNumber() + "人在学习");
        // Dashes become dots in both dates, so "YYYY-MM-DD" and "YYYY-MM-DD" give
        // "YYYY.MM.DD-YYYY.MM.DD", leaving the dash as the only range separator.
        b.time.setText("有效期：" + paper.getEffectDate().replace("-", ".") + "-" + paper.getExpireDate().replace("-", "."));
        // Only payStatus 0 shows the practice icon, but only 1 blocks the tap; any other value
        // shows the lock yet still goes on to the checks below.
        b.rightImg.setImageResource(paper.getPayStatus() == 0 ? R.mipmap.icon_practice : R.mipmap.icon_vip_lock);
        b.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paper.getPayStatus() == 1) {
                    ToastUtil.showShort(R.string.unPayVipNotice);
                } else {
                    // A stored "touristUser" of "true" stops here: a toast whose callback opens
                    // LoginActivity with isToMain set, instead of the paper.
                    if (TextUtils.equals(SpManager.getLString("touristUser"), "true")) {
                        ToastUtil.showToastCallBack(context.getResources().getString(R.string.touristUserInfo), 2, new ToastUtil.ItoastCallBack() {
                            @Override
                            public void doCallBack() {
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("isToMain", true);
                                context.startActivity(intent);
                            }
                        });
                        return;
                    }
                    // Without a network only a toast is shown and no screen opens.
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        Intent intent = new Intent(context, TestPaperDetailActivity.class);
                        intent.putExtra("sequenceNBR", paper.getSequenceNbr());
                        intent.putExtra("agencyCode", paper.getAgencyCode());
                        intent.putExtra("paperCode", paper.getPaperCode());
                        intent.putExtra("pagerType", paper.getPaperType());
                        intent.putExtra("isCollection", false);
                        intent.putExtra("sharePaper", paper.isSharePaper());
                        context.startActivity(intent);
                    } else {
                        ToastUtil.showShort(R.string.noNet);
                    }
                }
            }
        });
    }
}
