/*
 * Gives typed access to the product detail tree and links two nested bindings to it: the header
 * (videoView) inside the content column and the empty overlay (emptyLayout) inside the frame. A
 * view model set through setViewModel or setVariable is stored and flagged in mDirtyFlags. On the
 * next executeBindings pass it is forwarded to emptyLayout only, because the header has no
 * variable to receive it. Every pass then runs both nested bindings, header first, and
 * invalidateAll and hasPendingBindings likewise cover all three bindings together.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for detail_layout: the product detail page: picture banner header, title, teacher, price and introduction texts, the coupon list, the description and content WebViews, and the empty overlay.
 */
public class DetailLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are fourteen slots. Views 0 to 2 are found by tag, slots 3 and 4 hold the included
        // bindings, and slots 5 to 13 are looked up by id. Each include entry names its parent
        // slot: slot 2 (content) hosts detail_header_layout into slot 3, and slot 1 (frame) hosts
        // empty_layout into slot 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2,
            new String[] {"detail_header_layout"},
            new int[] {3},
            new int[] {com.prisatix.smallcollege.R.layout.detail_header_layout});
        sIncludes.setIncludes(1,
            new String[] {"empty_layout"},
            new int[] {4},
            new int[] {com.prisatix.smallcollege.R.layout.empty_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids resolve to slots 5 to 13 in the same order as the casts in the constructor, so
        // adding or moving a view means keeping both sides in step.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.scrollView, 5);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.titleText, 6);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.teacherText, 7);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.priceText, 8);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.introduceText, 9);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.listView, 10);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.placeholderView, 11);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.descWebView, 12);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.contentWebView, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final android.widget.LinearLayout content;
    @NonNull
    public final com.prisatix.smallcollege.databinding.DetailHeaderLayoutBinding videoView;
    @NonNull
    public final com.prisatix.smallcollege.databinding.EmptyLayoutBinding emptyLayout;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView teacherText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView introduceText;
    @NonNull
    public final com.prisatix.smallcollege.tools.widget.MyListView listView;
    @NonNull
    public final android.view.View placeholderView;
    @NonNull
    public final android.webkit.WebView descWebView;
    @NonNull
    public final android.webkit.WebView contentWebView;
    // variables
    @Nullable
    private library.viewModel.BaseVModel mViewModel;

    public DetailLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.frame = (android.widget.FrameLayout) bindings[1];
        // Like the root, frame and content are found by tag, not by id, so their tags are reset
        // once mapping is done.
        this.frame.setTag(null);
        this.content = (android.widget.LinearLayout) bindings[2];
        this.content.setTag(null);
        this.videoView = (com.prisatix.smallcollege.databinding.DetailHeaderLayoutBinding) bindings[3];
        // Both includes are registered as contained bindings, which makes this binding the owner
        // of their rebinding.
        setContainedBinding(this.videoView);
        this.emptyLayout = (com.prisatix.smallcollege.databinding.EmptyLayoutBinding) bindings[4];
        setContainedBinding(this.emptyLayout);
        this.scrollView = (android.widget.ScrollView) bindings[5];
        this.titleText = (android.widget.TextView) bindings[6];
        this.teacherText = (android.widget.TextView) bindings[7];
        this.priceText = (android.widget.TextView) bindings[8];
        this.introduceText = (android.widget.TextView) bindings[9];
        // listView must be a MyListView in the layout; any other list type fails this cast.
        this.listView = (com.prisatix.smallcollege.tools.widget.MyListView) bindings[10];
        this.placeholderView = (android.view.View) bindings[11];
        this.descWebView = (android.webkit.WebView) bindings[12];
        this.contentWebView = (android.webkit.WebView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x2 and invalidating both includes makes the next pass refresh the
                // whole page, header and overlay included.
                mDirtyFlags = 0x2L;
        }
        videoView.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in this binding or in either include counts. The header is checked before
        // the overlay, and the first true answer ends the check.
        if (videoView.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17 is accepted, and it stores the view model. Other ids return false, and a
        // value that is not a BaseVModel throws ClassCastException.
        if (17 == variableId) {
            setViewModel((library.viewModel.BaseVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable library.viewModel.BaseVModel ViewModel) {
        // The model is written before the flag is set, so the pass that consumes bit 0x1 reads the
        // new model. Passing null hands null to the overlay.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public library.viewModel.BaseVModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        library.viewModel.BaseVModel viewModel = mViewModel;

        // Mask 0x3 fires on a new model (0x1) or a full invalidate (0x2). After construction the
        // flags are 0x2, so the overlay gets the current model, which is null until one is set.
        if ((dirtyFlags & 0x3L) != 0) {
            emptyLayout.setViewModel(viewModel);
        }
        // The header's bindings run before the overlay's. Since the header takes no model, only
        // emptyLayout depends on the value pushed above.
        executeBindingsOn(videoView);
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static DetailLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DetailLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DetailLayoutBinding>inflate(inflater, com.prisatix.smallcollege.R.layout.detail_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DetailLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DetailLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this string is bound; any other tag, null included,
        // throws.
        if (!"layout/detail_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailLayoutBinding(bindingComponent, view);
    }
}
