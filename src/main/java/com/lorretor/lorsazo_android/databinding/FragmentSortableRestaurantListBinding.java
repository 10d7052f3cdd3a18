/*
 * Abstract binding for the sortable restaurant list layout. It exposes each view of
 * fragment_sortable_restaurant_list as a public final field and holds two bindable view models. It
 * also offers static factories that inflate or attach the layout. The constructor only stores the
 * view references it is handed, so a subclass must pass them in the matching parameter order and
 * implement both setters. Every inflate and bind overload reaches ViewDataBinding.inflateInternal
 * or bind with this layout resource. The shorter overloads fill in DataBindingUtil's default
 * component.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.lorsazo.customer.features.address.ui.voteformyarea.ui.VoteForMyAreaViewModel;
import ca.lorsazo.customer.features.cuisine.ui.restaurant.ISortableRestaurantListViewModel;
import ca.lorsazo.customer.uikit.components.MaterialProgressLayout;
import ca.lorsazo.customer.uikit.databinding.ViewErrorListBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentSortableRestaurantListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final FrameLayout cartButtonContainer;
    /**
     * Nested binding for an included layout rather than a plain view; the inner views are reached
     * through its own fields. The same holds for error below.
     */
    @NonNull
    public final ViewCartMessageBinding cartMessage;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ViewErrorListBinding error;
    /**
     * Held as a plain View, so no widget-specific methods are available on it without a cast.
     */
    @NonNull
    public final View fcCenterGuideline;
    @NonNull
    public final RecyclerView fcCuisineResult;
    @NonNull
    public final ConstraintLayout fcEmptyState;
    @NonNull
    public final MaterialButton fcGoBackToRestaurants;
    @NonNull
    public final MaterialToolbar fcToolbar;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final MaterialButton voteForMyAreaButton;
    @NonNull
    public final TextView voteForMyAreaContent;
    @NonNull
    public final ConstraintLayout voteForMyAreaEmptyState;
    @NonNull
    public final ImageView voteForMyAreaIcon;
    @NonNull
    public final MaterialProgressLayout voteForMyAreaProgressLayout;
    @NonNull
    public final TextView voteForMyAreaTitle;
    @Bindable
    protected VoteForMyAreaViewModel mVoteForMyAreaViewModel;
    @Bindable
    protected ISortableRestaurantListViewModel mVm;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track; the concrete
     * subclass passes 2 here. No lookup happens, so a view passed in the wrong position ends up in
     * the wrong field.
     */
    public FragmentSortableRestaurantListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout bottomContainer, BottomNavigationView bottomNavigation,
        FrameLayout cartButtonContainer, ViewCartMessageBinding cartMessage,
        ConstraintLayout constraintLayout, ViewErrorListBinding error, View fcCenterGuideline,
        RecyclerView fcCuisineResult, ConstraintLayout fcEmptyState,
        MaterialButton fcGoBackToRestaurants, MaterialToolbar fcToolbar,
        SwipeRefreshLayout swipeRefresh, MaterialButton voteForMyAreaButton,
        TextView voteForMyAreaContent, ConstraintLayout voteForMyAreaEmptyState,
        ImageView voteForMyAreaIcon, MaterialProgressLayout voteForMyAreaProgressLayout,
        TextView voteForMyAreaTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContainer = bottomContainer;
        this.bottomNavigation = bottomNavigation;
        this.cartButtonContainer = cartButtonContainer;
        this.cartMessage = cartMessage;
        this.constraintLayout = constraintLayout;
        this.error = error;
        this.fcCenterGuideline = fcCenterGuideline;
        this.fcCuisineResult = fcCuisineResult;
        this.fcEmptyState = fcEmptyState;
        this.fcGoBackToRestaurants = fcGoBackToRestaurants;
        this.fcToolbar = fcToolbar;
        this.swipeRefresh = swipeRefresh;
        this.voteForMyAreaButton = voteForMyAreaButton;
        this.voteForMyAreaContent = voteForMyAreaContent;
        this.voteForMyAreaEmptyState = voteForMyAreaEmptyState;
        this.voteForMyAreaIcon = voteForMyAreaIcon;
        this.voteForMyAreaProgressLayout = voteForMyAreaProgressLayout;
        this.voteForMyAreaTitle = voteForMyAreaTitle;
    }

    /**
     * The implementation stores the value, marks its dirty bit and requests a rebind, so views
     * update on a later pass rather than immediately.
     */
    public abstract void setVoteForMyAreaViewModel(
            @Nullable VoteForMyAreaViewModel voteForMyAreaViewModel);

    /**
     * Returns whatever was last set, which is null until setVoteForMyAreaViewModel has been
     * called.
     */
    @Nullable
    public VoteForMyAreaViewModel getVoteForMyAreaViewModel() {
        return mVoteForMyAreaViewModel;
    }

    /**
     * Same pattern as setVoteForMyAreaViewModel, but for the list view model that drives the
     * refresh, empty state and go-back button.
     */
    public abstract void setVm(@Nullable ISortableRestaurantListViewModel vm);

    @Nullable
    public ISortableRestaurantListViewModel getVm() {
        return mVm;
    }

    /**
     * root supplies layout params for the inflated tree; attachToRoot decides whether it is also
     * added to root.
     */
    @NonNull
    public static FragmentSortableRestaurantListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the tree gets no parent layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static FragmentSortableRestaurantListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component may be null; it is forwarded unchanged to inflateInternal with this layout's
     * resource id.
     */
    @NonNull
    @Deprecated
    public static FragmentSortableRestaurantListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSortableRestaurantListBinding>inflateInternal(inflater, R.layout.fragment_sortable_restaurant_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSortableRestaurantListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentSortableRestaurantListBinding>inflateInternal(inflater, R.layout.fragment_sortable_restaurant_list, null, false, component);
    }

    /**
     * For a view tree already inflated from this layout; it creates no new views.
     */
    public static FragmentSortableRestaurantListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSortableRestaurantListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_sortable_restaurant_list.
        return (FragmentSortableRestaurantListBinding) bind(component, view, R.layout.fragment_sortable_restaurant_list);
    }
}
