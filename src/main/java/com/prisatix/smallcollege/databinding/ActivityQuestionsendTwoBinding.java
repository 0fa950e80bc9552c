/*
 * Holds the inflated activity_questionsend_two tree, exposing the included title as includedHeader
 * along with a scroll view, the score card views, a MyListView and two text buttons. It holds two
 * variables: a view model on bit 0x1 and a PaperResult on bit 0x2. Each setter stores its value
 * and then requests a rebind. executeBindings passes the view model to includedHeader when bit 0x1
 * or the invalidate bit 0x4 is set, then runs the header's own pass. No branch tests bit 0x2, so
 * the PaperResult is only stored and returned by getPaperResult. mDirtyFlags is read and written
 * under the instance lock.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for activity_questionsend_two: title bar, the score card (face, score, total, comment), the per-type result list and the exit/next buttons.
 */
public class ActivityQuestionsendTwoBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots; the base_title include inside the root is placed in slot 1 and kept as
        // includedHeader.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"base_title"},
            new int[] {1},
            new int[] {com.prisatix.smallcollege.R.layout.base_title});
        // The other nine views, from the scroll view to the next button, are found by id into
        // slots 2 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.scrollView, 2);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.paperInfoLayout, 3);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.expressionImage, 4);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.scoreText, 5);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.totalScoreText, 6);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.commentText, 7);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.listView, 8);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.problemExit, 9);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.problemNextLayout, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.prisatix.smallcollege.databinding.BaseTitleBinding includedHeader;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout paperInfoLayout;
    @NonNull
    public final android.widget.ImageView expressionImage;
    @NonNull
    public final android.widget.TextView scoreText;
    @NonNull
    public final android.widget.TextView totalScoreText;
    @NonNull
    public final android.widget.TextView commentText;
    @NonNull
    public final com.prisatix.smallcollege.tools.widget.MyListView listView;
    @NonNull
    public final android.widget.TextView problemExit;
    @NonNull
    public final android.widget.TextView problemNextLayout;
    // variables
    @Nullable
    private library.viewModel.BaseVModel mViewModel;
    @Nullable
    private com.prisatix.smallcollege.home.model.PaperResult mPaperResult;

    public ActivityQuestionsendTwoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below relies on its slot holding the declared type, including the MyListView
        // in slot 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the id-found views keep theirs.
        this.mboundView0.setTag(null);
        this.includedHeader = (com.prisatix.smallcollege.databinding.BaseTitleBinding) bindings[1];
        setContainedBinding(this.includedHeader);
        this.scrollView = (android.widget.ScrollView) bindings[2];
        this.paperInfoLayout = (android.widget.LinearLayout) bindings[3];
        this.expressionImage = (android.widget.ImageView) bindings[4];
        this.scoreText = (android.widget.TextView) bindings[5];
        this.totalScoreText = (android.widget.TextView) bindings[6];
        this.commentText = (android.widget.TextView) bindings[7];
        this.listView = (com.prisatix.smallcollege.tools.widget.MyListView) bindings[8];
        this.problemExit = (android.widget.TextView) bindings[9];
        this.problemNextLayout = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // The all-ones initial flags are replaced with 0x4. Since 0x4 & 0x5 is nonzero, the first
        // pass gives includedHeader the current view model, or null if none was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Forwarded so the header also rebinds everything, not only this binding.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the header counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 routes to the view model and 7 to the paper result. Any other id returns false,
        // and a value of the wrong type for a known id fails the cast.
        if (17 == variableId) {
            setViewModel((library.viewModel.BaseVModel) variable);
        }
        else if (7 == variableId) {
            setPaperResult((com.prisatix.smallcollege.home.model.PaperResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable library.viewModel.BaseVModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed so bits pending from the other setter or from invalidateAll are kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public library.viewModel.BaseVModel getViewModel() {
        return mViewModel;
    }

    public void setPaperResult(@Nullable com.prisatix.smallcollege.home.model.PaperResult PaperResult) {
        this.mPaperResult = PaperResult;
        synchronized(this) {
            // Example: with only this setter called the flags are 0x2, and 0x2 & 0x5 is zero. So
            // the next pass leaves includedHeader alone and just clears the bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public com.prisatix.smallcollege.home.model.PaperResult getPaperResult() {
        return mPaperResult;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observed fields were registered with super.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setter running afterwards sets its bit again
            // and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        library.viewModel.BaseVModel viewModel = mViewModel;

        // 0x5 is the view model bit 0x1 plus the invalidate bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            includedHeader.setViewModel(viewModel);
        }
        // Runs the header's pass after it has the model.
        executeBindingsOn(includedHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): paperResult
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static ActivityQuestionsendTwoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuestionsendTwoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityQuestionsendTwoBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.activity_questionsend_two, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQuestionsendTwoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuestionsendTwoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException, naming the found tag, when the view does not carry this
        // layout's root tag.
        if (!"layout/activity_questionsend_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQuestionsendTwoBinding(bindingComponent, view);
    }
}
