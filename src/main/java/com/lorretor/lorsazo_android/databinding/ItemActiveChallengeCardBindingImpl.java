/*
 * Binds one active-challenge card to an ActiveChallengesItemRow.ActiveChallenge. setItem stores
 * the item and marks it dirty, requestRebind schedules a pass, and executeBindings copies progress
 * counts, texts and completion visibility into the views held by the base class. A long bit mask,
 * mDirtyFlags, is shared by these methods and guarded by synchronizing on the binding, and any set
 * bit means a pass is pending. The constructor must run mapBindings first, because the views it
 * hands to the superclass come from the resulting array.
 */
package com.lorretor.lorsazo_android.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.features.challenges.ui.adapters.ActiveChallengesItemRow;

import com.lorretor.lorsazo_android.R;

public class ItemActiveChallengeCardBindingImpl extends ItemActiveChallengeCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views listed here are found by id and placed at indices 7 to 13 of the bindings array;
        // indices 0 to 6, which have no entry here, hold the seven views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.separator, 7);
        sViewsWithIds.put(R.id.challenge_icon, 8);
        sViewsWithIds.put(R.id.roundedimage, 9);
        sViewsWithIds.put(R.id.horizontal_guideline, 10);
        sViewsWithIds.put(R.id.vertical_start_guideline, 11);
        sViewsWithIds.put(R.id.progress_horizontal_guideline, 12);
        sViewsWithIds.put(R.id.vertical_end_guideline, 13);
    }

    public ItemActiveChallengeCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the seven views mapped by id here plus the seven without an id
        // entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemActiveChallengeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            );
        // executeBindings calls getTextViewBindingAdapter() on mBindingComponent, so construction
        // fails here when no component is supplied, rather than later during a bind pass.
        ensureBindingComponentIsNotNull(ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter.class);
        // Sets the seven bound views' tags back to null, while the root instead receives this
        // binding through setRootTag.
        this.activeChallengeCard.setTag(null);
        this.checkCardView.setTag(null);
        this.completeStatus.setTag(null);
        this.completedChallenges.setTag(null);
        this.orderCircle.setTag(null);
        this.pendingStatus.setTag(null);
        this.totalPoints.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass, so the views show default values even before setItem is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, so a pending item bit is dropped, but executeBindings tests
        // mask 0x3, which covers both bits: after setItem the flags are 0x1 and after this call
        // 0x2, and either way the masked value is non-zero and every view is rebound.
        synchronized(this) {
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
            // Only variable id 21 is handled, the same id passed to notifyPropertyChanged in
            // setItem; any other id returns false and leaves the binding unchanged.
            if (21 == variableId) {
                setItem((ActiveChallengesItemRow.ActiveChallenge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ActiveChallengesItemRow.ActiveChallenge Item) {
        // The field is written before the dirty bit is set under the lock, so a pass that sees bit
        // 0x1 also reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the superclass, so nothing is observed here and every
        // call reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setItem arriving during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActiveChallengesItemRow.ActiveChallenge item = mItem;
        java.util.List<ca.lorsazo.customer.core_android.extras.TextPart> itemGetPointsText = null;
        int itemGetTotalOrders = 0;
        java.lang.String itemGetCompletedOrdersText = null;
        int itemGetCompletedOrders = 0;
        boolean itemIsChallengeComplete = false;
        boolean itemIsChallengeCompleteNot = false;
        java.lang.String itemGetChallengeStatusText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value keeps its default: texts null, max and progress 0,
                // and isChallengeComplete false, so the negated flag becomes true and
                // pendingStatus is the view given true.
                if (item != null) {
                    // read item.getChallengeStatusText()
                    itemGetChallengeStatusText = item.getChallengeStatusText();
                    // read item.getPointsText()
                    itemGetPointsText = item.getPointsText();
                    // read item.getTotalOrders()
                    itemGetTotalOrders = item.getTotalOrders();
                    // read item.getCompletedOrdersText()
                    itemGetCompletedOrdersText = item.getCompletedOrdersText();
                    // read item.isChallengeComplete()
                    itemIsChallengeComplete = item.isChallengeComplete();
                    // read item.getCompletedOrders()
                    itemGetCompletedOrders = item.getCompletedOrders();
                }


                // read !item.isChallengeComplete()
                itemIsChallengeCompleteNot = !itemIsChallengeComplete;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // checkCardView and completeStatus take isChallengeComplete while pendingStatus gets
            // its negation, so the status views always receive opposite booleans.
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setVisibility(this.checkCardView, itemIsChallengeComplete, false);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setVisibility(this.completeStatus, itemIsChallengeComplete, false);
            TextViewBindingAdapter.setText(this.completedChallenges, itemGetCompletedOrdersText);
            // Max is set before progress because ProgressBar clamps progress to the current max:
            // with an old max of 3, a new max of 5 and 4 completed orders, setting progress first
            // would store 3.
            this.orderCircle.setMax(itemGetTotalOrders);
            this.orderCircle.setProgress(itemGetCompletedOrders);
            TextViewBindingAdapter.setText(this.pendingStatus, itemGetChallengeStatusText);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setVisibility(this.pendingStatus, itemIsChallengeCompleteNot, false);
            // Points text goes through the instance adapter on the binding component, which is why
            // the constructor checks for that component.
            this.mBindingComponent.getTextViewBindingAdapter().setTextPart(this.totalPoints, itemGetPointsText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
