/*
 * Binds an ItemModel to one list row, made of a LinearLayout container and a TextView, and
 * restyles the row when the item's select property changes. A dirty-bit mask records what needs
 * redrawing: 0x1 for a new or wholly changed item, 0x2 for a select change, and 0x4 for a full
 * invalidation. Setters and change callbacks from the observed item only set bits and request a
 * rebind. executeBindings later takes and clears the mask, then refreshes colors for any of 0x7
 * and the name text only for 0x1 or 0x4.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.model.ItemModel;

public class GuideVerListItemBinding extends ViewDataBinding {
    /**
     * There are no included layouts and no views mapped by id, so both views are found through
     * their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView nameText;
    // variables
    @Nullable
    private ItemModel item;

    /**
     * Starts with every bit set so bindings count as pending until the constructor's invalidateAll
     * narrows the mask to 0x4.
     */
    private long dirtyFlags = -1;

    public GuideVerListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Collects 2 tagged views: index 0 is the root container and index 1 is the name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIds);
        this.container = (LinearLayout) bindings[0];
        // Clears the binding tag once the view is captured.
        this.container.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 falls inside both the 0x7 and 0x5 masks, so the next pass refreshes
                // the colors and the text.
                dirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 7 is the id of the item variable; any other id is rejected by returning false.
        if (7 == variableId) {
            setItem((ItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ItemModel Item) {
        // Registers the item in observable slot 0, so its property changes reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return handleItemChange((ItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base binding the change matters; field id 0 marks the whole item
     * dirty and 13 marks only the select state dirty.
     */
    private boolean handleItemChange(ItemModel object, int fieldId) {
        // 0: whole object changed, 13: select changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemSelect = false;
        ItemModel item = this.item;
        int colorIntItemSelectNoneF0f0f0Fi = 0;
        int colorIntSelectElseNoneC000000Fi = 0;
        java.lang.String stringItemName = null;

        // Any of the item, select or full bits means the select-dependent colors must be
        // recomputed.
        if ((dirtyFlags & 0x7L) != 0) {


                // read item.select
                itemSelect = false;
                // read item != null ? item.select : false
                if (item != null) {
                    // read item.select
                    itemSelect = item.isSelect();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(itemSelect) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // read item.select ? @color/f0f0f0 : @color/ffffff
                colorIntItemSelectNoneF0f0f0Fi = itemSelect ? getColorFromResource(container, R.color.f0f0f0) : getColorFromResource(container, R.color.ffffff);
                // read item.select ? @color/header_top_bg : @color/c000000
                colorIntSelectElseNoneC000000Fi = itemSelect ? getColorFromResource(nameText, R.color.header_top_bg) : getColorFromResource(nameText, R.color.c000000);
            // read item.name
            if ((dirtyFlags & 0x5L) != 0) {
                // The name is read only for 0x1 or 0x4, so a select-only change (0x2) leaves the
                // text as it is; a null item leaves the name null.
                if (item != null) {
                    // read item.name
                    stringItemName = item.getName();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The color is wrapped in a drawable because setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(colorIntItemSelectNoneF0f0f0Fi));
            this.nameText.setTextColor(colorIntSelectElseNoneC000000Fi);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Only runs when the item was replaced or everything was invalidated.
            TextViewBindingAdapter.setText(this.nameText, stringItemName);
        }
    }
    @NonNull
    public static GuideVerListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag, otherwise the binding refuses the view.
        if (!"layout/activity_guide_ver_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuideVerListItemBinding(bindingComponent, view);
    }
}
