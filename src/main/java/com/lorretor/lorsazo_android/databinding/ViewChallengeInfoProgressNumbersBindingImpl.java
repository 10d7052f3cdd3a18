/*
 * Binds a ChallengeProgressNumber item to a layout that holds a card, two tick images and the
 * orderCircle text view, and of these only orderCircle is ever changed. setViewItem stores the
 * item, sets bit 0x1 of mDirtyFlags under the object's lock and requests a rebind. executeBindings
 * later takes and clears the bits, then pushes the item's order-number text and background into
 * orderCircle. Bit 0x2 stands for a full invalidation, which the constructor requests so the first
 * pass always runs.
 */
package com.lorretor.lorsazo_android.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorretor.lorsazo_android.R;

public class ViewChallengeInfoProgressNumbersBindingImpl extends ViewChallengeInfoProgressNumbersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 of the bindings array are found by view id; slots 0 and 1 hold the root and
        // orderCircle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.challenge_info_progress_numbers_view_check_card_view, 2);
        sViewsWithIds.put(R.id.challenge_info_progress_numbers_view_tick_circle_image, 3);
        sViewsWithIds.put(R.id.challenge_info_progress_numbers_view_tick_image, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewChallengeInfoProgressNumbersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of five slots, one past the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewChallengeInfoProgressNumbersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderCircle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass refreshes orderCircle
        // even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Only id 53, the same id setViewItem announces, is accepted; any other id returns false.
        if (53 == variableId) {
            setViewItem((ca.lorsazo.customer.features.challenges.model.ChallengeProgressNumber) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewItem(@Nullable ca.lorsazo.customer.features.challenges.model.ChallengeProgressNumber ViewItem) {
        this.mViewItem = ViewItem;
        synchronized(this) {
            // ORs in 0x1 so a pending full invalidation survives; for example, flags 0x2 become
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so a setter that runs during this pass
        // marks a bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingExpressionOrderNumberCar = null;
        int androidXDatabindingExpressionBackgroundCaCaa = 0;
        ca.lorsazo.customer.features.challenges.model.ChallengeProgressNumber viewItem = mViewItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the text null and the background 0, and both are still pushed
                // to orderCircle below.
                if (viewItem != null) {
                    // read viewItem.orderNumberText
                    androidXDatabindingExpressionOrderNumberCar = viewItem.getOrderNumberText();
                    // read viewItem.background
                    androidXDatabindingExpressionBackgroundCaCaa = viewItem.getBackground();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setBackground(this.orderCircle, androidXDatabindingExpressionBackgroundCaCaa);
            TextViewBindingAdapter.setText(this.orderCircle, androidXDatabindingExpressionOrderNumberCar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewItem
        flag 1 (0x2L): null
    flag mapping end*/
}
