/*
 * Binds a paper-detail layout to two variables: a PaperDetailModel presenter and a PaperDetailBean
 * paper. The presenter becomes the included title's view model and the click target of three
 * buttons (doLook, doTest, doExam). The paper supplies the text of four text views. Each setter
 * registers its object for change notifications, sets its own dirty bit and requests a rebind.
 * executeBindings then redraws only the views whose source bit, or the full-invalidate bit 0x8, is
 * set, and finally runs the included title's bindings. Views with ids but no bound values are
 * exposed as fields.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.model.PaperDetailBean;
import com.prisatix.smallcollege.home.viewmodel.PaperDetailModel;
import com.prisatix.smallcollege.tools.widget.MyListView;

public class TestPaperDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include sits directly in the root (slot 0); its BaseTitleBinding takes slot 8, after
        // the seven bound views in slots 1 to 7.
        sIncludes.setIncludes(0,
                new String[]{"base_title"},
                new int[]{8},
                new int[]{R.layout.base_title});
        // Slots 9 to 13 hold views that have ids but no bound expressions.
        sViewsWithIds.put(R.id.scrollview, 9);
        sViewsWithIds.put(R.id.passCore, 10);
        sViewsWithIds.put(R.id.sumCore, 11);
        sViewsWithIds.put(R.id.pagerTime, 12);
        sViewsWithIds.put(R.id.myListview, 13);
    }

    @Nullable
    private PaperDetailModel mPresenter;
    @Nullable
    private PaperDetailBean mPaper;
    /**
     * -1L has every bit set until the constructor's invalidateAll replaces it with 0x8L.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    public final BaseTitleBinding includedTitle;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView paperName;
    @NonNull
    private final TextView paperYear;
    @NonNull
    private final TextView paperTypeName;
    @NonNull
    private final TextView extend2;
    @NonNull
    private final TextView lookButton;
    @NonNull
    private final TextView testButton;
    @NonNull
    private final TextView examButton;
    @NonNull
    public final MyListView listView;
    @NonNull
    public final TextView pagerTime;
    @NonNull
    public final TextView passCore;
    @NonNull
    public final ScrollView scrollview;
    @NonNull
    public final TextView sumCore;
    /**
     * One listener per button, created lazily in executeBindings and reused after that.
     */
    private DoLookListener mDoLookListener;
    private DoTestListener mDoTestListener;
    private DoExamListener mDoExamListener;

    public TestPaperDetailBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Three observed local fields: presenter (0), paper (1) and included title (2), as routed
        // by onFieldChange.
        super(component, view, 3);
        // 14 slots: the root, seven bound views, the include and five id-only views.
        Object[] os = mapBindings(component, view, 14, sIncludes, sViewsWithIds);
        includedTitle = (BaseTitleBinding) os[8];
        setContainedBinding(includedTitle);
        rootLayout = (LinearLayout) os[0];
        rootLayout.setTag(null);
        paperName = (TextView) os[1];
        paperName.setTag(null);
        paperYear = (TextView) os[2];
        paperYear.setTag(null);
        paperTypeName = (TextView) os[3];
        paperTypeName.setTag(null);
        extend2 = (TextView) os[4];
        extend2.setTag(null);
        lookButton = (TextView) os[5];
        lookButton.setTag(null);
        testButton = (TextView) os[6];
        testButton.setTag(null);
        examButton = (TextView) os[7];
        examButton.setTag(null);
        listView = (MyListView) os[13];
        pagerTime = (TextView) os[12];
        passCore = (TextView) os[10];
        scrollview = (ScrollView) os[9];
        sumCore = (TextView) os[11];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 satisfies both the 0x9 presenter mask and the 0xa paper mask, so every bound
            // view is rewritten on the next pass.
            mDirtyFlags = 0x8L;
        }
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 17 goes to the presenter and 7 goes to the paper; any other id returns
            // false.
            case 17:
                setPresenter((PaperDetailModel) variable);
                break;
            case 7:
                setPaper((PaperDetailBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable PaperDetailModel presenter) {
        // Moves local field 0 from the previous presenter to the new one; null only unregisters.
        updateRegistration(0, presenter);
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setPaper(@Nullable PaperDetailBean paper) {
        // Local field 1 tracks the paper in the same way.
        updateRegistration(1, paper);
        this.mPaper = paper;
        synchronized (this) {
            // Only bit 0x2 is set, so the next pass rewrites the four paper texts and leaves the
            // listeners and the title untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenter((PaperDetailModel) object, fieldId);
            case 1:
                return onChangePaper((PaperDetailBean) object, fieldId);
            case 2:
                return onChangeIncludedTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenter(PaperDetailModel Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePaper(PaperDetailBean Paper, int fieldId) {
        // Field id 0 marks the paper dirty; any other field id returns false and sets no bit, so
        // the texts are not redrawn.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedTitle(BaseTitleBinding IncludedTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x4 lies outside both masks; the title's own changes are applied by
                // executeBindingsOn at the end.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaperDetailModel presenter = mPresenter;
        DoLookListener presenterDoLookAndroidViewViewOnClickListener = null;
        DoTestListener presenterDoTestAndroidViewViewOnClickListener = null;
        String paperPaperYear = null;
        String paperPaperName = null;
        String paperExtend2 = null;
        PaperDetailBean paper = mPaper;
        DoExamListener presenterDoExamAndroidViewViewOnClickListener = null;
        String paperPaperTypeName = null;

        // 0x9 is presenter 0x1 plus invalidate 0x8. For example, after setPaper alone the flags
        // are 0x2, 0x2 & 0x9 = 0, and the listeners are not touched.
        if ((dirtyFlags & 0x9L) != 0) {


            // With a null presenter all three listener locals stay null, which clears the buttons'
            // listeners below.
            if (presenter != null) {
                // read presenter::doLook
                if (mDoLookListener == null) {
                    mDoLookListener = new DoLookListener();
                }
                presenterDoLookAndroidViewViewOnClickListener = mDoLookListener.setValue(presenter);
                // read presenter::doTest
                if (mDoTestListener == null) {
                    mDoTestListener = new DoTestListener();
                }
                presenterDoTestAndroidViewViewOnClickListener = mDoTestListener.setValue(presenter);
                // read presenter::doExam
                if (mDoExamListener == null) {
                    mDoExamListener = new DoExamListener();
                }
                presenterDoExamAndroidViewViewOnClickListener = mDoExamListener.setValue(presenter);
            }
        }
        // 0xa is paper 0x2 plus invalidate 0x8. With a null paper all four strings stay null and
        // are written as null.
        if ((dirtyFlags & 0xaL) != 0) {


            if (paper != null) {
                // read paper.paperYear
                paperPaperYear = paper.getPaperYear();
                // read paper.paperName
                paperPaperName = paper.getPaperName();
                // read paper.extend2
                paperExtend2 = paper.getExtend2();
                // read paper.paperTypeName
                paperPaperTypeName = paper.getPaperTypeName();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The title gets the presenter before executeBindingsOn runs the title's own pass.
            this.includedTitle.setViewModel(presenter);
            this.lookButton.setOnClickListener(presenterDoLookAndroidViewViewOnClickListener);
            this.testButton.setOnClickListener(presenterDoTestAndroidViewViewOnClickListener);
            this.examButton.setOnClickListener(presenterDoExamAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.paperName, paperPaperName);
            TextViewBindingAdapter.setText(this.paperYear, paperPaperYear);
            TextViewBindingAdapter.setText(this.paperTypeName, paperPaperTypeName);
            TextViewBindingAdapter.setText(this.extend2, paperExtend2);
        }
        // Runs the included title's pending bindings on every pass of this binding.
        executeBindingsOn(includedTitle);
    }

    // Listener Stub Implementations
    public static class DoLookListener implements View.OnClickListener {
        private PaperDetailModel value;

        public DoLookListener setValue(PaperDetailModel value) {
            this.value = value;
            // Returns null for a null presenter, so the caller can assign the result to a button
            // directly.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the presenter's doLook; the listener reaches a button
            // only after setValue returned a non-null presenter.
            this.value.doLook(arg0);
        }
    }

    public static class DoTestListener implements View.OnClickListener {
        private PaperDetailModel value;

        public DoTestListener setValue(PaperDetailModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the click to doTest under the same rule as DoLookListener.
            this.value.doTest(arg0);
        }
    }

    public static class DoExamListener implements View.OnClickListener {
        private PaperDetailModel value;

        public DoExamListener setValue(PaperDetailModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the click to doExam under the same rule as DoLookListener.
            this.value.doExam(arg0);
        }
    }

    @NonNull
    public static TestPaperDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged with this layout's tag string, null included, by throwing.
        if (!"layout/activity_test_paper_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TestPaperDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): paper
        flag 2 (0x4L): includedTitle
        flag 3 (0x8L): null
    flag mapping end*/
}
