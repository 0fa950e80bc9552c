/*
 * Binds the order detail layout to an OrderDetailVModel. The root LinearLayout includes
 * base_title, and sixteen views are found by id: text fields for name, address, order number,
 * count, time, pay status, title, introduction, price, pay type and paid amount, plus an image, a
 * divider, a scroll view, an extra-charge row and a switch. executeBindings only passes the model
 * to the included title and flushes it. Every other view is exposed as a field with nothing bound
 * to it here, so other code must fill them in after binding.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.viewmodel.OrderDetailVModel;
import com.prisatix.smallcollege.tools.switchbutton.UISwitchButton;

public class OrderDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eighteen slots: the root at 0, the included title at 1, and the sixteen views found by
        // id at 2 to 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0,
                new String[] {"base_title"},
                new int[] {1},
                new int[] {R.layout.base_title});
        // Slot numbers must match the casts in the constructor; for example, switchButton is put
        // at 15 and read as a UISwitchButton from bindings[15], so a mismatch there fails the cast
        // at construction time.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.scrollview, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.address, 5);
        sViewsWithIds.put(R.id.orderNo, 6);
        sViewsWithIds.put(R.id.count, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.payStatus, 9);
        sViewsWithIds.put(R.id.img, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.introduce, 12);
        sViewsWithIds.put(R.id.price, 13);
        sViewsWithIds.put(R.id.incidental, 14);
        sViewsWithIds.put(R.id.switchButton, 15);
        sViewsWithIds.put(R.id.payType, 16);
        sViewsWithIds.put(R.id.realMoney, 17);
    }
    // views
    @NonNull
    public final TextView address;
    @Nullable
    public final BaseTitleBinding baseTitle;
    @NonNull
    public final TextView count;
    @NonNull
    public final ImageView img;
    @NonNull
    public final LinearLayout incidental;
    @NonNull
    public final TextView introduce;
    @NonNull
    public final View line;
    /**
     * The root is kept private and only used here to clear its tag; callers reach it through the
     * binding's root view.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView orderNo;
    @NonNull
    public final TextView payStatus;
    @NonNull
    public final TextView payType;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView realMoney;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final UISwitchButton switchButton;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private OrderDetailVModel viewModel;
    /**
     * The 0x1, 0x2 and 0x4 bits have the same meaning as in the other screen bindings; the
     * starting -1 is replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public OrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 counts observed slots: slot 0 for the view model and slot 1 for the title binding.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[5];
        this.baseTitle = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.baseTitle);
        this.count = (TextView) bindings[7];
        this.img = (ImageView) bindings[10];
        this.incidental = (LinearLayout) bindings[14];
        this.introduce = (TextView) bindings[12];
        this.line = (View) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[4];
        this.orderNo = (TextView) bindings[6];
        this.payStatus = (TextView) bindings[9];
        this.payType = (TextView) bindings[16];
        this.price = (TextView) bindings[13];
        this.realMoney = (TextView) bindings[17];
        this.scrollView = (ScrollView) bindings[3];
        this.switchButton = (UISwitchButton) bindings[15];
        this.time = (TextView) bindings[8];
        this.title = (TextView) bindings[11];
        setRootTag(root);
        // Marks the whole screen dirty and requests the first pass, so a fresh binding has the
        // model sent to its title once executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x4 replaces any earlier bits instead of adding to them.
                mDirtyFlags = 0x4L;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the title binding as well, because its own flags are kept apart from this
        // binding's mDirtyFlags.
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((OrderDetailVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrderDetailVModel viewModel) {
        // Rebinds slot 0 to the new model before storing it; a null model leaves nothing observed
        // in that slot.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 17 changed, then asks the superclass to
        // schedule a pass.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OrderDetailVModel) object, fieldId);
            case 1 :
                return onChangeBaseTitle((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OrderDetailVModel viewModel, int fieldId) {
        // Field id 0 is the only one that sets a bit here; other ids return false so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseTitle(BaseTitleBinding baseTitle, int fieldId) {
        // A change reported by the title binding sets only 0x2, which executeBindings does not
        // test, so it leads to a title flush but not to a new setViewModel call.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied out and reset inside one lock, so a setter running at the same
            // moment is either seen in this pass or left for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailVModel viewModel = this.viewModel;


        // For example, flags of 0x1 or 0x4 both pass the 0x5 mask and push the current model,
        // which may be null, into the title.
        if ((dirtyFlags & 0x5L) != 0) {

                baseTitle.setViewModel(viewModel);
        }
        executeBindingsOn(baseTitle);
    }
    @NonNull
    public static OrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is the activity_order_detail marker is accepted; any other view,
        // including one with no tag, throws with its tag in the message.
        if ("layout/activity_order_detail_0".equals(view.getTag())) {
            return new OrderDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
