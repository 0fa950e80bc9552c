/*
 * Binds a layout that holds a root LinearLayout and a ListView but has no variables or observed
 * fields. The only dirty bit is 0x1 for a full invalidation, and executeBindings just takes and
 * clears it because nothing is pushed into the views. The ListView is public so code outside the
 * binding can fill it.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.prisatix.smallcollege.R;

public class IndustrySelectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // The list view has no binding tag, so its id is mapped to binding index 1.
        viewIds.put(R.id.listview, 1);
    }
    // views
    @NonNull
    public final ListView listView;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public IndustrySelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, because nothing is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIds);
        this.listView = (ListView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag once it is captured.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, marking a full rebind.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, although no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields this switch matches nothing, so every change is ignored.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, so hasPendingBindings returns false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static IndustrySelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag, otherwise the binding refuses the view.
        if (!"layout/activity_industry_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndustrySelectBinding(bindingComponent, view);
    }
}
