/*
 * Holds fixed references to the five views of the restaurant details app bar search layout: the
 * cancel button, clear icon, container, text field and card. Static methods either inflate that
 * layout or attach to a view already inflated from it. The short overloads pass a null component
 * to the overloads that take one. Those overloads give the layout resource id to the
 * `ViewDataBinding` helpers that build the binding. No variables are declared, so the class serves
 * only to reach the views.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

@SuppressWarnings("deprecation")
public abstract class FragmentRestaurantDetailsAppbarSearchBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton cancelSearchButton;

    @NonNull
    public final ImageButton clearSearchIcon;

    @NonNull
    public final ConstraintLayout searchAppbarContainer;

    @NonNull
    public final EditText searchAppbarEdittext;

    @NonNull
    public final CardView searchCardContainer;

    /**
     * The subclass supplies these views from its bindings array. `_localFieldCount` goes unchanged
     * to `ViewDataBinding`.
     */
    public FragmentRestaurantDetailsAppbarSearchBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton cancelSearchButton,
            ImageButton clearSearchIcon, ConstraintLayout searchAppbarContainer,
            EditText searchAppbarEdittext, CardView searchCardContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelSearchButton = cancelSearchButton;
        this.clearSearchIcon = clearSearchIcon;
        this.searchAppbarContainer = searchAppbarContainer;
        this.searchAppbarEdittext = searchAppbarEdittext;
        this.searchCardContainer = searchCardContainer;
    }

    @NonNull
    public static FragmentRestaurantDetailsAppbarSearchBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // A null component means no custom binding component is attached.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static FragmentRestaurantDetailsAppbarSearchBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The view joins `root` only when `attachToRoot` is true. The layout id chooses the app
        // bar search layout.
        return ViewDataBinding.<FragmentRestaurantDetailsAppbarSearchBinding>inflateInternal(inflater, R.layout.fragment_restaurant_details_appbar_search, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRestaurantDetailsAppbarSearchBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Resolves to the overload taking an `Object` component, with null as that component.
        return inflate(inflater, null);
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static FragmentRestaurantDetailsAppbarSearchBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the returned root view is detached, and the caller must
        // add it to a hierarchy.
        return ViewDataBinding.<FragmentRestaurantDetailsAppbarSearchBinding>inflateInternal(inflater, R.layout.fragment_restaurant_details_appbar_search, null, false, component);
    }

    @NonNull
    public static FragmentRestaurantDetailsAppbarSearchBinding bind(@NonNull View view) {
        // Delegates with a null component, in the same way as the inflate overloads.
        return bind(view, null);
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static FragmentRestaurantDetailsAppbarSearchBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast narrows the base `bind` result. The view is expected to be the root of the app
        // bar search layout.
        return (FragmentRestaurantDetailsAppbarSearchBinding)bind(component, view, R.layout.fragment_restaurant_details_appbar_search);
    }
}
