/*
 * Declares the item-search layout's view references, its nested bindings and its vm slot, plus
 * static factories that inflate or bind R.layout.fragment_item_search. A concrete subclass fills
 * the final fields through the constructor and implements setVm. cartMessage and
 * noContentContainer are bindings of included layouts rather than plain views. The factories
 * without a component argument fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads call inflateInternal or bind with this layout id.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.cart.sharedui.ui.CartButtonComponent;
import ca.lorsazo.customer.features.search.ui.item.ItemSearchViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentItemSearchBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout bottomContainer;
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;
    @NonNull
    public final android.widget.FrameLayout cartButtonContainer;
    @Bindable
    protected ItemSearchViewModel mVm;
    /**
     * Nested binding for an included layout; the subclass forwards invalidation, pending checks
     * and lifecycle owner to it.
     */
    @NonNull
    public final ViewCartMessageBinding cartMessage;
    @NonNull
    public final CartButtonComponent cartv2ButtonComponent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout container;
    @NonNull
    public final ViewEmptyItemSearchBinding noContentContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Arguments are positional and must follow the order the subclass passes its casted bindings;
     * _localFieldCount is the number of observable slots the subclass tracks.
     */
    public FragmentItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout bottomContainer, com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation, android.widget.FrameLayout cartButtonContainer, ViewCartMessageBinding cartMessage, CartButtonComponent cartv2ButtonComponent, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, androidx.coordinatorlayout.widget.CoordinatorLayout container, ViewEmptyItemSearchBinding noContentContainer, ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
                this.bottomContainer = bottomContainer;
                this.bottomNavigation = bottomNavigation;
                this.cartButtonContainer = cartButtonContainer;
                this.cartMessage = cartMessage;
                this.cartv2ButtonComponent = cartv2ButtonComponent;
                this.constraintLayout = constraintLayout;
                this.container = container;
                this.noContentContainer = noContentContainer;
                this.progressBar = progressBar;
                this.recyclerView = recyclerView;
                this.swipeRefreshLayout = swipeRefreshLayout;
                this.toolbar = toolbar;
    }

    public abstract void setVm(@Nullable ItemSearchViewModel vm);

    @Nullable
    public ItemSearchViewModel getVm() {
        // Returns null until setVm has been called with a model.
        return mVm;
    }

    @NonNull
    public static FragmentItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentItemSearchBinding bind(@NonNull View view) {
        // The view must come from this layout, because the bind overload casts the result to
        // FragmentItemSearchBinding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
                // Inflates the layout under root, adding the view to root only when attachToRoot
                // is true, and returns the binding created for it.
                return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_item_search, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
                // With a null parent and attachToRoot false, the view comes back detached and the
                // caller must add it to a container.
                return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_item_search, null, false, component);
    }

    @Deprecated
    public static FragmentItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentItemSearchBinding)bind(component, view, R.layout.fragment_item_search);
    }
}
