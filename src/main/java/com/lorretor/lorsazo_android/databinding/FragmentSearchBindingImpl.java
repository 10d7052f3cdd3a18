/*
 * Fills the search screen's views from a SearchViewModel. The constructor maps the inflated tree
 * into nine slots, passes them to the base class and schedules a first pass. setVm stores a model,
 * marks it dirty and schedules another pass. Each pass in executeBindings snapshots and clears the
 * dirty flags and reads twelve streams and consumers from the model. It hands each one to a
 * binding adapter taken from the binding component, which ties it to the matching view. Any dirty
 * bit rebinds every view, so there is no per-property update.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.extras.databinding.SwipeRefreshLayoutBindingAdapter;
import ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding;

import com.lorretor.lorsazo_android.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these three views are found by id, at slots 6, 7 and 8. As the constructor's casts
        // show, slots 0 to 5 hold the refresh layout (the root), header, text field, clear icon,
        // search icon and no-results text.
        sViewsWithIds.put(R.id.headerSearchSeparator, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, because 8 is the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , bindings[6] != null ? ViewSeparatorSmallBinding.bind((View) bindings[6]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // Throws at construction without a binding component. Only one adapter class is named, but
        // every adapter used in executeBindings is fetched from that same component.
        ensureBindingComponentIsNotNull(SwipeRefreshLayoutBindingAdapter.class);
        // Clears the tags left on these views after mapping; setRootTag then marks the root as
        // belonging to this binding.
        this.clearSearchIcon.setTag(null);
        this.header.setTag(null);
        this.searchEditText.setTag(null);
        this.searchIcon.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.textViewNoResults.setTag(null);
        setRootTag(root);
        // Sets bit 1 and schedules a pass, so the adapters run once with null values even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORs, because bit 1 alone already forces a full rebind.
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
        // Only id 34 is handled; any other variable id leaves the binding unchanged and returns
        // false.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.search.ui.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ca.lorsazo.customer.features.search.ui.SearchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Example: the flags are 0x2 from construction and become 0x3 here. The next pass
            // copies 0x3 and resets the field to 0, and because 0x3 & 0x3 is nonzero it rebinds
            // all views.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 34 changed; the views themselves update only when the
        // scheduled pass runs.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind; the adapters receive
        // the model's streams directly instead.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setVm during this pass sets fresh bits
            // and earns another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.search.ui.SearchViewModel vm = mVm;
        io.reactivex.Observable<java.lang.String> vmSearchHint = null;
        io.reactivex.Observable<java.lang.Boolean> vmIsClearSearchVisible = null;
        io.reactivex.functions.Consumer vmPullToRefreshed = null;
        io.reactivex.Observable<java.lang.String> vmEmptyResultMessage = null;
        io.reactivex.Observable<java.lang.Boolean> vmAllowRefresh = null;
        io.reactivex.Observable<java.lang.String> vmSearchQuery = null;
        io.reactivex.Observable<java.lang.Integer> vmSearchIcon = null;
        io.reactivex.Observable<java.lang.Boolean> vmIsEmptyMessageVisible = null;
        io.reactivex.functions.Consumer vmClearSearchClick = null;
        io.reactivex.Observable<java.lang.Boolean> vmLoadingVisibility = null;
        io.reactivex.functions.Consumer vmSearchIconClick = null;
        io.reactivex.Observable<java.lang.Integer> vmSearchTextColorHint = null;

        // Either bit triggers the reads; with a null model every local stays null, and the
        // adapters below still run with null arguments.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm.searchHint
                    vmSearchHint = vm.getSearchHint();
                    // read vm.isClearSearchVisible
                    vmIsClearSearchVisible = vm.isClearSearchVisible();
                    // read vm.pullToRefreshed
                    vmPullToRefreshed = vm.getPullToRefreshed();
                    // read vm.allowRefresh
                    vmAllowRefresh = vm.getAllowRefresh();
                    // read vm.searchQuery
                    vmSearchQuery = vm.getSearchQuery();
                    // read vm.searchIcon
                    vmSearchIcon = vm.getSearchIcon();
                    // read vm.isEmptyMessageVisible
                    vmIsEmptyMessageVisible = vm.isEmptyMessageVisible();
                    // read vm.clearSearchClick
                    vmClearSearchClick = vm.getClearSearchClick();
                    // read vm.loadingVisibility
                    vmLoadingVisibility = vm.getLoadingVisibility();
                    // read vm.searchIconClick
                    vmSearchIconClick = vm.getSearchIconClick();
                    // read vm.searchTextColorHint
                    vmSearchTextColorHint = vm.getSearchTextColorHint();
                    // read vm.emptyResultMessage
                    vmEmptyResultMessage = vm.getEmptyResultMessage();
                }
        }
        // Same mask as above, so the reads and the adapter calls always happen together in one
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.clearSearchIcon, vmClearSearchClick);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.clearSearchIcon, vmIsClearSearchVisible, false);
            // The text field gets its hint and hint color through the text-input adapter and its
            // text through the text-view adapter, which accepts it because EditText extends
            // TextView.
            this.mBindingComponent.getTextInputEditTextBindingAdapter().setHint(this.searchEditText, vmSearchHint);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.searchEditText, vmSearchQuery);
            this.mBindingComponent.getTextInputEditTextBindingAdapter().setTextColorHint(this.searchEditText, vmSearchTextColorHint);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.searchIcon, vmSearchIconClick);
            this.mBindingComponent.getImageViewBindingAdapter().imageResource(this.searchIcon, vmSearchIcon);
            // The refresh layout gets three inputs: a stream for whether pulling is enabled, a
            // stream for the indicator, and the consumer passed as its refresh listener.
            this.mBindingComponent.getSwipeRefreshLayoutBindingAdapter().setEnable(this.swipeRefreshLayout, vmAllowRefresh);
            this.mBindingComponent.getSwipeRefreshLayoutBindingAdapter().setIndicatorVisible(this.swipeRefreshLayout, vmLoadingVisibility);
            this.mBindingComponent.getSwipeRefreshLayoutBindingAdapter().setOnRefreshListener(this.swipeRefreshLayout, vmPullToRefreshed);
            // The no-results text and its visibility come from two separate streams.
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.textViewNoResults, vmEmptyResultMessage);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.textViewNoResults, vmIsEmptyMessageVisible, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
