/*
 * Binds a list footer row to a MissingItemsOrderDetailsViewModel. The constructor maps the
 * inflated views into a three-slot array, keeps the root ConstraintLayout and schedules a first
 * rebind. setVm records the model and sets dirty bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears those bits under the object lock, then reads the model's
 * whole-order visibility stream and report consumer. It hands them through the binding component's
 * ViewBindingAdapter to the root's visibility and to the report view's click listener.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class ListItemMissingItemsOrderItemFooterBindingImpl extends ListItemMissingItemsOrderItemFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id, at slot 2. Slots 0 and 1 are filled from the layout's
        // binding tags, which is why mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.report_whole_order_icon, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemMissingItemsOrderItemFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemMissingItemsOrderItemFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Both bindings are applied through mBindingComponent's adapters, so a missing component
        // is rejected here instead of failing later inside executeBindings.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reportWholeOrder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than OR-ing into them, because 0x2 alone already
                // forces every expression to be re-read. Called from the constructor after the
                // all-ones field initializer has run, it leaves exactly 0x2.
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
        // 34 is the only variable id this binding accepts; any other id returns false and leaves
        // mVm untouched.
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
            // The copy and the clear happen in one locked step. A setVm that arrives during the
            // pass sets a fresh bit and causes another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderDetailsViewModel vm = mVm;
        io.reactivex.Observable<java.lang.Boolean> vmWholeOrderWrongVisiblity = null;
        io.reactivex.functions.Consumer vmReportWholeOrder = null;

        // 0x1L: vm changed, 0x2L: full invalidation
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both values stay null and are still passed to the adapter, so
                // the views are rebound with nulls rather than keeping the previous model's
                // values.
                if (vm != null) {
                    // read vm.wholeOrderWrongVisiblity
                    vmWholeOrderWrongVisiblity = vm.getWholeOrderWrongVisiblity();
                    // read vm.reportWholeOrder
                    vmReportWholeOrder = vm.getReportWholeOrder();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.mboundView0, vmWholeOrderWrongVisiblity, false);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.reportWholeOrder, vmReportWholeOrder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
