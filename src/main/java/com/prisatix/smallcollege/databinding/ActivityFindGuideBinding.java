/*
 * Holds the inflated activity_find_guide view tree. The constructor maps every view into a slot
 * array and keeps typed references. The two setters store a value and set a dirty bit, and
 * executeBindings later applies whatever is dirty. The view model only reaches the included title
 * binding, and the adapter only reaches horizontalList. mDirtyFlags is the shared state and is
 * always touched under the instance lock; the title binding is invalidated, checked and executed
 * along with this one.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for activity_find_guide: title bar, the category tabs (horizontalList, adapter from the horAdapter variable), the item list and the guide WebView.
 */
public class ActivityFindGuideBinding extends android.databinding.ViewDataBinding  {

    /**
     * Slot 0, the root, holds one base_title include whose binding goes into slot 2. The 5 is the
     * total slot count and must agree with the count passed to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"base_title"},
            new int[] {2},
            new int[] {com.prisatix.smallcollege.R.layout.base_title});
        // Views found by resource id go to the listed slots. Slot 1 is absent because
        // horizontalList, which executeBindings writes, is found through its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.listView, 3);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.webView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ListView horizontalList;
    @NonNull
    public final com.prisatix.smallcollege.databinding.BaseTitleBinding baseTitle;
    @NonNull
    public final android.widget.ListView listView;
    @NonNull
    public final android.webkit.WebView webView;
    // variables
    @Nullable
    private library.viewModel.BaseVModel mViewModel;
    @Nullable
    private com.prisatix.smallcollege.other.adapter.TypeTabAdapter mHorAdapter;

    public ActivityFindGuideBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns an array indexed by the slot numbers above. Each cast below assumes
        // its slot holds the declared type and throws ClassCastException otherwise.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the tag-located views, slots 0 and 1, have their tags cleared; listView and webView
        // keep theirs.
        this.mboundView0.setTag(null);
        this.horizontalList = (android.widget.ListView) bindings[1];
        this.horizontalList.setTag(null);
        this.baseTitle = (com.prisatix.smallcollege.databinding.BaseTitleBinding) bindings[2];
        setContainedBinding(this.baseTitle);
        this.listView = (android.widget.ListView) bindings[3];
        this.webView = (android.webkit.WebView) bindings[4];
        setRootTag(root);
        // The field initializer set every bit, and invalidateAll replaces that with 0x4, which
        // falls in both masks used by executeBindings. So the first pass applies viewModel and
        // horAdapter even if no setter was called, in which case both are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 routes to the view model and 1 to the tab adapter. Any other id returns false and
        // changes nothing, and a value of the wrong type for a known id fails the cast with
        // ClassCastException.
        if (17 == variableId) {
            setViewModel((library.viewModel.BaseVModel) variable);
        }
        else if (1 == variableId) {
            setHorAdapter((com.prisatix.smallcollege.other.adapter.TypeTabAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable library.viewModel.BaseVModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public library.viewModel.BaseVModel getViewModel() {
        return mViewModel;
    }

    public void setHorAdapter(@Nullable com.prisatix.smallcollege.other.adapter.TypeTabAdapter HorAdapter) {
        this.mHorAdapter = HorAdapter;
        synchronized(this) {
            // Example: with only this setter called the flags are 0x2. Then 0x2 & 0x6 is nonzero,
            // so setAdapter runs, while 0x2 & 0x5 is zero, so baseTitle keeps its model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public com.prisatix.smallcollege.other.adapter.TypeTabAdapter getHorAdapter() {
        return mHorAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false. The constructor registers no observed fields, so only the setters and
        // invalidateAll mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step. A setter that runs afterwards sets its
            // bit again and requests another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        library.viewModel.BaseVModel viewModel = mViewModel;

        // 0x5 is the view model bit 0x1 plus the invalidate bit 0x4; the 0x6 mask below is the
        // adapter bit plus 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            baseTitle.setViewModel(viewModel);
        }
        com.prisatix.smallcollege.other.adapter.TypeTabAdapter horAdapter = mHorAdapter;

        if ((dirtyFlags & 0x6L) != 0) {
            this.horizontalList.setAdapter(horAdapter);
        }
        // Runs after setViewModel so the title's own pass sees the new model.
        executeBindingsOn(baseTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): horAdapter
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static ActivityFindGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFindGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityFindGuideBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.activity_find_guide, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFindGuideBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFindGuideBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's root tag. Any other tag, including null, throws before
        // any view is mapped.
        if (!"layout/activity_find_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFindGuideBinding(bindingComponent, view);
    }
}
