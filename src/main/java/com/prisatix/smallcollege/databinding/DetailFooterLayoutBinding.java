/*
 * Accepts no variable and observes nothing. invalidateAll sets the single bit 0x1 and
 * executeBindings only clears it, so hasPendingBindings is true only between those two calls.
 * Callers fill the texts, the flow layout and the web view through the public fields.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.tools.widget.FilterFlowLayout;
import com.prisatix.smallcollege.tools.widget.ScrollWebView;

/**
 * Binding for the detail footer: a class-select label, a flow layout, a web view and the teacher,
 * supplier, introduction and original-price texts, looked up by id with no data expressions.
 */
public class DetailFooterLayoutBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Slots 1 to 7 map the children; slot 0 is the root, so the size passed to
        // mapBindings is 8.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.classSelect, 1);
        viewIdMap.put(R.id.flowlayout, 2);
        viewIdMap.put(R.id.infomation, 3);
        viewIdMap.put(R.id.teacher, 4);
        viewIdMap.put(R.id.suppName, 5);
        viewIdMap.put(R.id.introduce, 6);
        viewIdMap.put(R.id.originalPrice, 7);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView classSelectText;
    @NonNull
    public final FilterFlowLayout flowLayout;
    @NonNull
    public final ScrollWebView infoWebView;
    @NonNull
    public final TextView teacher;
    @NonNull
    public final TextView suppName;
    @NonNull
    public final TextView introduce;
    @NonNull
    public final TextView originalPrice;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DetailFooterLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed-object slots, since no data is bound.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        this.classSelectText = (TextView) bindings[1];
        this.flowLayout = (FilterFlowLayout) bindings[2];
        this.infoWebView = (ScrollWebView) bindings[3];
        this.teacher = (TextView) bindings[4];
        this.suppName = (TextView) bindings[5];
        this.introduce = (TextView) bindings[6];
        this.originalPrice = (TextView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root, found by its binding tag, has its tag cleared; the seven children come
        // from the id map.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns the single bit so hasPendingBindings reports true until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The switch has no cases, so any notification returns false and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; the pass only resets the flags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DetailFooterLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view raises a RuntimeException.
        if (!"layout/detail_footer_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailFooterLayoutBinding(bindingComponent, view);
    }
}
