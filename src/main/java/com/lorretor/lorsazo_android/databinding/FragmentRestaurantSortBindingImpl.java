/*
 * Concrete binding for the restaurant sorting layout that wires two view-model commands to click
 * listeners. setVm stores the model, sets dirty bit 0x1 and requests a rebind; invalidateAll sets
 * bit 0x2. executeBindings snapshots and clears the bits, then, if either bit was set, reads the
 * cancel and clear commands from the model and hands them to the binding component's
 * ViewBindingAdapter for the image view and the button. The dirty field is shared by these methods
 * and is only touched under the instance lock.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

@SuppressWarnings("unchecked")
public class FragmentRestaurantSortBindingImpl extends FragmentRestaurantSortBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 11 come from view ids; slots 0 to 3 hold the root CoordinatorLayout, its
        // ConstraintLayout, the image view and the button, which have no entry here, giving the 12
        // slots requested below.
        sViewsWithIds.put(R.id.dividerTop, 4);
        sViewsWithIds.put(R.id.dividerBottom, 5);
        sViewsWithIds.put(R.id.guidelineStart, 6);
        sViewsWithIds.put(R.id.guidelineEnd, 7);
        sViewsWithIds.put(R.id.guidelineTop, 8);
        sViewsWithIds.put(R.id.guidelineBottom, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.optionsContainer, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;

    private long mDirtyFlags = -1L;

    public FragmentRestaurantSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentRestaurantSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A separator slot may be empty, in which case null is passed instead of calling
        // ViewSeparatorSmallBinding.bind.
        super(bindingComponent, root, 0
            , (bindings[5] != null) ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding.bind((View) bindings[5]) : null
            , (bindings[4] != null) ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding.bind((View) bindings[4]) : null
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Checked at construction because executeBindings dereferences mBindingComponent to reach
        // ViewBindingAdapter, so a missing component shows up here rather than later during a
        // rebind.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings runs the click wiring even before a
        // model is set, in which case both listeners receive null.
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
        // 34 is the id of the vm variable
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantSortingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: right after construction the flags are 0x2; setVm makes them 0x3, and the next
     * executeBindings copies 0x3, zeroes the field and, since 0x3 & 0x3 is nonzero, rebinds both
     * listeners. Setting null takes the same path.
     */
    public void setVm(@Nullable ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantSortingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then zero under the lock, so a setVm that runs during this method sets its bit
            // again for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantSortingViewModel vm = mVm;
        io.reactivex.functions.Consumer vmCancelClickedViewBindingAdapterSetClickListenerReactiveCommandAny = null;
        io.reactivex.functions.Consumer vmClearClickedViewBindingAdapterSetClickListenerReactiveCommandAny = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    if (vm != null) {
                        // read vm.getCancelClicked()
                        vmCancelClickedViewBindingAdapterSetClickListenerReactiveCommandAny = vm.getCancelClicked();
                        // read vm.getClearClicked()
                        vmClearClickedViewBindingAdapterSetClickListenerReactiveCommandAny = vm.getClearClicked();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image view gets the cancel command and the button the clear command; with no
            // model both are given null.
            mBindingComponent.getViewBindingAdapter().setClickListener(this.mboundView2, vmCancelClickedViewBindingAdapterSetClickListenerReactiveCommandAny);
            mBindingComponent.getViewBindingAdapter().setClickListener(this.mboundView3, vmClearClickedViewBindingAdapterSetClickListenerReactiveCommandAny);
        }
    }
}
