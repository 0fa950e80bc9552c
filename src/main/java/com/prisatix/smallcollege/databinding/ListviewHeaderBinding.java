/*
 * Wraps a LinearLayout header and exposes its content container, text container, two text views,
 * an arrow image and a ProgressBar as fields for callers to drive. The constructor maps the tree
 * into a seven-slot array, keeps the references, records itself on the root and requests a rebind.
 * No data is bound, so executeBindings only resets the dirty flag set by invalidateAll, and
 * hasPendingBindings is true only between those two calls.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;

public class ListviewHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    @NonNull
    public final ImageView arrow;
    /**
     * Taken from the view with id listview_header_content in slot 1.
     */
    @NonNull
    public final RelativeLayout headerContent;
    /**
     * Taken from listview_header_text in slot 2.
     */
    @NonNull
    public final LinearLayout headerText;
    @NonNull
    public final TextView lastRefreshTime;
    /**
     * Taken from xlistview_header_progressbar in slot 6.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView refreshStatus;
    @NonNull
    private final LinearLayout root;
    /**
     * -1L sets every bit until the constructor's invalidateAll stores 1.
     */
    private long dirtyFlags = -1L;

    static {
        // Assigns the six header views to slots 1 to 6; slot 0 is the root, so mapBindings is
        // asked for 7 entries.
        sparseViewIds.put(R.id.listview_header_content, 1);
        sparseViewIds.put(R.id.listview_header_text, 2);
        sparseViewIds.put(R.id.refresh_status_textview, 3);
        sparseViewIds.put(R.id.last_refresh_time, 4);
        sparseViewIds.put(R.id.listview_header_arrow, 5);
        sparseViewIds.put(R.id.xlistview_header_progressbar, 6);
    }

    public ListviewHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable field slots, so no field change notices arrive.
        super(bindingComponent, root, 0);
        // Each cast below must match the slot given in the static block, e.g. the ProgressBar from
        // slot 6; a mismatch fails at runtime.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, sparseViewIds);
        this.lastRefreshTime = (TextView) bindings[4];
        this.arrow = (ImageView) bindings[5];
        this.headerContent = (RelativeLayout) bindings[1];
        this.headerText = (LinearLayout) bindings[2];
        this.root = (LinearLayout) bindings[0];
        // Removes the layout tag from the root after mapping, before setRootTag records this
        // binding on it.
        this.root.setTag(null);
        this.refreshStatus = (TextView) bindings[3];
        this.progressBar = (ProgressBar) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty value set here.
            this.dirtyFlags = 1;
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
        // Any id and object are accepted, nothing is kept and the result is always true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clears the flag; the arrow, progress bar and text views keep whatever state callers
            // gave them.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ListviewHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Builds a binding only for a view tagged with this layout string; any other tag throws
        // with that tag in the message.
        if ("layout/listview_header_0".equals(view.getTag())) {
            return new ListviewHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
