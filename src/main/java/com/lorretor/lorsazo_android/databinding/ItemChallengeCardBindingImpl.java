/*
 * Writes a NewChallengesItemRow.NewChallenge into a challenge card: the item's alpha, notification
 * dot, progress value and background, description, time and multi-part title are pushed to the
 * views when executeBindings runs. setItem and invalidateAll share mDirtyFlags under the binding's
 * lock, each setting a bit and calling requestRebind. executeBindings then takes and clears the
 * bits and rebinds every view when either of the two is set. The array from mapBindings must exist
 * before the superclass constructor can receive the views.
 */
package com.lorretor.lorsazo_android.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.features.challenges.ui.NewChallengesItemRow;

import com.lorretor.lorsazo_android.R;

public class ItemChallengeCardBindingImpl extends ItemChallengeCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only separator and barrier_description are found by id, at indices 8 and 9; indices 0 to
        // 7 hold the eight views whose tags the constructor clears.
        sViewsWithIds.put(R.id.separator, 8);
        sViewsWithIds.put(R.id.barrier_description, 9);
    }

    public ItemChallengeCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: the eight tagged views plus the two id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemChallengeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // titleLeft is filled through mBindingComponent.getTextViewBindingAdapter(), so this fails
        // at construction when no component is present instead of during a later bind pass.
        ensureBindingComponentIsNotNull(ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter.class);
        this.challengeCardItemLogo.setTag(null);
        this.challengeItem.setTag(null);
        this.challengeNotification.setTag(null);
        this.challengeProgress.setTag(null);
        this.description.setTag(null);
        this.status.setTag(null);
        this.time.setTag(null);
        this.titleLeft.setTag(null);
        setRootTag(root);
        // Starts the first pass so the card shows default values before any item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright; a pending 0x1 is lost from the mask, but executeBindings
                // tests 0x3, so the full rebind still happens.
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
            // Only variable id 21 maps to the item; any other id returns false and nothing is
            // stored.
            if (21 == variableId) {
                setItem((NewChallengesItemRow.NewChallenge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable NewChallengesItemRow.NewChallenge Item) {
        // The field is written first and the bit second, under the lock, so a pass that sees the
        // bit reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, as 0 was passed to the superclass, so this always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to 0 under the lock lets a setItem made during this pass raise a
            // new bit and a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewChallengesItemRow.NewChallenge item = mItem;
        int itemGetProgressBackground = 0;
        int itemGetProgress = 0;
        float itemGetAlpha = 0f;
        int itemGetReadStatusBorder = 0;
        java.lang.String itemGetTimeInfo = null;
        java.util.List<ca.lorsazo.customer.core_android.extras.TextPart> itemGetTitle = null;
        boolean itemGetShowNotificationDot = false;
        java.lang.String itemGetDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all defaults: alpha 0f, progress and both background values
                // 0, description, time and title null, and the notification dot given false.
                if (item != null) {
                    // read item.getProgressBackground()
                    itemGetProgressBackground = item.getProgressBackground();
                    // read item.getProgress()
                    itemGetProgress = item.getProgress();
                    // read item.getAlpha()
                    itemGetAlpha = item.getAlpha();
                    // read item.getReadStatusBorder()
                    itemGetReadStatusBorder = item.getReadStatusBorder();
                    // read item.getTimeInfo()
                    itemGetTimeInfo = item.getTimeInfo();
                    // read item.getShowNotificationDot()
                    itemGetShowNotificationDot = item.getShowNotificationDot();
                    // read item.getDescription()
                    itemGetDescription = item.getDescription();
                    // read item.getTitle()
                    itemGetTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                this.challengeCardItemLogo.setAlpha(itemGetAlpha);
            }

            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setVisibility(this.challengeNotification, itemGetShowNotificationDot, false);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setBackground(this.challengeProgress, itemGetProgressBackground);
            // Progress is set against whatever max challengeProgress already has, since no max is
            // bound here; ProgressBar clamps a larger value to that max.
            this.challengeProgress.setProgress(itemGetProgress);
            TextViewBindingAdapter.setText(this.description, itemGetDescription);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setBackground(this.status, itemGetReadStatusBorder);
            TextViewBindingAdapter.setText(this.time, itemGetTimeInfo);
            // The title list is the only value that needs the instance adapter, hence the
            // constructor's component check.
            this.mBindingComponent.getTextViewBindingAdapter().setTextPart(this.titleLeft, itemGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
