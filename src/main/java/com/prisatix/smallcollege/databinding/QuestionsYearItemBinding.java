/*
 * Gives typed access to the twelve id-bearing views of the questionsyear_item layout and to its
 * root LinearLayout, so callers reach them without findViewById. The static sViewsWithIds table
 * gives each view id an array slot. The constructor asks mapBindings to walk the inflated tree
 * into a 13-slot array, then casts each slot to its field. Callers get an instance from inflate,
 * which inflates the layout, or from bind, which wraps a root that is already inflated after
 * checking its tag. mDirtyFlags is the only mutable state: invalidateAll sets it and
 * executeBindings clears it, both under the instance lock.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class QuestionsYearItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because nothing is pulled in through include, so every slot after 0 is filled from
     * sViewsWithIds alone.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // numbers run from 1 to 12 and the count passed to mapBindings is 13. Adding a view means
        // adding an entry here, raising that count and assigning the new field in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.problemType, 1);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.problemNum, 2);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.scrollLayout, 3);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.question, 4);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.problemContent, 5);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.problemInfoLine, 6);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.problemInfo, 7);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.selectLayout, 8);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.answerLayout, 9);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.textJj, 10);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.problemDtk, 11);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.problemSubmit, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView problemType;
    @NonNull
    public final android.widget.TextView problemNum;
    @NonNull
    public final android.widget.ScrollView scrollLayout;
    @NonNull
    public final android.widget.TextView question;
    @NonNull
    public final android.widget.TextView problemContent;
    /**
     * Held as a plain View rather than a TextView, so only View methods are available on it.
     */
    @NonNull
    public final android.view.View problemInfoLine;
    @NonNull
    public final android.widget.TextView problemInfo;
    @NonNull
    public final android.widget.LinearLayout selectLayout;
    @NonNull
    public final android.widget.LinearLayout answerLayout;
    @NonNull
    public final android.widget.TextView textJj;
    @NonNull
    public final android.widget.TextView problemDtk;
    @NonNull
    public final android.widget.TextView problemSubmit;

    public QuestionsYearItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array is sized by this count, so it must equal the highest slot number plus one.
        // With a count of 12, for example, bindings[12] below would throw an index error.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.answerLayout = (android.widget.LinearLayout) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's plain tag removes the layout marker that bind checks. setRootTag
        // then records this binding on the root.
        this.mboundView0.setTag(null);
        this.problemContent = (android.widget.TextView) bindings[5];
        this.problemDtk = (android.widget.TextView) bindings[11];
        this.problemInfo = (android.widget.TextView) bindings[7];
        this.problemInfoLine = (android.view.View) bindings[6];
        this.problemNum = (android.widget.TextView) bindings[2];
        this.problemSubmit = (android.widget.TextView) bindings[12];
        this.problemType = (android.widget.TextView) bindings[1];
        this.question = (android.widget.TextView) bindings[4];
        this.scrollLayout = (android.widget.ScrollView) bindings[3];
        this.selectLayout = (android.widget.LinearLayout) bindings[8];
        this.textJj = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones by this point. invalidateAll
        // narrows it to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written inside this lock, which pairs this write with the
        // checks in hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. With no child bindings, this flag alone decides
            // the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled: the method stores nothing and returns true for any id and any
        // value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field-change notification returns false and asks for
        // no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen in one locked step. Afterwards hasPendingBindings reports
            // false until the next invalidateAll, and this method has nothing further to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static QuestionsYearItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the library's default DataBindingComponent, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static QuestionsYearItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates R.layout.questionsyear_item through DataBindingUtil, which builds this class
        // for the inflated root. attachToRoot behaves as in LayoutInflater.inflate.
        return android.databinding.DataBindingUtil.<QuestionsYearItemBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.questionsyear_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static QuestionsYearItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static QuestionsYearItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root that still carries this layout's marker tag passes. A view from another
        // layout fails here, and so does a root this constructor has already processed, because
        // the constructor set its tag to null. The RuntimeException names the tag that was found.
        if (!"layout/questionsyear_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The passed view becomes the root, and whichever component was passed, null included,
        // goes to the constructor.
        return new QuestionsYearItemBinding(bindingComponent, view);
    }
}
