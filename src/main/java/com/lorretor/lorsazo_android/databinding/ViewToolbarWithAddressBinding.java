/*
 * Exposes typed references to the views of the view_toolbar_with_address layout, plus the static
 * factories that inflate or bind it. Those views are the root ConstraintLayout, two text views, a
 * chevron image, a plain View and a Group. The public factories call
 * DataBindingUtil.getDefaultComponent, then pass a null component to the deprecated overloads,
 * which give ViewDataBinding this layout's resource id and cast the result to this type. All
 * fields are final and are filled once from the implementation's constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewToolbarWithAddressBinding extends ViewDataBinding {

    @NonNull
    public final ImageView taChevron;

    @NonNull
    public final ConstraintLayout toolbarAddressRoot;

    @NonNull
    public final TextView vtaAddressInfo;

    @NonNull
    public final TextView vtaAddressType;

    @NonNull
    public final View vtaButton;

    /**
     * A ConstraintLayout Group, through which the visibility of the views it references can be
     * changed together.
     */
    @NonNull
    public final Group vtaGroup;

    /**
     * Parameters follow alphabetical field order, so the implementation reorders its mapped slots
     * to match.
     */
    public ViewToolbarWithAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView taChevron, ConstraintLayout toolbarAddressRoot, TextView vtaAddressInfo
            , TextView vtaAddressType, View vtaButton, Group vtaGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.taChevron = taChevron;
        this.toolbarAddressRoot = toolbarAddressRoot;
        this.vtaAddressInfo = vtaAddressInfo;
        this.vtaAddressType = vtaAddressType;
        this.vtaButton = vtaButton;
        this.vtaGroup = vtaGroup;
    }

    @NonNull
    public static ViewToolbarWithAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the mapper makes sure DataBindingUtil is initialized.
        DataBindingUtil.getDefaultComponent();
        // Lands on the deprecated two-argument overload, with no parent and no attaching.
        return inflate(inflater, null);
    }

    @NonNull
    public static ViewToolbarWithAddressBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ViewToolbarWithAddressBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Wraps a view already inflated from this layout instead of creating one.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ViewToolbarWithAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Deprecated Object synthetic) {
        // When given, root also supplies layout params for the inflated view, even if attachToRoot
        // is false.
        return (ViewToolbarWithAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_toolbar_with_address, root, attachToRoot, synthetic);
    }

    @Deprecated
    @NonNull
    public static ViewToolbarWithAddressBinding inflate(@NonNull LayoutInflater inflater
            , @Deprecated Object synthetic) {
        return (ViewToolbarWithAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_toolbar_with_address, null, false, synthetic);
    }

    @Deprecated
    @NonNull
    public static ViewToolbarWithAddressBinding bind(@NonNull View view, @Deprecated Object synthetic) {
        return (ViewToolbarWithAddressBinding) ViewDataBinding.bind(synthetic, view, R.layout.view_toolbar_with_address);
    }
}
