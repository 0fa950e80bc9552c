/*
 * Locates the 31 id views of the problem item layout, plus its root LinearLayout, and exposes each
 * as a typed field. mapBindings fills a 32-slot array using the id table, and the constructor
 * casts each slot to its field type. A ProblemListVModel can be set as the handler, but
 * executeBindings only clears dirty flags. The class binds no data or listeners, and its fields
 * only give typed access to the views.
 */
package com.prisatix.smallcollege.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ProblemItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every index here must match the slot the constructor casts from, for example difficultyBar
        // in slot 19 as XLHRatingBar. A mismatch fails the cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.problemTypt, 1);
        // Field names differ from the ids, so match them by slot: questionTypeText is slot 1
        // (problemTypt), questionIndexText slot 2 (problemNum), scrollContainer slot 3 and
        // bigTitleText slot 4 (problemContent).
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.problemNum, 2);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.scrollLayout, 3);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.problemContent, 4);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.infoLine, 5);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.problemInfo, 6);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.selectLine, 7);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.selectLayout, 8);
        // Slots 9 to 17 hold the answer area: analysisLayout 9, resultLabel 10, shortAnswerText
        // 11, shortAnswerLayout 12 (a TextView), choiceLayout 13, and the answer texts 14 to 17.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.answerLayout, 9);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.problemAnswerStata, 10);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.problemAnswerInfo, 11);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.rightAnswerSQA, 12);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.layoutAnswer, 13);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.rightAnswerTitle, 14);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.rightAnswer, 15);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.myAnswerTitle, 16);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.myAnswer, 17);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.problenHard, 18);
        // ratingBar in slot 19 becomes difficultyBar; statisticsText is slot 21
        // (problenSjtjValue).
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.ratingBar, 19);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.problenSjtj, 20);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.problenSjtjValue, 21);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.problenCkjx, 22);
        // Slots 23 to 26 are firstTab, secondTab, secondTabContent (an ImageView) and
        // analysisText. Slots 27 to 31 are confirmButton, previousButton, showAnswerButton,
        // collectButton and nextButton.
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.testjx, 23);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.vediojx, 24);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.vedioImgJj, 25);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.textJj, 26);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.bg_submit, 27);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.left, 28);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.problemAnswer, 29);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.problemCollection, 30);
        sViewsWithIds.put(com.prisatix.smallcollege.R.id.right, 31);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout analysisLayout;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.widget.LinearLayout contentRoot;
    /**
     * infoLine and selectLine are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final android.view.View infoLine;
    @NonNull
    public final android.widget.LinearLayout choiceLayout;
    @NonNull
    public final android.widget.TextView previousButton;
    @NonNull
    public final android.widget.TextView userAnswerText;
    @NonNull
    public final android.widget.TextView myAnswerTitle;
    @NonNull
    public final android.widget.TextView showAnswerButton;
    @NonNull
    public final android.widget.TextView shortAnswerText;
    @NonNull
    public final android.widget.TextView resultLabel;
    @NonNull
    public final android.widget.TextView collectButton;
    @NonNull
    public final android.widget.TextView bigTitleText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView questionIndexText;
    @NonNull
    public final android.widget.TextView questionTypeText;
    @NonNull
    public final android.widget.TextView problenCkjx;
    @NonNull
    public final android.widget.TextView problenHard;
    @NonNull
    public final android.widget.TextView problenSjtj;
    @NonNull
    public final android.widget.TextView statisticsText;
    /**
     * Typed as XLHRatingBar, so the view with id ratingBar must be that class or a subclass, or
     * the constructor throws ClassCastException.
     */
    @NonNull
    public final library.tools.ratingStar.XLHRatingBar difficultyBar;
    @NonNull
    public final android.widget.TextView nextButton;
    @NonNull
    public final android.widget.TextView correctAnswerText;
    @NonNull
    public final android.widget.TextView shortAnswerLayout;
    @NonNull
    public final android.widget.TextView rightAnswerTitle;
    @NonNull
    public final android.widget.ScrollView scrollContainer;
    @NonNull
    public final android.widget.LinearLayout optionsContainer;
    @NonNull
    public final android.view.View selectLine;
    @NonNull
    public final android.widget.TextView firstTab;
    @NonNull
    public final android.widget.TextView analysisText;
    @NonNull
    public final android.widget.ImageView secondTabContent;
    @NonNull
    public final android.widget.TextView secondTab;
    // variables
    @Nullable
    private com.prisatix.smallcollege.home.viewmodel.ProblemListVModel mHandler;

    public ProblemItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable slot, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // 32 is slot 0 for the root plus the 31 id slots in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.analysisLayout = (android.widget.LinearLayout) bindings[9];
        this.confirmButton = (android.widget.TextView) bindings[27];
        this.contentRoot = (android.widget.LinearLayout) bindings[0];
        // The root is the only view located without an id, so only its tag is reset. Unlike the
        // other bindings shown, this one exposes contentRoot publicly.
        this.contentRoot.setTag(null);
        this.infoLine = (android.view.View) bindings[5];
        this.choiceLayout = (android.widget.LinearLayout) bindings[13];
        this.previousButton = (android.widget.TextView) bindings[28];
        this.userAnswerText = (android.widget.TextView) bindings[17];
        this.myAnswerTitle = (android.widget.TextView) bindings[16];
        this.showAnswerButton = (android.widget.TextView) bindings[29];
        this.shortAnswerText = (android.widget.TextView) bindings[11];
        this.resultLabel = (android.widget.TextView) bindings[10];
        this.collectButton = (android.widget.TextView) bindings[30];
        this.bigTitleText = (android.widget.TextView) bindings[4];
        this.titleText = (android.widget.TextView) bindings[6];
        this.questionIndexText = (android.widget.TextView) bindings[2];
        this.questionTypeText = (android.widget.TextView) bindings[1];
        this.problenCkjx = (android.widget.TextView) bindings[22];
        this.problenHard = (android.widget.TextView) bindings[18];
        this.problenSjtj = (android.widget.TextView) bindings[20];
        this.statisticsText = (android.widget.TextView) bindings[21];
        this.difficultyBar = (library.tools.ratingStar.XLHRatingBar) bindings[19];
        this.nextButton = (android.widget.TextView) bindings[31];
        this.correctAnswerText = (android.widget.TextView) bindings[15];
        // shortAnswerLayout is slot 12, the view with id rightAnswerSQA.
        this.shortAnswerLayout = (android.widget.TextView) bindings[12];
        this.rightAnswerTitle = (android.widget.TextView) bindings[14];
        this.scrollContainer = (android.widget.ScrollView) bindings[3];
        this.optionsContainer = (android.widget.LinearLayout) bindings[8];
        this.selectLine = (android.view.View) bindings[7];
        this.firstTab = (android.widget.TextView) bindings[23];
        this.analysisText = (android.widget.TextView) bindings[26];
        this.secondTabContent = (android.widget.ImageView) bindings[25];
        this.secondTab = (android.widget.TextView) bindings[24];
        // Ties this binding to the root, then invalidateAll swaps the all-ones start value for
        // 0x2.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 keeps hasPendingBindings true until the next executeBindings zeroes it; no
                // view depends on it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 is the handler; any other id returns false, and a value that is not a
        // ProblemListVModel fails the cast.
        if (17 == variableId) {
            setHandler((com.prisatix.smallcollege.home.viewmodel.ProblemListVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.prisatix.smallcollege.home.viewmodel.ProblemListVModel Handler) {
        // Stores the reference only: no observation, dirty bit or rebind. No binding reads
        // mHandler.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((com.prisatix.smallcollege.home.viewmodel.ProblemListVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandler(com.prisatix.smallcollege.home.viewmodel.ProblemListVModel Handler, int fieldId) {
        // fieldId 0, a change of the whole object, sets bit 0x1; other fields return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pass reads and zeroes the flags under the lock and touches no view, so its only
            // effect is to end the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
    @NonNull
    public static ProblemItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Fails early, with the found tag in the message, when the root was not inflated from
        // problem_item.
        if (!"layout/problem_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProblemItemBinding(bindingComponent, view);
    }
}
