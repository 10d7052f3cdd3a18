/*
 * Holds direct references to the views of the fragment_dialog_skip_score layout and the
 * SkipScoreDialogViewModel variable bound to them, and offers static factories that either inflate
 * that layout or wrap an already inflated view. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, and those calls
 * build the concrete binding. FragmentDialogSkipScoreBindingImpl is that concrete class,
 * implementing setVm and pushing view model values into the text views and the button.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.components.views.SkipScoreView;
import ca.lorsazo.customer.features.restaurantdetails.ui.SkipScoreDialogViewModel;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

/**
 * setVm is abstract here and the subclass supplies it along with the dirty-flag logic, while
 * callers work with this type and its final view fields.
 */
public abstract class FragmentDialogSkipScoreBinding extends ViewDataBinding {

    @NonNull
    public final TextView deliveryFeesBody;

    @NonNull
    public final TextView deliveryFeesTitle;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final MaterialButton okButton;

    @NonNull
    public final TextView restaurantHoursBody;

    @NonNull
    public final TextView restaurantHoursTitle;

    @NonNull
    public final View separator1;

    @NonNull
    public final View separator2;

    @NonNull
    public final TextView skipMessage;

    @NonNull
    public final SkipScoreView skipScore;

    @NonNull
    public final TextView skipTitle;

    @Bindable
    public SkipScoreDialogViewModel mVm;

    /**
     * FragmentDialogSkipScoreBindingImpl passes the views positionally from its bindings array, so
     * this parameter order must stay in step with that call; _localFieldCount is the number of
     * observable fields the subclass tracks, 0 there.
     */
    public FragmentDialogSkipScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView deliveryFeesBody, TextView deliveryFeesTitle, Guideline guidelineEnd,
        Guideline guidelineStart, Guideline guidelineTop, MaterialButton okButton,
        TextView restaurantHoursBody, TextView restaurantHoursTitle, View separator1,
        View separator2, TextView skipMessage, SkipScoreView skipScore, TextView skipTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deliveryFeesBody = deliveryFeesBody;
        this.deliveryFeesTitle = deliveryFeesTitle;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.okButton = okButton;
        this.restaurantHoursBody = restaurantHoursBody;
        this.restaurantHoursTitle = restaurantHoursTitle;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.skipMessage = skipMessage;
        this.skipScore = skipScore;
        this.skipTitle = skipTitle;
    }

    public abstract void setVm(@Nullable SkipScoreDialogViewModel vm);

    @Nullable
    public SkipScoreDialogViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentDialogSkipScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so no per-call binding component is supplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a parent itself.
     */
    @NonNull
    public static FragmentDialogSkipScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogSkipScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the skip score layout under root and builds the matching binding through the
        // library's layout-id lookup; attachToRoot true also adds the view to root.
        return ViewDataBinding.<FragmentDialogSkipScoreBinding>inflateInternal(inflater, R.layout.fragment_dialog_skip_score, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentDialogSkipScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentDialogSkipScoreBinding>inflateInternal(inflater, R.layout.fragment_dialog_skip_score, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from fragment_dialog_skip_score rather than inflating
     * a new one.
     */
    public static FragmentDialogSkipScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDialogSkipScoreBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The library picks the binding class from the layout id, so this cast holds only when
        // view was inflated from this layout.
        return (FragmentDialogSkipScoreBinding)bind(component, view, R.layout.fragment_dialog_skip_score);
    }
}
