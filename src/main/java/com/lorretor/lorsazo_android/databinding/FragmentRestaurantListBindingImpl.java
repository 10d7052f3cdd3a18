/*
 * Binds the restaurant list layout, which has no variables and no expressions. Its work is to
 * locate views, keep the toolbar, header and sort bar bindings as children, and pass invalidation,
 * the lifecycle owner and pending-work checks down to them. mDirtyFlags is guarded by
 * synchronized(this); its bits only record that something changed. executeBindings clears them and
 * then flushes the three children.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class FragmentRestaurantListBindingImpl extends FragmentRestaurantListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots. The app bar in slot 1 holds the toolbar include, placed in slot 4. The
        // layout in slot 2 holds the header and sort bar includes, in slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"view_toolbar_with_address"},
            new int[] {4},
            new int[] {R.layout.view_toolbar_with_address});
        sIncludes.setIncludes(2, 
            new String[] {"view_restaurant_list_header", "view_sort_bar"},
            new int[] {5, 6},
            new int[] {R.layout.view_restaurant_list_header,
                R.layout.view_sort_bar});
        // Views with ids but no expressions take slots 7 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 7);
        sViewsWithIds.put(R.id.frl_swipe_refresh, 8);
        sViewsWithIds.put(R.id.frl_restaurant_list, 9);
        sViewsWithIds.put(R.id.frl_cuisines, 10);
        sViewsWithIds.put(R.id.frl_cuisines_flow, 11);
        sViewsWithIds.put(R.id.frl_no_restaurant_match_search, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * The header and sort bar bindings stay private. They are kept so this binding can invalidate
     * them, flush them and hand them the lifecycle owner.
     */
    @NonNull
    private final ViewRestaurantListHeaderBinding mboundView21;
    @NonNull
    private final ViewSortBarBinding mboundView22;
    @NonNull
    private final android.widget.FrameLayout mboundView3;

    public FragmentRestaurantListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentRestaurantListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1: only the toolbar is observed, as field 0. The header and sort
        // bar are contained but not observed.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ScrollView) bindings[10]
            , (com.lorretor.lorsazo_android.views.FlowLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (ViewToolbarWithAddressBinding) bindings[4]
            );
        this.appbarLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (ViewRestaurantListHeaderBinding) bindings[5];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (ViewSortBarBinding) bindings[6];
        setContainedBinding(this.mboundView22);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        // The toolbar is registered as contained as well, so all three children rebind through
        // this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is never tested by executeBindings. Any nonzero value only makes
                // hasPendingBindings report work until the next pass clears it.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked after this binding's own bits; the first one with pending work ends
        // the check.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared for this layout, so every id returns true without anything being
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ViewToolbarWithAddressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ViewToolbarWithAddressBinding Toolbar, int fieldId) {
        // Only field id 0 from the toolbar marks this binding dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so all three follow one lifecycle together with this
        // binding.
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being read, since no expression here depends on them. The
            // children still run their own pending bindings below.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
