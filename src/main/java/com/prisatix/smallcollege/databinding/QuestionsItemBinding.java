/*
 * Binds questions_item, a root LinearLayout with thirty id-mapped children, to typed fields: text
 * views, linear layouts, plain divider views, a ScrollView, an ImageView and an XLHRatingBar. The
 * constructor maps 31 slots from the tree, one for the root and thirty for the ids in
 * sViewsWithIds, casts each slot into its field and requests a first pass through invalidateAll. A
 * QuestionsYearVModel can be supplied through setVariable or setItem, and when it reports a
 * whole-object change, onChangeItem raises bit 0 of mDirtyFlags. executeBindings takes and clears
 * the mask under the same lock that invalidateAll, onChangeItem and hasPendingBindings use.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.viewmodel.QuestionsYearVModel;

import library.tools.ratingStar.XLHRatingBar;

public class QuestionsItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The thirty ids fill slots 1 to 30 in the order listed. Adding an id needs a new slot here, a
     * larger size in mapBindings and a field cast from that slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.problemTypt, 1);
        sViewsWithIds.put(R.id.problemNum, 2);
        sViewsWithIds.put(R.id.scrollLayout, 3);
        sViewsWithIds.put(R.id.problemContent, 4);
        sViewsWithIds.put(R.id.problemInfoLine, 5);
        sViewsWithIds.put(R.id.problemInfo, 6);
        sViewsWithIds.put(R.id.selectLayoutLine, 7);
        sViewsWithIds.put(R.id.selectLayout, 8);
        sViewsWithIds.put(R.id.answerLayout, 9);
        sViewsWithIds.put(R.id.problemAnswerStata, 10);
        sViewsWithIds.put(R.id.question, 11);
        sViewsWithIds.put(R.id.answerLl, 12);
        sViewsWithIds.put(R.id.rightAnswerTitle, 13);
        sViewsWithIds.put(R.id.rightAnswer, 14);
        sViewsWithIds.put(R.id.myAnswerTitle, 15);
        sViewsWithIds.put(R.id.myAnswer, 16);
        sViewsWithIds.put(R.id.problenHard, 17);
        sViewsWithIds.put(R.id.ratingBar, 18);
        sViewsWithIds.put(R.id.problenSjtj, 19);
        sViewsWithIds.put(R.id.problenSjtjValue, 20);
        sViewsWithIds.put(R.id.problenCkjx, 21);
        sViewsWithIds.put(R.id.testjx, 22);
        sViewsWithIds.put(R.id.vediojx, 23);
        sViewsWithIds.put(R.id.vedioImgJj, 24);
        sViewsWithIds.put(R.id.textJj, 25);
        sViewsWithIds.put(R.id.bg_submit, 26);
        sViewsWithIds.put(R.id.left, 27);
        sViewsWithIds.put(R.id.problemDtk, 28);
        sViewsWithIds.put(R.id.problemAnswer, 29);
        sViewsWithIds.put(R.id.right, 30);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout answerLayout;
    @NonNull
    public final android.widget.LinearLayout answerList;
    /**
     * Comes from slot 26, filled by R.id.bg_submit, because fields are matched by slot and not by
     * name.
     */
    @NonNull
    public final android.widget.TextView submitButton;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Comes from slot 27, filled by R.id.left, which sits next to problemDtk and problemAnswer in
     * slots 28 and 29.
     */
    @NonNull
    public final android.widget.TextView leftButton;
    @NonNull
    public final android.widget.TextView myAnswerText;
    @NonNull
    public final android.widget.TextView myAnswerTitleText;
    @NonNull
    public final android.widget.TextView problemAnswerText;
    /**
     * Comes from slot 10, filled by R.id.problemAnswerStata.
     */
    @NonNull
    public final android.widget.TextView problemAnswerStatus;
    @NonNull
    public final android.widget.TextView problemContentText;
    @NonNull
    public final android.widget.TextView problemDtkText;
    @NonNull
    public final android.widget.TextView problemInfoText;
    /**
     * This is typed as a plain View, so the view at R.id.problemInfoLine may be of any class
     * without failing the cast.
     */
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
    @NonNull
    public final android.widget.TextView problenSjtjValueText;
    @NonNull
    public final android.widget.TextView questionText;
    /**
     * Comes from slot 18, filled by R.id.ratingBar. That view must be an XLHRatingBar or the
     * constructor throws ClassCastException.
     */
    @NonNull
    public final XLHRatingBar ratingBarXlh;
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
     * Comes from slot 25, filled by R.id.textJj. testAnalysisText takes slot 22 from R.id.testjx
     * and videoAnalysisText takes slot 23 from R.id.vediojx.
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

    public QuestionsItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field is tracked, and it matches case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // The size of 31 covers slot 0 for the root plus slots 1 to 30. A smaller size would drop
        // the higher slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.answerLayout = (android.widget.LinearLayout) bindings[9];
        // answerList and answerLayout are separate slots, 12 and 9.
        this.answerList = (android.widget.LinearLayout) bindings[12];
        this.submitButton = (android.widget.TextView) bindings[26];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag ties the root to this binding.
        this.rootLayout.setTag(null);
        this.leftButton = (android.widget.TextView) bindings[27];
        this.myAnswerText = (android.widget.TextView) bindings[16];
        this.myAnswerTitleText = (android.widget.TextView) bindings[15];
        this.problemAnswerText = (android.widget.TextView) bindings[29];
        this.problemAnswerStatus = (android.widget.TextView) bindings[10];
        this.problemContentText = (android.widget.TextView) bindings[4];
        this.problemDtkText = (android.widget.TextView) bindings[28];
        this.problemInfoText = (android.widget.TextView) bindings[6];
        this.problemInfoLine = (android.view.View) bindings[5];
        this.problemNumText = (android.widget.TextView) bindings[2];
        this.problemTypeText = (android.widget.TextView) bindings[1];
        this.problemcCkjxText = (android.widget.TextView) bindings[21];
        this.problenHardText = (android.widget.TextView) bindings[17];
        this.problenSjtjText = (android.widget.TextView) bindings[19];
        this.problenSjtjValueText = (android.widget.TextView) bindings[20];
        this.questionText = (android.widget.TextView) bindings[11];
        this.ratingBarXlh = (XLHRatingBar) bindings[18];
        // rightButton at slot 30 and rightAnswerText at slot 14 come from different ids, right and
        // rightAnswer.
        this.rightButton = (android.widget.TextView) bindings[30];
        this.rightAnswerText = (android.widget.TextView) bindings[14];
        this.rightAnswerTitleText = (android.widget.TextView) bindings[13];
        this.scrollView = (android.widget.ScrollView) bindings[3];
        this.selectLayout = (android.widget.LinearLayout) bindings[8];
        this.selectLayoutLine = (android.view.View) bindings[7];
        this.testAnalysisText = (android.widget.TextView) bindings[22];
        this.analysisText = (android.widget.TextView) bindings[25];
        this.videoAnalysisImage = (android.widget.ImageView) bindings[24];
        this.videoAnalysisText = (android.widget.TextView) bindings[23];
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x2 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, so a pending bit 0 from onChangeItem is cleared and only bit 1
                // remains.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x1 from onChangeItem alone, counts as a pending binding.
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
                // A value that is not a QuestionsYearVModel throws ClassCastException at this
                // cast. Null is allowed and clears mItem.
                setItem((QuestionsYearVModel) variable);
            }
            else {
                // Ids other than 17 leave mItem untouched and report false, so the caller knows
                // the variable was not taken.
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
                // Local id 0 is the one observed field declared by the constructor, the item.
                return onChangeItem((QuestionsYearVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(QuestionsYearVModel Item, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Worked example: a change arriving while 0x2 is still pending gives 0x3, and
                    // one arriving after a pass gives 0x1.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to a specific field id are ignored and report false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is swapped out atomically with the lock, so a change flagged during the pass
        // waits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static QuestionsItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged exactly layout/questions_item_0 is accepted. Any other tag, including
        // null, throws RuntimeException.
        if (!"layout/questions_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionsItemBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
