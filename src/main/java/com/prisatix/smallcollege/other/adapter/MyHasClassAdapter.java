/*
 * Binds course items into rows with a name, introduction text, a circular avatar and up to three
 * teacher labels. A tap on the row goes to the shared click listener, tagged detail, with its
 * layout position.
 */
package com.prisatix.smallcollege.other.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.TabMycourseItemBinding;
import com.prisatix.smallcollege.study.order.CourseItem;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.tools.commonTools.CommUtil;
import library.tools.glideTools.GlideCircleTransform;
import library.tools.glideTools.GlideUtils;

public class MyHasClassAdapter extends CommnBindRecycleAdapter<CourseItem,TabMycourseItemBinding> {

    public MyHasClassAdapter(Context context, int layoutId, List<CourseItem> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void bindItem(TabMycourseItemBinding dataBind, final ItemViewHolder holder, CourseItem item, int position) {
        dataBind.productName.setText(item.getProductName());
        dataBind.introduce.setText(CommUtil.takeOut(item.getIntroduce()));
        GlideUtils.loadImage(context,item.getMediaUrl(),dataBind.avatar, R.mipmap.head_img_defult, new GlideCircleTransform(context));
        String teacher = item.getTeacher();
        // The teacher field holds one or more names joined by #, and contains is called on it
        // directly, so a null teacher throws NullPointerException.
        if (teacher.contains("#")) {
            // Each of the three labels shows only when its part exists and is non-empty. A#B shows
            // A and B and hides the third label, and A##C hides the middle one. A# yields a single
            // part because split drops trailing empty strings.
            String[] teachers = teacher.split("#");
            dataBind.teacher1.setVisibility(teachers.length > 0 && !TextUtils.isEmpty(teachers[0]) ? View.VISIBLE : View.GONE);
            dataBind.teacher2.setVisibility(teachers.length > 1 && !TextUtils.isEmpty(teachers[1]) ? View.VISIBLE : View.GONE);
            dataBind.teacher3.setVisibility(teachers.length > 2 && !TextUtils.isEmpty(teachers[2]) ? View.VISIBLE : View.GONE);
            dataBind.teacher1.setText(teachers.length > 0 ? teachers[0] : "");
            dataBind.teacher2.setText(teachers.length > 1 ? teachers[1] : "");
            dataBind.teacher3.setText(teachers.length > 2 ? teachers[2] : "");
        }else {
            // Without a #, the whole string goes into the first label and the other two are
            // hidden, which also resets rows recycled from an item with several teachers.
            dataBind.teacher1.setVisibility(View.VISIBLE);
            dataBind.teacher2.setVisibility(View.GONE);
            dataBind.teacher3.setVisibility(View.GONE);
            dataBind.teacher1.setText(teacher);
        }
        dataBind.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v,holder.getLayoutPosition(),"detail");
            }
        });
    }
}
