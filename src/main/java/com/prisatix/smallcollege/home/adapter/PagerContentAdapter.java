/*
 * Binds one row per question type of a paper, showing its title and a sentence built from the type
 * name, question count and total score, with a divider under every row except the last.
 */
package com.prisatix.smallcollege.home.adapter;

import android.content.Context;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ItemPagerdetailBinding;
import com.prisatix.smallcollege.home.model.PagerQuestionType;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;
import library.tools.commonTools.NumberFormatUtil;

public class PagerContentAdapter extends BindAdapter<PagerQuestionType, ItemPagerdetailBinding> {

    /**
     * These keep the constructor's context and list; items3 is the same list object passed to the
     * base class, so its size tracks that list.
     */
    public Context context2;
    private List<PagerQuestionType> items3;

    public PagerContentAdapter(Context context, int resId, List<PagerQuestionType> items ) {
        super(context, resId, items);
        this.context2 = context;
        this.items3 = items;
    }

    @Override
    protected void bindItem(ItemPagerdetailBinding binding, int pos, PagerQuestionType detail) {
        final String pagerType = detail.getQuestionTypeName();
        final int questionCount = detail.getQuestionCount();
        // the sum score is cut down to a multiple of ten, then shown divided by a hundred
        final String score = NumberFormatUtil.oneDecimal((int) (detail.getSumScore() * 0.1) * 0.1);
        final String contentOne = context2.getResources().getString(R.string.pagerContentOne);
        final String contentTwo = context2.getResources().getString(R.string.pagerContentTwo);
        final String contentThree = context2.getResources().getString(R.string.pagerContentThree);
        // With three items, only position 2 hides its divider.
        binding.lineView.setVisibility(pos == items3.size() - 1 ? View.GONE : View.VISIBLE);
        binding.pagerType.setText(detail.getQuestionTypeTitle());
        // The three string resources sit between the type name, the count and the score, in this
        // fixed order.
        binding.pagerContent.setText(pagerType + contentOne + questionCount + contentTwo + score + contentThree);
    }
}
