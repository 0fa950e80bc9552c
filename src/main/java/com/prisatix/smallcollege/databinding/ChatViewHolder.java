/*
 * Binds a RelativeLayout row holding an image and a text view, and tracks whether it needs a
 * rebind for one optional AboutUsVModel item. The constructor maps the view tree into an indexed
 * array, keeps the two child views, records itself on the root and requests a full rebind.
 * onFieldChange forwards change notices from the one observed slot to onItemChanged, which sets a
 * dirty bit, and executeBindings clears the flags. Every method here reads or writes the shared
 * dirtyFlags only under the instance lock.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.viewmodel.AboutUsVModel;

public class ChatViewHolder extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView img;
    @Nullable
    private AboutUsVModel item;
    @NonNull
    private final RelativeLayout root;
    /**
     * -1L sets every bit, so hasPendingBindings reports true until the constructor's invalidateAll
     * replaces it with 2.
     */
    private long dirtyFlags = -1L;

    static {
        sparseViewIds.put(R.id.img, 1);
        sparseViewIds.put(R.id.content, 2);
    }

    public ChatViewHolder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument declares one observable local field slot, which later reaches
        // onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        // Returns an array of 3 with the root at 0, img at 1 and content at 2, matching the casts
        // below.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sparseViewIds);
        this.content = (TextView) bindings[2];
        this.img = (ImageView) bindings[1];
        this.root = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, after mapBindings has finished reading the
        // tree.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means rebind everything, while bit 1 is kept for item changes set in
            // onItemChanged.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z;
        // Only id 17 is routed to setItem; any other id returns false so the caller knows it was
        // not handled.
        if (17 == variableId) {
            setItem((AboutUsVModel) variable);
            return true;
        } else {
            z = false;
        }
        return z;
    }

    public void setItem(@Nullable AboutUsVModel item) {
        // Stores the reference only; this method neither sets a dirty bit nor calls requestRebind.
        this.item = item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z;
        switch (localFieldId) {
            case 0:
                z = onItemChanged((AboutUsVModel) object, fieldId);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    private boolean onItemChanged(AboutUsVModel item, int fieldId) {
        boolean z;
        // For fieldId 0, ORs bit 1 into dirtyFlags (0 becomes 1, 2 becomes 3) and returns true;
        // other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and resets the flags under the lock, so hasPendingBindings reports false
        // afterwards; no view property is written here.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ChatViewHolder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag equals this layout string gets a new binding; any other tag, including
        // null, throws with the tag in the message.
        if ("layout/live_msg_list_item_0".equals(view.getTag())) {
            return new ChatViewHolder(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
