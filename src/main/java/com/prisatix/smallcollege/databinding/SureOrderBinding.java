/*
 * Connects a layout's views to a SureOrderViewModel handler: it maps the views, nests a
 * BaseTitleBinding for the included base_title layout, and sends clicks on sureButton to the
 * handler's sure method. setHandler registers the handler for change notifications, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then passes the same handler to the title binding as
 * its view model and installs a reused click listener on the button. The title binding is
 * invalidated, polled and executed along with this one, so the two act as one unit.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.study.order.SureOrderViewModel;

public class SureOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Declares that view slot 1 (priceLayout) contains one include, base_title, whose binding
        // object lands in slot 3.
        sIncludes.setIncludes(1,
                new String[]{"base_title"},
                new int[]{3},
                new int[]{R.layout.base_title});
        // Views that have ids but no bound values take slots 4 to 6, after the include.
        sViewsWithIds.put(R.id.listview, 4);
        sViewsWithIds.put(R.id.bottomll, 5);
        sViewsWithIds.put(R.id.allPrice, 6);
    }

    @Nullable
    private SureOrderViewModel mHandler;
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView allPrice;
    @Nullable
    public final BaseTitleBinding includedTitle;
    @NonNull
    public final LinearLayout bottomll;
    @NonNull
    public final ListView listview;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout priceLayout;
    @NonNull
    private final TextView sureButton;
    /**
     * Cached click listener, created at most once, on the first pass that sees a non-null handler,
     * and reused after that.
     */
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    public SureOrderBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Two observed local fields: the handler (0) and the included title (1), matching the
        // cases in onFieldChange.
        super(component, view, 2);
        Object[] os = mapBindings(component, view, 7, sIncludes, sViewsWithIds);
        allPrice = (TextView) os[6];
        includedTitle = (BaseTitleBinding) os[3];
        // Makes this binding the container of the title binding, whose bindings are then run from
        // executeBindings here.
        setContainedBinding(includedTitle);
        bottomll = (LinearLayout) os[5];
        listview = (ListView) os[4];
        rootLayout = (RelativeLayout) os[0];
        rootLayout.setTag(null);
        priceLayout = (LinearLayout) os[1];
        priceLayout.setTag(null);
        sureButton = (TextView) os[2];
        sureButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidate bit; it satisfies the 0x5 mask in executeBindings, so the
            // title's view model and the button listener are both rewritten.
            mDirtyFlags = 0x4L;
        }
        // The included title is invalidated too, because its pass runs from this binding's
        // executeBindings.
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
        // Pending work in the included title also counts as pending here.
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 17:
                setHandler((SureOrderViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable SureOrderViewModel handler) {
        // Moves the local field 0 registration from the previous handler to the new one; passing
        // null only unregisters.
        updateRegistration(0, handler);
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHandler((SureOrderViewModel) object, fieldId);
            case 1:
                return onChangeIncludedTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHandler(SureOrderViewModel Handler, int fieldId) {
        // Field id 0 sets bit 0x1, which the 0x5 mask picks up; other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedTitle(BaseTitleBinding IncludedTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 only records the title's change; it is outside the 0x5 mask, and the
                // title's own pass runs through executeBindingsOn.
                mDirtyFlags |= 0x2L;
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
        SureOrderViewModel handler = mHandler;
        OnClickListenerImpl handlerOnClickAndroidViewViewOnClickListener = null;

        // 0x5 is handler 0x1 plus invalidate 0x4. For example, flags of 0x2 (title only) give 0x2
        // & 0x5 = 0, so the block is skipped. With a null handler the listener local stays null.
        if ((dirtyFlags & 0x5L) != 0) {


            if (handler != null) {
                // read handler::sure
                if (mHandlerOnClickAndroidViewViewOnClickListener == null) {
                    mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // Only the target of the single listener object changes, so the button keeps the
                // same listener instance across rebinds.
                handlerOnClickAndroidViewViewOnClickListener = mHandlerOnClickAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The title receives the handler before executeBindingsOn runs it, so the title's pass
            // sees the new value; a null handler clears the button's listener.
            this.includedTitle.setViewModel(handler);
            this.sureButton.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
        // Runs the title's pending bindings on every pass, even when no flag of this binding was
        // set.
        executeBindingsOn(includedTitle);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SureOrderViewModel value;

        public OnClickListenerImpl setValue(SureOrderViewModel value) {
            this.value = value;
            // Returns null for a null target, so a caller can clear a button's listener with the
            // result in one assignment.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the handler's sure method; the listener is installed only
            // after setValue received a non-null handler.
            this.value.sure(arg0);
        }
    }

    @NonNull
    public static SureOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's tag string, null included, is rejected with an
        // exception.
        if (!"layout/activity_sure_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SureOrderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): includedTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
