/*
 * Binds questionslook_item, a root LinearLayout with twenty-four id-mapped children, to typed
 * fields: text views, layouts, divider views, a ScrollView, an ImageView and an XLHRatingBar. It
 * has no slots for R.id.question, R.id.answerLl, the my-answer views, R.id.problemDtk or
 * R.id.problemAnswer, and it adds R.id.problemContentLine. The constructor fills 25 slots through
 * mapBindings and then invalidates everything. A QuestionsYearVModel is stored by setItem or
 * setVariable, and whole-object change notices on it set bit 0 of mDirtyFlags through
 * onChangeItem. executeBindings takes and clears that shared mask under the object's lock.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.viewmodel.QuestionsYearVModel;

import library.tools.ratingStar.XLHRatingBar;

public class QuestionslookItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The 24 ids fill slots 1 to 24, and the root takes slot 0. This numbering differs from
     * questions_item, so the slots cannot be copied across.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.problemTypt, 1);
        sViewsWithIds.put(R.id.problemNum, 2);
        sViewsWithIds.put(R.id.scrollLayout, 3);
        sViewsWithIds.put(R.id.problemContentLine, 4);
        sViewsWithIds.put(R.id.problemContent, 5);
        sViewsWithIds.put(R.id.problemInfoLine, 6);
        sViewsWithIds.put(R.id.problemInfo, 7);
        sViewsWithIds.put(R.id.selectLayoutLine, 8);
        sViewsWithIds.put(R.id.selectLayout, 9);
        sViewsWithIds.put(R.id.answerLayout, 10);
        sViewsWithIds.put(R.id.problenHard, 11);
        sViewsWithIds.put(R.id.ratingBar, 12);
        sViewsWithIds.put(R.id.rightAnswerTitle, 13);
        sViewsWithIds.put(R.id.rightAnswer, 14);
        sViewsWithIds.put(R.id.problenSjtj, 15);
        sViewsWithIds.put(R.id.problenSjtjValue, 16);
        sViewsWithIds.put(R.id.problenCkjx, 17);
        sViewsWithIds.put(R.id.testjx, 18);
        sViewsWithIds.put(R.id.vediojx, 19);
        sViewsWithIds.put(R.id.vedioImgJj, 20);
        sViewsWithIds.put(R.id.textJj, 21);
        sViewsWithIds.put(R.id.bg_submit, 22);
        sViewsWithIds.put(R.id.left, 23);
        sViewsWithIds.put(R.id.right, 24);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout answerLayout;
    @NonNull
    public final android.widget.TextView submitButton;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView leftButton;
    @NonNull
    public final android.widget.TextView problemContentText;
    /**
     * Comes from slot 4, filled by R.id.problemContentLine. As a plain View it accepts any view
     * class.
     */
    @NonNull
    public final android.view.View problemContentLine;
    @NonNull
    public final android.widget.TextView problemInfoText;
    @NonNull
    public final android.view.View problemInfoLine;
    @NonNull
    public final android.widget.TextView problemNumText;
    @NonNull
    public final android.widget.TextView problemTypeText;
    @NonNull
    public final android.widget.TextView problemcCkjxText;
    @NonNull
    public final android.widget.TextView problenHardText;
    @NonNull
    public final android.widget.TextView problenSjtjText;
    /**
     * Comes from slot 16, filled by R.id.problenSjtjValue. The field name and the id differ.
     */
    @NonNull
    public final android.widget.TextView problemTimeValueText;
    /**
     * Comes from slot 12, filled by R.id.ratingBar, and must be an XLHRatingBar or construction
     * throws.
     */
    @NonNull
    public final XLHRatingBar ratingBar;
    @NonNull
    public final android.widget.TextView rightButton;
    @NonNull
    public final android.widget.TextView rightAnswerText;
    @NonNull
    public final android.widget.TextView rightAnswerTitleText;
    /**
     * Comes from slot 3, filled by R.id.scrollLayout.
     */
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout selectLayout;
    @NonNull
    public final android.view.View selectLayoutLine;
    @NonNull
    public final android.widget.TextView testAnalysisText;
    /**
     * Comes from slot 21, filled by R.id.textJj. videoAnalysisImage takes slot 20 from
     * R.id.vedioImgJj.
     */
    @NonNull
    public final android.widget.TextView analysisText;
    @NonNull
    public final android.widget.ImageView videoAnalysisImage;
    @NonNull
    public final android.widget.TextView videoAnalysisText;
    // variables
    @Nullable
    private QuestionsYearVModel mItem;

    public QuestionslookItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field, the item, tracked as local id 0.
        super(bindingComponent, root, 1);
        // The size of 25 is the root plus the 24 ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.answerLayout = (android.widget.LinearLayout) bindings[10];
        this.submitButton = (android.widget.TextView) bindings[22];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can link the root to this binding.
        this.rootLayout.setTag(null);
        this.leftButton = (android.widget.TextView) bindings[23];
        this.problemContentText = (android.widget.TextView) bindings[5];
        this.problemContentLine = (android.view.View) bindings[4];
        this.problemInfoText = (android.widget.TextView) bindings[7];
        this.problemInfoLine = (android.view.View) bindings[6];
        this.problemNumText = (android.widget.TextView) bindings[2];
        this.problemTypeText = (android.widget.TextView) bindings[1];
        this.problemcCkjxText = (android.widget.TextView) bindings[17];
        this.problenHardText = (android.widget.TextView) bindings[11];
        this.problenSjtjText = (android.widget.TextView) bindings[15];
        this.problemTimeValueText = (android.widget.TextView) bindings[16];
        this.ratingBar = (XLHRatingBar) bindings[12];
        this.rightButton = (android.widget.TextView) bindings[24];
        this.rightAnswerText = (android.widget.TextView) bindings[14];
        this.rightAnswerTitleText = (android.widget.TextView) bindings[13];
        this.scrollView = (android.widget.ScrollView) bindings[3];
        this.selectLayout = (android.widget.LinearLayout) bindings[9];
        this.selectLayoutLine = (android.view.View) bindings[8];
        this.testAnalysisText = (android.widget.TextView) bindings[18];
        this.analysisText = (android.widget.TextView) bindings[21];
        this.videoAnalysisImage = (android.widget.ImageView) bindings[20];
        this.videoAnalysisText = (android.widget.TextView) bindings[19];
        setRootTag(root);
        // Narrows the all-ones starting mask to 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so a pending item bit is discarded here.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any nonzero mask until executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 17 is the id of the bound item variable
            if (17 == variableId) {
                // A non-QuestionsYearVModel value throws ClassCastException, while null is
                // accepted.
                setItem((QuestionsYearVModel) variable);
            }
            else {
                // Ids other than 17 are refused with false, and mItem keeps its value.
                variableSet = false;
            }
            return variableSet;
    }

    public void setItem(@Nullable QuestionsYearVModel Item) {
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 is the single observed field reserved in the constructor.
                return onChangeItem((QuestionsYearVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(QuestionsYearVModel Item, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Worked example: 0x2 pending gives 0x3, and an empty mask gives 0x1.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to a specific field id are ignored and reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask in one locked step, so bits set by other threads afterwards
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static QuestionslookItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal layout/questionslook_item_0. A null or different tag throws
        // RuntimeException with that tag in the message.
        if (!"layout/questionslook_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionslookItemBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
