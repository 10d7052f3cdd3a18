/*
 * Implements the request-sent binding. It maps the layout into seven slots, keeps a two-bit dirty
 * mask and, on each rebind, sets the bottom button's click listener from the model's
 * gotItButtonClicked consumer. setVm and invalidateAll set a bit and request a rebind;
 * executeBindings copies and clears the mask under the lock, then reapplies the listener whenever
 * either bit was set. The listener is set through the component's ViewBindingAdapter, which is why
 * a non-null component is demanded at construction.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class FragmentMissingItemsRequestSentBindingImpl extends FragmentMissingItemsRequestSentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id get slots 2 to 6: app bar layout, toolbar, image, title and message.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.houseImage, 4);
        sViewsWithIds.put(R.id.mirs_request_sent_title, 5);
        sViewsWithIds.put(R.id.mirs_request_sent_message, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentMissingItemsRequestSentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots from the view tree; slot 0 is the root and slot 1 the
        // bottom button, the only view with a binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMissingItemsRequestSentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            );
        // Fails at construction rather than in executeBindings, which dereferences
        // mBindingComponent on every pass.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root and the bottom button are located by tag, and those tags are reset to null
        // after mapping.
        this.mboundView0.setTag(null);
        this.mirsBottomButton.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the button gets its listener, or a null one, before display.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with flag 1; 0x2 & 0x3 is non-zero, so the next pass rebinds.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 34 is handled; other ids return false and the value is never cast.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.selfserve.ui.request.MissingItemsRequestSentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ca.lorsazo.customer.features.selfserve.ui.request.MissingItemsRequestSentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORs in flag 0 so a pending invalidateAll bit is kept; a mask of 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property id 34 are told before the rebind is requested.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0, so field changes never dirty this
        // binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a setVm during this pass set a new bit and
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.selfserve.ui.request.MissingItemsRequestSentViewModel vm = mVm;
        io.reactivex.functions.Consumer vmGotItButtonClicked = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves the consumer null, and that null is still handed to
                // setClickListener below.
                if (vm != null) {
                    // read vm.gotItButtonClicked
                    vmGotItButtonClicked = vm.getGotItButtonClicked();
                }
        }
        // Both flags fall under 0x3, so every pass with a non-zero mask reapplies the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.mirsBottomButton, vmGotItButtonClicked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
