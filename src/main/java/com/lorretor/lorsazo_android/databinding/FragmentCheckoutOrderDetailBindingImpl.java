/*
 * Connects the checkout order detail layout to a CheckoutOrderDetailViewModel by wiring one click
 * handler onto the header view. The constructor finds the views, clears their binding tags and
 * marks everything dirty. setVm and invalidateAll raise bits in mDirtyFlags and schedule a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads the header click
 * consumer from the view model and passes it through the ViewBindingAdapter. No observable fields
 * are tracked, so only a new view model or a full invalidation refreshes the view.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

import io.reactivex.functions.Consumer;

public class FragmentCheckoutOrderDetailBindingImpl extends FragmentCheckoutOrderDetailBinding {

    /**
     * There are no included layouts, so mapBindings only has to find views in this one hierarchy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array. Slots 0 and 1 (the root and the header)
     * are found by their binding tags instead, which is why the numbering here starts at 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageViewReceipt, 2);
        sViewsWithIds.put(R.id.textViewHeaderTitle, 3);
        sViewsWithIds.put(R.id.imageViewChevron, 4);
        sViewsWithIds.put(R.id.guidelineLeft, 5);
        sViewsWithIds.put(R.id.guidelineRight, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCheckoutOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The eight slots cover indices 0 through 7, one for each view the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCheckoutOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // executeBindings calls through mBindingComponent, so this fails at construction when no
        // component supplying the adapters was given.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapping used to find each bound view, so neither the root nor the
        // header keeps it after construction.
        this.mboundView0.setTag(null);
        this.viewHeader.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the header gets its listener, even a null one, before setVm
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending vm bit is overwritten. The 0x3 mask
                // in executeBindings also covers 0x2, so a full pass still happens.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the id of the vm variable
        if (34 == variableId) {
            // A value of another type fails this cast with ClassCastException before anything is
            // stored.
            setVm((ca.lorsazo.customer.features.checkout.ui.order.CheckoutOrderDetailViewModel) variable);
        }
        else {
            // Unknown ids are reported back as unhandled rather than raising an error.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ca.lorsazo.customer.features.checkout.ui.order.CheckoutOrderDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The bit is set before the rebind request so the scheduled pass sees it. For example,
            // flags of 0 become 0x1, and 0x1 & 0x3 is non-zero, so the header is rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting happen together under the lock. A setVm that races with this
            // pass therefore sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.checkout.ui.order.CheckoutOrderDetailViewModel vm = mVm;
        Consumer headerClicks = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model, headerClicks stays null and that null is still handed to
                // setClickListener.
                if (vm != null) {
                    // read vm.headerClicks
                    headerClicks = vm.getHeaderClicks();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            mBindingComponent.getViewBindingAdapter().setClickListener(this.viewHeader, headerClicks);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
