/*
 * Declares the views of the fragment_raf_tile_order_tracker_v2 layout and one bindable vm of type
 * RafComponent, with static factories that inflate or bind that layout. The short factory
 * overloads pass DataBindingUtil.getDefaultComponent(), because the concrete binding reads its
 * click and text adapters from the component and refuses to build without one. setVm is left
 * abstract so the subclass can store the vm, mark itself dirty and rebind.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.order.ui.raf.RafComponent;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentRafTileOrderTrackerV2Binding extends ViewDataBinding {

    @NonNull
    public final View frtotDimmingView;

    @NonNull
    public final MaterialButton frtotInviteFriend;

    @NonNull
    public final TextView frtotLongDescription;

    @NonNull
    public final ImageView frtotMainImage;

    @NonNull
    public final ConstraintLayout frtotRafRoot;

    @NonNull
    public final ConstraintLayout frtotRafTile;

    @NonNull
    public final TextView frtotShortDescription;

    /**
     * Written only through setVm; getVm returns it and each binding pass reads it.
     */
    @Bindable
    protected RafComponent mVm;

    /**
     * The seven view arguments are stored once; _localFieldCount goes to ViewDataBinding for its
     * table of observed fields.
     */
    public FragmentRafTileOrderTrackerV2Binding(Object _bindingComponent, View _root,
                                                   int _localFieldCount, View frtotDimmingView,
                                                   MaterialButton frtotInviteFriend, TextView frtotLongDescription,
                                                   ImageView frtotMainImage, ConstraintLayout frtotRafRoot,
                                                   ConstraintLayout frtotRafTile, TextView frtotShortDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frtotDimmingView = frtotDimmingView;
        this.frtotInviteFriend = frtotInviteFriend;
        this.frtotLongDescription = frtotLongDescription;
        this.frtotMainImage = frtotMainImage;
        this.frtotRafRoot = frtotRafRoot;
        this.frtotRafTile = frtotRafTile;
        this.frtotShortDescription = frtotShortDescription;
    }

    @NonNull
    public static FragmentRafTileOrderTrackerV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, so a default must be set through DataBindingUtil
        // before this call, or the subclass constructor's component check fails.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRafTileOrderTrackerV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, again with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRafTileOrderTrackerV2Binding bind(@NonNull View view) {
        // The view must be the root of this layout; the default component is attached to the
        // binding created for it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public RafComponent getVm() {
        // Returns null until setVm has stored a value.
        return mVm;
    }

    /**
     * The subclass stores the vm in mVm and schedules a rebind; the field sits here so getVm can
     * read it.
     */
    public abstract void setVm(@Nullable RafComponent vm);

    @Deprecated
    @NonNull
    public static FragmentRafTileOrderTrackerV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout resource and returns its binding, with component
        // forwarded to that binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_raf_tile_order_tracker_v2, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentRafTileOrderTrackerV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_raf_tile_order_tracker_v2, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentRafTileOrderTrackerV2Binding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the general ViewDataBinding that the library returns to this type.
        return (FragmentRafTileOrderTrackerV2Binding)bind(component, view, R.layout.fragment_raf_tile_order_tracker_v2);
    }
}
