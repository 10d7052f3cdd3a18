/*
 * Declares typed handles for the favourites screen's views, including two included-layout bindings
 * for the empty state and the cart message, and a slot for the favourites view model. The static
 * inflate and bind overloads resolve the fragment_view_all_favourites layout through the data
 * binding library. The short forms call the deprecated ones with a null component. The subclass
 * fills the final fields through the constructor and decides how setVm triggers a rebind.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.lorsazo.customer.favourites.api.ui.ViewAllFavouritesViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentViewAllFavouritesBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final FrameLayout cartButtonContainer;
    @NonNull
    public final ViewCartMessageBinding cartMessage;
    /**
     * Binding for the empty-state include. The subclass pushes the view model's browse-click
     * consumer into it.
     */
    @NonNull
    public final ViewFavouritesEmptyBinding fragmentViewAllFavouritesEmpty;
    /**
     * Root of the layout, which is also the parent of both includes.
     */
    @NonNull
    public final ConstraintLayout fragmentViewAllFavouritesRoot;
    @NonNull
    public final RecyclerView fragmentViewAllFavouritesTiles;
    /**
     * Returned by getVm, and read again by the subclass during executeBindings.
     */
    @Bindable
    protected ViewAllFavouritesViewModel mVm;

    /**
     * Each view argument is stored unchanged in the matching final field. _localFieldCount sizes
     * the base class's table of observed fields.
     */
    public FragmentViewAllFavouritesBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout bottomContainer, FrameLayout cartButtonContainer,
            ViewCartMessageBinding cartMessage, ViewFavouritesEmptyBinding fragmentViewAllFavouritesEmpty,
            ConstraintLayout fragmentViewAllFavouritesRoot, RecyclerView fragmentViewAllFavouritesTiles) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContainer = bottomContainer;
        this.cartButtonContainer = cartButtonContainer;
        this.cartMessage = cartMessage;
        this.fragmentViewAllFavouritesEmpty = fragmentViewAllFavouritesEmpty;
        this.fragmentViewAllFavouritesRoot = fragmentViewAllFavouritesRoot;
        this.fragmentViewAllFavouritesTiles = fragmentViewAllFavouritesTiles;
    }

    public abstract void setVm(@Nullable ViewAllFavouritesViewModel vm);

    @Nullable
    public ViewAllFavouritesViewModel getVm() {
        return mVm;
    }

    /**
     * Passes a null component. When attachToRoot is true the inflated layout is added to root;
     * otherwise root only provides layout parameters.
     */
    @NonNull
    public static FragmentViewAllFavouritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentViewAllFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    public static FragmentViewAllFavouritesBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static FragmentViewAllFavouritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentViewAllFavouritesBinding>inflateInternal(inflater, R.layout.fragment_view_all_favourites, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is detached and has no layout parameters from
     * a container.
     */
    @NonNull
    @Deprecated
    public static FragmentViewAllFavouritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentViewAllFavouritesBinding>inflateInternal(inflater, R.layout.fragment_view_all_favourites, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentViewAllFavouritesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentViewAllFavouritesBinding)bind(component, view, R.layout.fragment_view_all_favourites);
    }
}
