/*
 * Concrete binding that maps the inflated view tree into the abstract fields and pushes values
 * from two view models into views through adapters on the binding component. Construction calls
 * mapBindings to collect 20 view slots, hands them to the superclass in its parameter order and
 * then calls invalidateAll. Setters and nested-binding changes set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes the bits, clears them under the lock and updates only the
 * views whose group is dirty, then runs the two nested bindings.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.lorsazo.customer.extras.databinding.SwipeRefreshLayoutBindingAdapter;
import ca.lorsazo.customer.features.address.ui.voteformyarea.ui.VoteForMyAreaViewModel;
import ca.lorsazo.customer.features.cuisine.ui.restaurant.ISortableRestaurantListViewModel;
import ca.lorsazo.customer.uikit.R;
import ca.lorsazo.customer.uikit.databinding.ViewErrorListBinding;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class FragmentSortableRestaurantListBindingImpl extends FragmentSortableRestaurantListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 20 slots in total. setIncludes at slot 2 means both included layouts sit under the
        // constraintLayout view, and their bindings land in slots 6 and 7. The first layout
        // resource comes from the imported uikit R and the second from the app's R.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(2, 
            new String[] {"view_error_list", "view_cart_message"},
            new int[] {6, 7},
            new int[] {R.layout.view_error_list,
                com.lorretor.lorsazo_android.R.layout.view_cart_message});
        // Views located by id fill slots 8 to 19. Slots 0 to 5 are the views whose tags the
        // constructor clears below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.fc_toolbar, 8);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.fc_cuisine_result, 9);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.vote_for_my_area_empty_state, 10);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.vote_for_my_area_icon, 11);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.vote_for_my_area_title, 12);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.vote_for_my_area_content, 13);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.vote_for_my_area_button, 14);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.fc_empty_state, 15);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.fc_center_guideline, 16);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.bottom_container, 17);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.cart_button_container, 18);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.bottom_navigation, 19);
    }
    // views
    @Nullable
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Receives the empty-state text; it has no public field in the abstract class.
     */
    @NonNull
    private final TextView mboundView4;

    /**
     * mapBindings walks the root tree and returns an array with one entry per slot.
     */
    public FragmentSortableRestaurantListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the local field count, matching the two nested bindings tracked in onFieldChange (0
     * cartMessage, 1 error). Each cast must match its slot; for example, bindings[17] becomes
     * bottomContainer because bottom_container was mapped to 17 above.
     */
    private FragmentSortableRestaurantListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[17]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (com.lorretor.lorsazo_android.databinding.ViewCartMessageBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (ViewErrorListBinding) bindings[6]
            , (android.view.View) bindings[16]
            , (RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
            , (SwipeRefreshLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (ca.lorsazo.customer.uikit.components.MaterialProgressLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        // Fails early when no binding component is present, since executeBindings calls adapter
        // getters on mBindingComponent without null checks.
        ensureBindingComponentIsNotNull(SwipeRefreshLayoutBindingAdapter.class);
        // Registers the included bindings as contained in this one; error gets the same treatment
        // below.
        setContainedBinding(this.cartMessage);
        // Clears the tags mapBindings used to find slots 0 to 5, so the views carry no leftover
        // markers.
        this.constraintLayout.setTag(null);
        setContainedBinding(this.error);
        this.fcGoBackToRestaurants.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.swipeRefresh.setTag(null);
        this.voteForMyAreaProgressLayout.setTag(null);
        // Stores this binding on the root view so a later lookup on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so it replaces any pending bits with 0x10 alone. Because 0x10 falls
     * inside both masks 0x14 and 0x18, the next pass refreshes every bound view. The nested
     * bindings are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        error.invalidateAll();
        cartMessage.invalidateAll();
        requestRebind();
    }

    /**
     * The lock is released before the nested bindings are asked, so their checks run without
     * holding this binding's monitor.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (error.hasPendingBindings()) {
            return true;
        }
        if (cartMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 36 and 34 are the variable ids for the two view models. A value of the wrong type throws
     * ClassCastException at the cast, and an unknown id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setVoteForMyAreaViewModel((VoteForMyAreaViewModel) variable);
        }
        else if (34 == variableId) {
            setVm((ISortableRestaurantListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; with bit 0x4 set, executeBindings then passes a null stream to the
     * progress adapter.
     */
    public void setVoteForMyAreaViewModel(@Nullable VoteForMyAreaViewModel VoteForMyAreaViewModel) {
        this.mVoteForMyAreaViewModel = VoteForMyAreaViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, which only the 0x18 mask in executeBindings tests, so just the four list-model
     * bindings are redone.
     */
    public void setVm(@Nullable ISortableRestaurantListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Forwards the owner to both nested bindings so their lifecycle-aware bindings follow the same
     * owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        error.setLifecycleOwner(lifecycleOwner);
        cartMessage.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns true only for fieldId 0, after setting bit 0x1 or 0x2. Neither mask in
     * executeBindings tests those bits, so their effect is that hasPendingBindings reports true
     * until the next pass clears them.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCartMessage((com.lorretor.lorsazo_android.databinding.ViewCartMessageBinding) object, fieldId);
            case 1 :
                return onChangeError((ViewErrorListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCartMessage(ViewCartMessageBinding CartMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(ViewErrorListBinding Error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and zeroed in one locked step, so a setter running during the pass marks
     * the next pass instead of being lost. Example: after setVm alone, dirtyFlags is 0x8; 0x8 &
     * 0x14 is 0, so the progress layout is skipped, and 0x8 & 0x18 is 0x8, so the four list
     * bindings run.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Observable vmShowProgress = null;
        VoteForMyAreaViewModel vmVoteForMyAreaViewModel = mVoteForMyAreaViewModel;
        ca.lorsazo.customer.features.cuisine.ui.restaurant.ISortableRestaurantListViewModel vm = mVm;
        Observable<Boolean> vmLoadingVisibility = null;
        Consumer vmGoBackToRestaurantsClicked = null;
        Consumer vmRefreshRestaurantClicked = null;
        Observable<String> vmEmptyStateText = null;

        if ((dirtyFlags & 0x14L) != 0) {



                // A null view model leaves vmShowProgress null, and that null is still handed to
                // the adapter below.
                if (vmVoteForMyAreaViewModel != null) {
                    // read voteForMyAreaViewModel.showProgress
                    vmShowProgress = vmVoteForMyAreaViewModel.getShowProgress();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null vm all four locals stay null, so the adapters below receive nulls
                // and the click and refresh listeners get a null consumer.
                if (vm != null) {
                    // read vm.loadingVisibility
                    vmLoadingVisibility = vm.getLoadingVisibility();
                    // read vm.goBackToRestaurantsClicked()
                    vmGoBackToRestaurantsClicked = vm.getGoBackToRestaurantsClicked();
                    // read vm.refreshRestaurantClicked()
                    vmRefreshRestaurantClicked = vm.getRefreshRestaurantClicked();
                    // read vm.emptyStateText
                    vmEmptyStateText = vm.getEmptyStateText();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The adapters receive streams and consumers rather than plain values.
            mBindingComponent.getViewBindingAdapter().setClickListener(this.fcGoBackToRestaurants, vmGoBackToRestaurantsClicked);
            mBindingComponent.getTextViewBindingAdapter().setText(this.mboundView4, vmEmptyStateText);
            mBindingComponent.getSwipeRefreshLayoutBindingAdapter().setIndicatorVisible(this.swipeRefresh, vmLoadingVisibility);
            mBindingComponent.getSwipeRefreshLayoutBindingAdapter().setOnRefreshListener(this.swipeRefresh, vmRefreshRestaurantClicked);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            mBindingComponent.getProgressViewLayoutBindingAdapter().setProgressVisibility(this.voteForMyAreaProgressLayout, vmShowProgress);
        }
        // Nested bindings run on every pass, after this binding's own views, whatever the dirty
        // bits were.
        executeBindingsOn(error);
        executeBindingsOn(cartMessage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cartMessage
        flag 1 (0x2L): error
        flag 2 (0x4L): voteForMyAreaViewModel
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
