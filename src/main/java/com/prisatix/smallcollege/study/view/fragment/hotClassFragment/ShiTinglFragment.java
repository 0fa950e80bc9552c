/*
 * Lists a course's trial videos under a header that shows the teacher and course names. Seven
 * strings come through the argument constructor and the "trial" argument array, and initView reads
 * them back by index before calling getData. loadData and event 10013 repeat that request with the
 * same fields. Three download events pass their data as a string to downSuccess with status 2 or
 * 0.
 */
package com.prisatix.smallcollege.study.view.fragment.hotClassFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.study.viewmodel.TrialVideoVModel;

import library.view.BaseFragment;
import library.viewModel.EventModel;

/**
 * 课程  --- 试看
 */
public class ShiTinglFragment extends BaseFragment<TrialVideoVModel> {

    private String teacherName;
    private String courseName;
    private String productCode;
    private String groupGoodsType;
    private String sourceDataBase;
    private String paperName;
    private String subjectId;

    public ShiTinglFragment() {
    }

    @SuppressLint("ValidFragment")
    public ShiTinglFragment(String teacherName, String productCode, String courseName, String sourceDataBase, String paperName, String subjectId, String groupGoodsType) {
        this.teacherName = teacherName;
        this.courseName = courseName;
        this.productCode = productCode;
        this.groupGoodsType = groupGoodsType;
        this.sourceDataBase = sourceDataBase;
        this.paperName = paperName;
        this.subjectId = subjectId;
        // kept in the arguments too, which the system hands back to a fragment it re-creates
        Bundle args = new Bundle();
        // The order is teacherName, productCode, courseName, sourceDataBase, paperName, subjectId,
        // groupGoodsType, and the indices in initView follow it.
        args.putStringArray("trial", new String[]{teacherName, productCode, courseName, sourceDataBase, paperName, subjectId, groupGoodsType});
        setArguments(args);
    }

    public void loadData() {
        // This sends the same request as the end of initView, using the stored fields.
        viewModel.getData(productCode, sourceDataBase, paperName, subjectId, groupGoodsType);
    }

    @Override
    public <T> void updateView(T data) {
    }

    @Override
    protected void initView() {
        String[] args = getArguments().getStringArray("trial");
        teacherName = args[0];
        productCode = args[1];
        courseName = args[2];
        sourceDataBase = args[3];
        paperName = args[4];
        subjectId = args[5];
        groupGoodsType = args[6];
        // The view model receives the product code before its adapter is requested.
        viewModel.productCode = productCode;
        viewModel.bind.listView.setDividerHeight(0);
        // The header is inflated against the list so its layout params apply, and is added
        // to the list before the adapter is set.
        View header = LayoutInflater.from(context).inflate(R.layout.header_shikan_layout, viewModel.bind.listView, false);
        TextView theacherName = header.findViewById(R.id.teacherName);
        TextView productName = header.findViewById(R.id.productName);
        viewModel.bind.listView.addHeaderView(header);
        viewModel.bind.listView.setAdapter(viewModel.getAdapter());
        productName.setText("课程: " + courseName);
        // Prefixing "" keeps contains from failing on a null name. Each "#" becomes a space, so
        // "A#B" shows "名师: A B".
        if (("" + teacherName).contains("#"))
            theacherName.setText("名师: " + teacherName.replace("#", " "));
        else
            theacherName.setText("名师: " + teacherName);
        viewModel.getData(productCode, sourceDataBase, paperName, subjectId, groupGoodsType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shikan_layout;
    }

    @Override
    protected Class<TrialVideoVModel> getViewModelClass() {
        return TrialVideoVModel.class;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel event) {
        // Events that arrive before the view model exists are dropped.
        if (viewModel != null) {
            switch (event.eventType) {
                case 10013:
                    viewModel.getData(productCode, sourceDataBase, paperName, subjectId, groupGoodsType);
                    break;
                // Events 20006 and 20015 both map to status 2 and event 20007 maps to 0, and null
                // event data becomes the text "null".
                case 20006:
                    viewModel.downSuccess(event.getEventData() + "", 2);
                    break;
                case 20007:
                    viewModel.downSuccess(event.getEventData() + "", 0);
                    break;
                case 20015:
                    viewModel.downSuccess(event.getEventData() + "", 2);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
