/*
 * Declares the binding for the view_challenges_green_info_panel layout. It keeps the check icon
 * and the panel root as fields and holds a points string and a visibility Boolean whose setters a
 * subclass implements. It also offers static factories, and every one of them ends in
 * inflateInternal or the library's bind with that layout id. The non-deprecated factories pass a
 * null component.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewChallengesGreenInfoPanelBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView checkIcon;
    @NonNull
    public final ConstraintLayout greenInfoPanel;

    /**
     * Set only through the abstract setter, so the subclass can mark its own change bit.
     */
    @Bindable
    protected String mPoints;

    /**
     * Boxed so it can be null; the subclass unboxes it with null read as false.
     */
    @Bindable
    protected Boolean mVisibility;

    public ViewChallengesGreenInfoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView checkIcon, ConstraintLayout greenInfoPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIcon = checkIcon;
        this.greenInfoPanel = greenInfoPanel;
    }

    public abstract void setPoints(@Nullable String points);

    @Nullable
    public String getPoints() {
        return mPoints;
    }

    public abstract void setVisibility(@Nullable Boolean visibility);

    @Nullable
    public Boolean getVisibility() {
        return mVisibility;
    }

    /**
     * With attachToRoot true, the inflated view is added to root at once.
     */
    @NonNull
    public static ViewChallengesGreenInfoPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ViewChallengesGreenInfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    public static ViewChallengesGreenInfoPanelBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    /**
     * The component argument is passed on as given; the shorter overloads always supply null here.
     */
    @Deprecated
    @NonNull
    public static ViewChallengesGreenInfoPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewChallengesGreenInfoPanelBinding>inflateInternal(inflater, R.layout.view_challenges_green_info_panel, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewChallengesGreenInfoPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewChallengesGreenInfoPanelBinding>inflateInternal(inflater, R.layout.view_challenges_green_info_panel, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ViewChallengesGreenInfoPanelBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up the binding for an existing view of this layout and casts it to this type.
        return (ViewChallengesGreenInfoPanelBinding)bind(component, view, R.layout.view_challenges_green_info_panel);
    }
}
