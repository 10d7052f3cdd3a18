/*
 * Binds an ItemSearchViewModel to the item-search layout, whose ConstraintLayout holds two
 * included layouts with bindings in slots 4 and 5. The constructor maps a 13-slot view array,
 * registers both nested bindings and schedules a full bind. Dirty bits record vm changes, full
 * rebinds, and changes reported by the nested bindings through onFieldChange. executeBindings
 * pushes vm data to the progress bar, the swipe-refresh layout and the empty-state binding, then
 * runs both nested bindings. invalidateAll, hasPendingBindings and setLifecycleOwner forward to
 * both nested bindings so they stay in step with this one.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.cart.sharedui.ui.CartButtonComponent;
import ca.lorsazo.customer.extras.databinding.SwipeRefreshLayoutBindingAdapter;
import ca.lorsazo.customer.features.search.ui.item.ItemSearchViewModel;

import com.lorretor.lorsazo_android.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class FragmentItemSearchBindingImpl extends FragmentItemSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 13 matches the mapBindings array size. setIncludes says the view at index 2 contains the
        // view_cart_message and view_empty_item_search includes, whose bindings land in slots 4
        // and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, new String[] {"view_cart_message", "view_empty_item_search"},
            new int[] {4, 5},
            new int[] {R.layout.view_cart_message, R.layout.view_empty_item_search});
        sViewsWithIds = new SparseIntArray();
        // Ids for slots 6–12, which the private constructor casts to the superclass fields.
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.bottom_container, 9);
        sViewsWithIds.put(R.id.cart_button_container, 10);
        sViewsWithIds.put(R.id.bottom_navigation, 11);
        sViewsWithIds.put(R.id.cartv2_button_component, 12);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    // 0x1: noContentContainer changed, 0x2: cartMessage changed, 0x4: vm changed, 0x8: rebind everything
    private long mDirtyFlags = -1L;

    public FragmentItemSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentItemSearchBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // 2 local fields: id 0 is noContentContainer and id 1 is cartMessage, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
              , (android.widget.LinearLayout) bindings[9]
              , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[11]
              , (android.widget.FrameLayout) bindings[10]
              , (ViewCartMessageBinding) bindings[4]
              , (CartButtonComponent) bindings[12]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
              , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
              , (ViewEmptyItemSearchBinding) bindings[5]
              , (android.widget.ProgressBar) bindings[3]
              , (androidx.recyclerview.widget.RecyclerView) bindings[8]
              , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
              , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        ensureBindingComponentIsNotNull(SwipeRefreshLayoutBindingAdapter.class);
        // Registers cartMessage as a binding nested in this one; noContentContainer is registered
        // the same way below.
        setContainedBinding(this.cartMessage);
        this.constraintLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.noContentContainer);
        this.progressBar.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this binding's own flags are reset here; the nested bindings keep separate
                // flags, hence the two calls after the lock.
                mDirtyFlags = 0x8L;
        }
        cartMessage.invalidateAll();
        noContentContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either nested binding counts as pending here, even when this binding's
        // own flags are 0.
        if (cartMessage.hasPendingBindings()) {
            return true;
        }
        if (noContentContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 34 is routed to setVm; any other id returns false.
        if (34 == variableId) {
            setVm((ItemSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ItemSearchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both nested bindings get the same lifecycle owner, so all three observe under one
        // lifecycle.
        cartMessage.setLifecycleOwner(lifecycleOwner);
        noContentContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 or 1 is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNoContentContainer((ViewEmptyItemSearchBinding) object, fieldId);
            case 1 :
                return onChangeCartMessage((ViewCartMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoContentContainer(ViewEmptyItemSearchBinding NoContentContainer, int fieldId) {
        // Only fieldId 0, a change to the nested binding as a whole, marks this binding dirty;
        // other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies outside the 0xc mask, so it re-reads no vm values; it only causes a
                    // pass that ends with the nested bindings being run.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartMessage(ViewCartMessageBinding CartMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemSearchViewModel vm = mVm;
        Observable<Boolean> vmIsLoading = null;
        Consumer vmSwipeRefreshTriggered = null;
        Observable<Boolean> vmIsRefreshing = null;
        Consumer vmGoBackClicked = null;
        Observable<String> vmNoContentMessage = null;
        Observable<String> vmNoContentMessageHighlight = null;
        Observable<Boolean> vmHasNoContent = null;

        // 0xc is the vm bit 0x4 or the full-rebind bit 0x8. For example, a cartMessage change
        // alone leaves the flags at 0x2, 0x2 & 0xc is 0, and the vm getters are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
                // A null vm leaves all seven locals null, and those nulls are pushed to the views
                // and the nested binding below.
                if (vm != null) {
                    vmIsLoading = vm.isLoading();
                    vmSwipeRefreshTriggered = vm.getSwipeRefreshTriggered();
                    vmIsRefreshing = vm.isRefreshing();
                    vmGoBackClicked = vm.getGoBackClicked();
                    vmNoContentMessage = vm.getNoContentMessage();
                    vmNoContentMessageHighlight = vm.getNoContentMessageHighlight();
                    vmHasNoContent = vm.getHasNoContent();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // These setters only update the nested binding's variables; the executeBindingsOn call
            // at the end applies them within this same pass.
            this.noContentContainer.setGoBackClick(vmGoBackClicked);
            this.noContentContainer.setVisibility(vmHasNoContent);
            this.noContentContainer.setMessage(vmNoContentMessage);
            this.noContentContainer.setHighlight(vmNoContentMessageHighlight);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.progressBar, vmIsLoading, false);
            // isRefreshing drives the refresh indicator, while swipeRefreshTriggered receives
            // pull-to-refresh events from the same layout.
            this.mBindingComponent.getSwipeRefreshLayoutBindingAdapter().setIndicatorVisible(this.swipeRefreshLayout, vmIsRefreshing);
            this.mBindingComponent.getSwipeRefreshLayoutBindingAdapter().setOnRefreshListener(this.swipeRefreshLayout, vmSwipeRefreshTriggered);
        }
        // Both nested bindings run on every pass, after this binding's own work, whether or not
        // any bit in 0xc was set.
        executeBindingsOn(cartMessage);
        executeBindingsOn(noContentContainer);
    }
}
