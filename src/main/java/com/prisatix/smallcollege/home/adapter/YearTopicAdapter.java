/*
 * Binds practice-paper cards in a recycler list with a cover image, name, learner count and
 * validity period. Tapping a card first checks the network. It then either sends a guest user
 * towards login or opens the paper detail screen with the paper's identifiers.
 */
package com.prisatix.smallcollege.home.adapter;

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

public class YearTopicAdapter extends CommnBindRecycleAdapter<DayPracticePaper, ItemVipTopicBinding> {

    private String examId;

    public YearTopicAdapter(Context context, int resId, List<DayPracticePaper> items,String examId) {
        super(context, resId, items);
        this.examId = examId;
    }

    @Override
    protected void bindItem(ItemVipTopicBinding binding, ItemViewHolder holder, final DayPracticePaper paper, int pos) {
        // The cover is loaded through GlideRoundTransform, which gives it rounded corners.
        GlideUtils.loadImage(context,paper.getPaperImg(),binding.image,0,new GlideRoundTransform(context));
        binding.title.setText(paper.getPaperName());
        // The count is followed by a fixed Chinese suffix meaning "people are studying".
        binding.studyCount.setText(paper.getLearnNumber()+"人在学习");
        // The prefix means "valid period". Every hyphen in both dates becomes a dot, and a single
        // hyphen then joins start and end, so the range separator stays distinct from the date
        // parts.
        binding.time.setText("有效期："+paper.getEffectDate().replace("-",".") + "-" +paper.getExpireDate().replace("-","."));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the tap only shows a toast and nothing opens.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtil.showShort(R.string.noNet);
                } else {
                    // Guest status is read from preferences as the exact string "true"; any other
                    // value, null included, counts as a signed-in user.
                    if (TextUtils.equals("true", SpManager.getLString("touristUser"))) {
                        // Instead of the paper, the guest sees a notice, and its callback then
                        // opens LoginActivity with isToMain set.
                        ToastUtil.showToastCallBack(context.getResources().getString(R.string.touristUserInfo), 2, new ToastUtil.ItoastCallBack() {
                            @Override
                            public void doCallBack() {
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("isToMain", true);
                                context.startActivity(intent);
                            }
                        });
                    } else {
                        // The detail screen receives the paper's sequence number, agency code,
                        // paper code, type and share flag under these exact keys. From this list,
                        // isCollection is always false.
                        Intent intent = new Intent(context, TestPaperDetailActivity.class);
                        intent.putExtra("sequenceNBR",paper.getSequenceNbr());
                        intent.putExtra("agencyCode",paper.getAgencyCode());
                        intent.putExtra("paperCode",paper.getPaperCode());
                        intent.putExtra("pagerType",paper.getPaperType());
                        intent.putExtra("isCollection",false);
                        intent.putExtra("sharePaper",paper.isSharePaper());
                        context.startActivity(intent);
                    }
                }
            }
        });
    }
}
