/*
 * Binds the order header row to a MissingItemsOrderDetailsViewModel. It shows the completion time,
 * order number, total and restaurant name as text, and toggles an alcohol banner. The constructor
 * maps eight view slots, hands seven of them to the superclass and schedules a first rebind. setVm
 * sets dirty bit 0x1 and invalidateAll sets 0x2. Either bit makes executeBindings read all five
 * observables from the model and push them through the binding component's TextView and View
 * adapters. Dirty-flag reads and writes are guarded by the object lock.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class ListItemMissingItemsOrderItemHeaderBindingImpl extends ListItemMissingItemsOrderItemHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mi_select_affected_item_title, 6);
        // The title and the banner icon are found by id at slots 6 and 7. Slots 0 to 5 are filled
        // from binding tags, so mapBindings is asked for 8 slots.
        sViewsWithIds.put(R.id.alcoholBannerIcon, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemMissingItemsOrderItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemMissingItemsOrderItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot numbers: banner 1,
        // icon 7, create date 5, order number 3, total 4, restaurant name 2, title 6.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The text and visibility bindings both go through mBindingComponent, so a missing
        // component is refused here instead of failing inside executeBindings.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        // Tags are cleared only on the views that were found by tag and receive bound values. The
        // id-found title and icon never carried one.
        this.alcoholBanner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.miCreateDate.setTag(null);
        this.miOrderNumber.setTag(null);
        this.miOrderTotal.setTag(null);
        this.miRestaurantName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites any pending 0x1, which is harmless because 0x2 by
                // itself re-reads every expression. The constructor's call turns the all-ones
                // initial value into 0x2.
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
        // Variable id 34 is the only one handled; any other id returns false without touching mVm.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderDetailsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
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
            // The flags are taken and reset under the lock, so a setVm racing with this pass
            // leaves its bit set for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderDetailsViewModel vm = mVm;
        io.reactivex.Observable<java.lang.String> vmCompletionTime = null;
        io.reactivex.Observable<java.lang.Boolean> vmHasAlcoholItems = null;
        io.reactivex.Observable<java.lang.String> vmOrderTotal = null;
        io.reactivex.Observable<java.lang.String> vmRestaurantName = null;
        io.reactivex.Observable<java.lang.String> vmOrderNumber = null;

        // 0x1L: vm changed, 0x2L: full invalidation
        if ((dirtyFlags & 0x3L) != 0) {



                // When the model is null, all five locals stay null and the adapters below receive
                // nulls. A cleared model therefore clears the views instead of leaving stale text.
                if (vm != null) {
                    // read vm.completionTime
                    vmCompletionTime = vm.getCompletionTime();
                    // read vm.orderTotal
                    vmOrderTotal = vm.getOrderTotal();
                    // read vm.hasAlcoholItems
                    vmHasAlcoholItems = vm.getHasAlcoholItems();
                    // read vm.restaurantName
                    vmRestaurantName = vm.getRestaurantName();
                    // read vm.orderNumber
                    vmOrderNumber = vm.getOrderNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views are rebound together whenever either dirty bit is set; there is no
            // per-field tracking.
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.alcoholBanner, vmHasAlcoholItems, false);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.miCreateDate, vmCompletionTime);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.miOrderNumber, vmOrderNumber);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.miOrderTotal, vmOrderTotal);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.miRestaurantName, vmRestaurantName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
