/*
 * Fills one practice report row per TrendPoint with its week, its score followed by 分, and an
 * image for the score change.
 */
package com.prisatix.smallcollege.other.adapter;

import android.content.Context;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.StudyReportItemBinding;
import com.prisatix.smallcollege.study.order.PracticeReport;

import java.util.List;

import library.adapter.baseAdapter.BindAdapter;

public class ScoreAdapter extends BindAdapter<PracticeReport.TrendPoint, StudyReportItemBinding> {
    public ScoreAdapter(Context context, int itemLayoutId, List<PracticeReport.TrendPoint> list) {
        super(context, itemLayoutId, list);
    }

    @Override
    protected void bindItem(StudyReportItemBinding binding, int position, PracticeReport.TrendPoint item) {
        //周
        binding.weekDay.setText("" + item.getWeek());
        //分数
        binding.weekDayNum.setText(item.getScore() + "分");

        //上升下降的判断
        switch (item.getContrast()) {
            case -1:
                //下降
                binding.weekDayDownUp.setImageResource(R.mipmap.pic_decline_1);
                break;
            case 0:
                //不上升也不下降
                binding.weekDayDownUp.setImageResource(0);
                break;
            case 1:
                //上升
                binding.weekDayDownUp.setImageResource(R.mipmap.pic_rise_1);
                break;
        }
    }
}
