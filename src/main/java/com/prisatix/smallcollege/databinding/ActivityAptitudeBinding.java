/*
 * Binds the aptitude screen's layout: it takes the root LinearLayout, two text views and an
 * XRecyclerView from the inflated tree, and wires the action button's click to an
 * AptitudeCounselingVModel. setListener, or setVariable with id 17, stores the model, registers it
 * in observable slot 0 and sets dirty bit 0x1; invalidateAll sets bit 0x2. executeBindings takes
 * and clears the flags under the lock. If either bit was set, it wraps the current model in one
 * reused AptitudeClickListener and installs that on actionButton, so clicks reach the model's
 * complete method with the clicked view.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.AptitudeCounselingVModel;

import library.tools.viewWidget.xrecyclerview.XRecyclerView;

public class ActivityAptitudeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray SPARSE_INT_ARRAY;


    @NonNull
    public final TextView actionButton;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final XRecyclerView recyclerView;

    /**
     * Model that receives clicks. While it is null, the next executeBindings leaves actionButton
     * with no click listener.
     */
    @Nullable
    private AptitudeCounselingVModel listener;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Created on the first executeBindings that has a non-null model and reused afterwards; only
     * its wrapped model changes.
     */
    private AptitudeClickListener clickHandler;
    /**
     * Bit 0x1 marks a listener change and bit 0x2 a full invalidation; zero means nothing is
     * pending.
     */
    private long dirtyFlags;

    static {
        // Maps the title id to slot 2 and the xRecyclerView id to slot 3 of the array built by
        // mapBindings; slot 1, the action button, is not listed here.
        SPARSE_INT_ARRAY = new SparseIntArray();
        SPARSE_INT_ARRAY.put(R.id.title, 2);
        SPARSE_INT_ARRAY.put(R.id.xRecyclerView, 3);
    }

    public ActivityAptitudeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable slot, the one used by updateRegistration(0,
        // listener).
        super(bindingComponent, root, 1);
        // All bits are set, so the binding counts as pending until invalidateAll narrows the flags
        // to 2 a few lines below.
        this.dirtyFlags = -1L;
        // Builds a four-slot array whose slot 0 is the root layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, SPARSE_INT_ARRAY);
        this.actionButton = (TextView) bindings[1];
        // The tag read during mapping is cleared, so a later bind on this view fails the tag
        // check.
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvQuestion = (TextView) bindings[2];
        this.recyclerView = (XRecyclerView) bindings[3];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2 and replaces any pending 0x1; this still passes the 0x3 test in
            // executeBindings.
            dirtyFlags = 2;
        }
        // Schedules a pass that runs executeBindings; the flags set above decide what that pass
        // updates.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 is the generated variable id of the bound listener
        if (17 == variableId) {
            // A value of any other type throws ClassCastException here.
            setListener((AptitudeCounselingVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable AptitudeCounselingVModel listener) {
        // Registers the model in slot 0, or drops the old one when it is null, so that model's
        // change notifications come back through onFieldChange.
        updateRegistration(0, listener);
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that variable 17 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered slot, and it holds the listener.
                return onListenerChanged((AptitudeCounselingVModel) object, fieldId);
        }
        return false;
    }

    private boolean onListenerChanged(AptitudeCounselingVModel listener, int fieldId) {
        // Only field id 0 marks the binding dirty; a change to any other property of the model is
        // reported as unhandled and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        AptitudeClickListener listenerComplete = null;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AptitudeCounselingVModel listener = this.listener;

        // Example: after the constructor the flags are 2 and the model is null, so
        // listenerComplete stays null; after setListener(model) bit 0x1 is set and the model is
        // wrapped.
        if (((dirtyFlags & 0x3L) != 0) && (listener != null)) {
            if (clickHandler == null) {
                listenerComplete = (clickHandler = new AptitudeClickListener()).wrap(listener);
            } else {
                listenerComplete = clickHandler;
                listenerComplete.wrap(listener);
            }
        }

        // This runs even when the model is null, and in that case it sets the button's click
        // listener to null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setOnClickListener(listenerComplete);
        }
    }

    @NonNull
    public static ActivityAptitudeBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact tag string; any other tag, including null, raises a
        // RuntimeException that names it.
        if (!"layout/activity_aptitude_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityAptitudeBinding(bindingComponent, root);
    }

    /**
     * Click adapter that forwards to its wrapped model; the binding keeps a single instance of it.
     */
    public static class AptitudeClickListener implements View.OnClickListener {

        private AptitudeCounselingVModel callback;

        public AptitudeClickListener wrap(AptitudeCounselingVModel listener) {
            this.callback = listener;
            // Returning null for a null model lets the caller install no click listener at all.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the model's complete method.
            this.callback.complete(arg0);
        }
    }
}
