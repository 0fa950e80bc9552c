/*
 * Wraps the view tree inflated from dialog_sure_single_live and exposes its message, time and
 * confirm text views as final fields, so callers need no findViewById. The static id table tells
 * mapBindings which slot of its result array each view goes into. The constructor casts those
 * slots into the fields and queues a first binding pass. The layout declares no variables, so
 * setVariable accepts nothing and a binding pass only clears the dirty mask. Instances come from
 * inflate, which builds a new tree, or from bind, which wraps a root already inflated from this
 * layout.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for dialog_sure_single_live: live notice: message, time and one confirm button, looked up by DialogUtils.
 */
public class DialogSureSingleLiveBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing to splice into this tree.
        sIncludes = null;
        // Keys are view ids and values are slots in the array mapBindings returns; slot 0 is
        // always the root, so the numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.info, 1);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.time, 2);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.sure, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView info;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView sure;
    // variables

    public DialogSureSingleLiveBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 is the root plus the three views listed in sViewsWithIds; adding an id to the
        // layout means raising this count and extending the table together.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root once it has been matched, so the same tag is not seen
        // again in a later lookup.
        this.mboundView0.setTag(null);
        this.info = (android.widget.TextView) bindings[1];
        this.time = (android.widget.TextView) bindings[2];
        this.sure = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // mDirtyFlags starts with every bit set, so hasPendingBindings reports true until this
        // call narrows it to the single 0x1 bit and queues a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any stray bits from the initial all-ones
                // value are dropped.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable is declared for this layout, so every id is rejected with false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen under the same lock that invalidateAll takes, so a flag set
        // during a pass is kept for the next one; nothing is drawn afterwards because no view has
        // an expression.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static DialogSureSingleLiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component was set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSureSingleLiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogSureSingleLiveBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.dialog_sure_single_live, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogSureSingleLiveBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSureSingleLiveBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; a null tag or one from another
        // layout throws, and the message shows the tag that was found.
        if (!"layout/dialog_sure_single_live_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSureSingleLiveBinding(bindingComponent, view);
    }
}
