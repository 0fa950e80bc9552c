/*
 * Fills one question-result row from a PaperResult.QuestionResult. setStatistics, or setVariable
 * with id 7, stores the object, sets dirty bit 0x1, announces the property change and schedules a
 * rebind. executeBindings then reads the question name, correct count, error count and percent. It
 * adds the 道 suffix to both counts and % to the percent, and writes the four texts into TextViews
 * that are found by binding index rather than by ID. invalidateAll sets bit 0x2, so either bit
 * causes the texts to be rewritten.
 */
package com.prisatix.smallcollege.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisatix.smallcollege.home.model.PaperResult;

public class ItemQuestionTwoEndBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the root and the four text views are all found by binding index 0 to 4, not by
     * view ID.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private PaperResult.QuestionResult statistics;
    private long dirtyFlags = -1;
    @NonNull
    public final TextView correctNum;
    @NonNull
    public final TextView errorNum;
    @NonNull
    public final TextView percent;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView questionName;

    public ItemQuestionTwoEndBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0, then question name, correct count, error count and percent at
        // 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.correctNum = (TextView) bindings[2];
        // Each mapped view's tag is cleared once the view has been found.
        this.correctNum.setTag(null);
        this.errorNum = (TextView) bindings[3];
        this.errorNum.setTag(null);
        this.percent = (TextView) bindings[4];
        this.percent.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.questionName = (TextView) bindings[1];
        this.questionName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything and bit 0x1 is set by setStatistics; executeBindings
            // tests both with mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false and changes nothing.
        if (7 == variableId) {
            setStatistics((PaperResult.QuestionResult) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStatistics(@Nullable PaperResult.QuestionResult statistics) {
        // The field is assigned before the dirty bit is set, so the pass that the rebind request
        // triggers reads the new object.
        this.statistics = statistics;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 7 changed; requestRebind then schedules
        // executeBindings instead of running it right away.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the field once into a local, so every text in this pass comes from the same object
        // even if setStatistics runs in the meantime.
        PaperResult.QuestionResult statistics = this.statistics;
        java.lang.String statisticsCorrectNum = null;
        java.lang.String statisticsErrorNum = null;
        java.lang.String statisticsCorrectNumJavaLangString = null;
        java.lang.String statisticsPercentJavaLangString = null;
        java.lang.String statisticsPercentJavaLangStringStatisticsPercentPercent = null;
        java.lang.String statisticsQuestionName = null;
        java.lang.String statisticsErrorNumJavaLangString = null;

        // Either bit, 0x1 from setStatistics or 0x2 from invalidateAll, is enough to recompute;
        // with no bits set, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {

                // With statistics null, the four locals stay null: string concatenation below
                // turns them into "null道" and "null%", and the question name is set to null.
                if (statistics != null) {
                    // read statistics.correctNum
                    statisticsCorrectNum = statistics.getCorrectNum();
                    // read statistics.errorNum
                    statisticsErrorNum = statistics.getErrorNum();
                    // read statistics.percent
                    statisticsPercentJavaLangString = statistics.getPercent();
                    // read statistics.questionName
                    statisticsQuestionName = statistics.getQuestionName();
                }

                // read statistics.correctNum + 道
                statisticsCorrectNumJavaLangString = statisticsCorrectNum + "道";

                // read statistics.percent + %
                statisticsPercentJavaLangStringStatisticsPercentPercent = statisticsPercentJavaLangString + "%";

            // For a result with correct count "8", error count "2" and percent "80", the texts
            // become "8道", "2道" and "80%".
            statisticsErrorNumJavaLangString = statisticsErrorNum + "道";
        }
        // Same mask as above, so the views are written exactly when the texts were recomputed;
        // TextViewBindingAdapter.setText leaves a view alone when its text already matches.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.correctNum, statisticsCorrectNumJavaLangString);
            TextViewBindingAdapter.setText(this.errorNum, statisticsErrorNumJavaLangString);
            TextViewBindingAdapter.setText(this.percent, statisticsPercentJavaLangStringStatisticsPercentPercent);
            TextViewBindingAdapter.setText(this.questionName, statisticsQuestionName);
        }
    }
    @NonNull
    public static ItemQuestionTwoEndBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException names the tag it
        // found.
        if (!"layout/item_question_two_end_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQuestionTwoEndBinding(bindingComponent, view);
    }
}
