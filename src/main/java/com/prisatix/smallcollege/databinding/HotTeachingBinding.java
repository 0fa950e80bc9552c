/*
 * Binds a TeachDetailVModel to a screen built from an included base_title layout, an indicator, a
 * ViewPager, a bottom bar with a price text, and a button. When the item changes, it is handed to
 * the included title binding and wrapped in a reusable click listener for the button. The bits are
 * 0x1 for the item, 0x2 for the title binding and 0x4 for a full invalidation. Each
 * executeBindings pass ends by running the title binding's own pending bindings, and invalidateAll
 * and hasPendingBindings also cover the title.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.study.viewmodel.TeachDetailVModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HotTeachingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        // Sized for 7 bindings; the base_title layout is included under the root (slot 0) and
        // stored at binding index 2.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0, new String[] {"base_title"}, new int[] {2}, new int[] {R.layout.base_title});
        // These views carry no binding tags, so their ids are mapped to binding indexes 3 to 6.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.indicator, 3);
        viewIds.put(R.id.viewpager, 4);
        viewIds.put(R.id.bottomll, 5);
        viewIds.put(R.id.allPrice, 6);
    }
    // views
    @NonNull
    public final TextView allPrice;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final ViewPager pager;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nowGetButton;
    // variables
    @Nullable
    private TeachDetailVModel item;
    // listeners
    private HotTeachingBinding.NowGetClickListener clickHandler;

    private long dirtyFlags = -1;
    public HotTeachingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares 2 observable slots: 0 for the item and 1 for the included title binding.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIds);
        this.allPrice = (TextView) bindings[6];
        this.baseTitle = (BaseTitleBinding) bindings[2];
        // Links the included binding so it is driven by this parent binding.
        setContainedBinding(this.baseTitle);
        this.bottomLayout = (LinearLayout) bindings[5];
        this.indicator = (MagicIndicator) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nowGetButton = (TextView) bindings[1];
        this.nowGetButton.setTag(null);
        this.pager = (ViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 is caught by the 0x5 mask in executeBindings.
                dirtyFlags = 0x4L;
        }
        // The included title binding is invalidated too, so it also fully rebinds.
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if either this binding or the included title binding has dirty
        // flags.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 is the id of the item variable; any other id returns false.
        if (17 == variableId) {
            setItem((TeachDetailVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable TeachDetailVModel Item) {
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return handleItemChange((TeachDetailVModel) object, fieldId);
            case 1 :
                // A title change sets only 0x2, which skips the 0x5 block, so only
                // executeBindingsOn refreshes the title.
                return handleBaseTitleChange((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean handleItemChange(TeachDetailVModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean handleBaseTitleChange(BaseTitleBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TeachDetailVModel item = this.item;
        HotTeachingBinding.NowGetClickListener ViewModelNowGetAndroidViewViewOnClickListener = null;

        // The listener and the title are rebuilt only when the item was replaced or everything was
        // invalidated.
        if ((dirtyFlags & 0x5L) != 0) {



            // For a non-null item, one NowGetClickListener is created lazily and then reused, with
            // withItem pointing it at the current item; for a null item the listener stays null,
            // which removes the button's click listener.
            if (item != null) {
                // read item::nowGet, reusing the cached listener
                ViewModelNowGetAndroidViewViewOnClickListener = (((HotTeachingBinding.NowGetClickListener) clickHandler == null) ? (clickHandler = new HotTeachingBinding.NowGetClickListener()) : (HotTeachingBinding.NowGetClickListener) clickHandler).withItem(item);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The title binding receives the item even when it is null.
            this.baseTitle.setViewModel(item);
            this.nowGetButton.setOnClickListener(ViewModelNowGetAndroidViewViewOnClickListener);
        }
        // Runs any pending bindings in the included title on every pass, whatever bits were set
        // here.
        executeBindingsOn(baseTitle);
    }
    @NonNull
    public static HotTeachingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag, otherwise the binding refuses the view.
        if (!"layout/activity_hot_teaching_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HotTeachingBinding(bindingComponent, view);
    }
    /**
     * Adapts a click into a call to the item's nowGet, keeping the most recent item given to
     * withItem.
     */
    public static class NowGetClickListener implements android.view.View.OnClickListener{
        private TeachDetailVModel item;
        public NowGetClickListener withItem(TeachDetailVModel item) {
            this.item = item;
            // Returning null for a null item lets the caller pass the result straight to
            // setOnClickListener and clear the listener.
            return (item == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The listener is only attached after withItem received a non-null item, and the
            // clicked view is passed on to the item.
            item.nowGet(arg0);
        }
    }
}
