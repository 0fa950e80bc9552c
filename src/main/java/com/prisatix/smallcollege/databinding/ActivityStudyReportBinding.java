/*
 * Binds the study report screen. A StudyReportViewModel is passed to the included base_title
 * binding, and a second included com_mylistview binding sits inside the content layout. Nine
 * TextViews are located by id and exposed as fields; no bound expression writes to them. Changes
 * set bits in dirtyFlags and request a rebind. executeBindings then consumes the bits, updates the
 * title binding's view model and runs both included bindings.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.prisatix.smallcollege.R;

public class ActivityStudyReportBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray viewIdMap;
    /**
     * Bits: 0x1 list binding, 0x2 report info, 0x4 title binding, 0x8 full refresh. The value -1
     * stands until the constructor's invalidateAll sets 0x8.
     */
    private long dirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout layoutRoot;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout layoutContent;
    @android.support.annotation.Nullable
    private com.prisatix.smallcollege.other.practice.StudyReportViewModel reportInfo;
    @android.support.annotation.Nullable
    public final BaseTitleBinding baseTitle;
    @android.support.annotation.Nullable
    public final ComMylistviewBinding comListView;
    @android.support.annotation.NonNull
    public final android.widget.TextView examTitleText;
    @android.support.annotation.NonNull
    public final android.widget.TextView studyAnalyNumText;
    @android.support.annotation.NonNull
    public final android.widget.TextView studyAnalyNumTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView studyAnalyRightP;
    @android.support.annotation.NonNull
    public final android.widget.TextView studyAnalyRightTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView studyAnalyWNumTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView studyAnalyWNum;
    @android.support.annotation.NonNull
    public final android.widget.TextView studyTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView subjectTitle;

    static {
        // There are thirteen slots: 0 root, 1 content layout, 2 base_title included under the
        // root, 3 com_mylistview included under the content layout, and 4 to 12 the text views
        // looked up through viewIdMap.
        includedLayouts = new IncludedLayouts(13);
        includedLayouts.setIncludes(1, new String[]{"com_mylistview"}, new int[]{3}, new int[]{R.layout.com_mylistview});
        includedLayouts.setIncludes(0, new String[]{"base_title"}, new int[]{2}, new int[]{R.layout.base_title});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.examTitle, 4);
        viewIdMap.put(R.id.subjectTitle, 5);
        viewIdMap.put(R.id.studyAnalyNum, 6);
        viewIdMap.put(R.id.studyAnalyRightP, 7);
        viewIdMap.put(R.id.studyAnalyWnum, 8);
        viewIdMap.put(R.id.studyAnaly_numTitleUp, 9);
        viewIdMap.put(R.id.studyAnaly_rightpUp, 10);
        viewIdMap.put(R.id.studyAnaly_wNumUp, 11);
        viewIdMap.put(R.id.studyTitle, 12);
    }

    public ActivityStudyReportBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // There are three observable local fields: 0 list binding, 1 report info and 2 title
        // binding. The order differs from the other bindings, so the cases in onFieldChange must
        // follow these numbers.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap);
        this.baseTitle = (BaseTitleBinding) bindings[2];
        setContainedBinding(this.baseTitle);
        this.comListView = (ComMylistviewBinding) bindings[3];
        setContainedBinding(this.comListView);
        this.examTitleText = (android.widget.TextView) bindings[4];
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutContent = (android.widget.LinearLayout) bindings[1];
        this.layoutContent.setTag(null);
        this.studyAnalyNumText = (android.widget.TextView) bindings[6];
        this.studyAnalyNumTitle = (android.widget.TextView) bindings[9];
        this.studyAnalyRightP = (android.widget.TextView) bindings[7];
        this.studyAnalyRightTitle = (android.widget.TextView) bindings[10];
        this.studyAnalyWNumTitle = (android.widget.TextView) bindings[11];
        this.studyAnalyWNum = (android.widget.TextView) bindings[8];
        this.studyTitle = (android.widget.TextView) bindings[12];
        this.subjectTitle = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to the full-refresh bit and cascades to both included bindings so that all
     * three redraw.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        baseTitle.invalidateAll();
        comListView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own bit is set or either included binding still has work,
     * checking the title binding first.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        if (comListView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 17 is accepted and routed to setReportInfo; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setReportInfo((com.prisatix.smallcollege.other.practice.StudyReportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the report info as local field 1, so here the data variable uses bit 0x2 rather
     * than 0x1, and executeBindings keys off that bit.
     */
    public void setReportInfo(@android.support.annotation.Nullable com.prisatix.smallcollege.other.practice.StudyReportViewModel reportInfo) {
        updateRegistration(1, reportInfo);
        this.reportInfo = reportInfo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Each case must match the slot number given at registration. A true result means a rebind is
     * needed; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeComListView((ComMylistviewBinding) object, fieldId);
            case 1:
                return onChangeReportInfo((com.prisatix.smallcollege.other.practice.StudyReportViewModel) object, fieldId);
            case 2:
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeComListView(ComMylistviewBinding ComListView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Only fieldId 0 sets 0x2, the bit that pushes reportInfo into the title binding. Other
     * property ids return false.
     */
    private boolean onChangeReportInfo(com.prisatix.smallcollege.other.practice.StudyReportViewModel ReportInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBaseTitle(BaseTitleBinding BaseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen under the lock, so bits set during this pass survive for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.prisatix.smallcollege.other.practice.StudyReportViewModel reportInfo = this.reportInfo;

        // 0xa matches a report-info change (0x2) or a full refresh (0x8). A null reportInfo is
        // passed through as well.
        if ((dirtyFlags & 0xaL) != 0) {

            this.baseTitle.setViewModel(reportInfo);
        }
        // The title binding runs first, after it has received its view model, and then the list
        // binding runs.
        executeBindingsOn(baseTitle);
        executeBindingsOn(comListView);
    }

    @android.support.annotation.NonNull
    public static ActivityStudyReportBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object tagObj = view.getTag();
        if (!"layout/activity_study_report_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new ActivityStudyReportBinding(bindingComponent, view);
    }
}
