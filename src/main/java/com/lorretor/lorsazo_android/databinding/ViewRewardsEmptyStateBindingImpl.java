/*
 * Binds an empty-state layout, a LinearLayout root holding one TextView, to two RxJava
 * Observables: one supplies text and one supplies visibility. Each setter stores its Observable,
 * sets a dirty bit and requests a rebind. executeBindings later reads and clears the bits under
 * this object's lock. It then passes only the affected views to adapters obtained from the binding
 * component. Bit 0x4 stands for a full refresh and is part of both masks, so invalidateAll makes
 * both views rebind.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import io.reactivex.Observable;

public class ViewRewardsEmptyStateBindingImpl extends ViewRewardsEmptyStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Every bit is set at first, but the constructor's invalidateAll call replaces this value with
     * the full-refresh bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public ViewRewardsEmptyStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has two slots: slot 0 is the root LinearLayout and slot 1 is the TextView. It
        // has no included layouts and no id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewRewardsEmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Construction fails when no binding component supplies this adapter type, because
        // executeBindings reaches both adapters through mBindingComponent.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to mark this view for mapBindings, so the view is treated
        // as bound from now on.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only ids 48 and 20 are routed to setters. Any other id leaves all state untouched and
        // returns false, telling the caller the variable was not consumed.
        if (48 == variableId) {
            setTierDescription((Observable<String>) variable);
        }
        else if (20 == variableId) {
            setIsVisible((Observable<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTierDescription(@Nullable Observable<String> TierDescription) {
        // This class rebinds only when the Observable reference is replaced, because onFieldChange
        // never reports a field change.
        this.mTierDescription = TierDescription;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(@Nullable Observable<Boolean> IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Observable<String> tierDescription = mTierDescription;
        Observable<Boolean> isVisible = mIsVisible;

        // Mask 0x6 covers isVisible (0x2) and full refresh (0x4). After setIsVisible alone the
        // flags are 0x2: 0x2 & 0x6 is nonzero, so visibility is rebound, while 0x2 & 0x5 is zero,
        // so the text is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
                    this.mBindingComponent
                        .getViewBindingAdapter().setVisibility(this.mboundView0, isVisible, false);
        }
        // Mask 0x5 covers tierDescription (0x1) and full refresh (0x4). A null Observable is
        // handed to the adapter as it is.
        if ((dirtyFlags & 0x5L) != 0) {
                    this.mBindingComponent
                        .getTextViewBindingAdapter().setText(this.mboundView1, tierDescription);
        }
    }
    /* flag mapping
        flag 0 (0x1L): tierDescription
        flag 1 (0x2L): isVisible
        flag 2 (0x4L): null
    flag mapping end*/
}
