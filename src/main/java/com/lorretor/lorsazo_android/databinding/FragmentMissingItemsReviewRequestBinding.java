/*
 * Exposes the views of fragment_missing_items_review_request as typed fields and holds the
 * MissingItemsReviewRequestViewModel bound to that layout. Each bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with that layout id. When no component is given, the
 * overload supplies DataBindingUtil's default component, and the result is cast to this type. The
 * concrete subclass implements setVm, storing the model in mVm and scheduling a rebind of the two
 * buttons and the progress layout. getVm reads the field back.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.lorsazo.customer.features.selfserve.ui.review.MissingItemsReviewRequestViewModel;
import ca.lorsazo.customer.views.ProgressButtonLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentMissingItemsReviewRequestBinding extends ViewDataBinding {

    /**
     * Its click listener comes from the model's continueButtonClicked consumer.
     */
    @NonNull
    public final MaterialButton mirrBottomButton;

    /**
     * Its progress visibility comes from the model's showProgressBar stream through the progress
     * layout adapter.
     */
    @NonNull
    public final ProgressButtonLayout mirrBottomSheet;

    /**
     * Its click listener comes from the model's clearAllButtonClicked consumer.
     */
    @NonNull
    public final MaterialButton mirrClearAllButton;

    /**
     * Found by id only; no binding sets its contents here.
     */
    @NonNull
    public final RecyclerView mirrSelectedItemsSummaries;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppBarLayout toolbarLayout;

    /**
     * Last model passed to setVm; null until set.
     */
    @Bindable
    protected MissingItemsReviewRequestViewModel mVm;

    /**
     * Receives views the subclass extracted from its mapped bindings array; _localFieldCount is
     * passed through to the parent.
     */
    public FragmentMissingItemsReviewRequestBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton mirrBottomButton, ProgressButtonLayout mirrBottomSheet, MaterialButton mirrClearAllButton, RecyclerView mirrSelectedItemsSummaries, Toolbar toolbar, AppBarLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mirrBottomButton = mirrBottomButton;
        this.mirrBottomSheet = mirrBottomSheet;
        this.mirrClearAllButton = mirrClearAllButton;
        this.mirrSelectedItemsSummaries = mirrSelectedItemsSummaries;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
    }

    public static FragmentMissingItemsReviewRequestBinding bind(@NonNull View view) {
        // The subclass constructor rejects a null component, so a default one must be registered
        // first.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMissingItemsReviewRequestBinding bind(@NonNull View view,
                                                                @Nullable Object component) {
        // The layout id picks the binding the parent builds, so the cast holds only for a view
        // from fragment_missing_items_review_request.
        return (FragmentMissingItemsReviewRequestBinding)bind(component, view, R.layout.fragment_missing_items_review_request);
    }

    public static FragmentMissingItemsReviewRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMissingItemsReviewRequestBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMissingItemsReviewRequestBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable Object component) {
        // With no parent, the root gets no parent-generated layout params.
        return (FragmentMissingItemsReviewRequestBinding)inflateInternal(inflater, R.layout.fragment_missing_items_review_request, null, false, component);
    }

    @Deprecated
    public static FragmentMissingItemsReviewRequestBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                                   @Nullable Object component) {
        // When attachToRoot is true the inflated root is also added to root.
        return (FragmentMissingItemsReviewRequestBinding)inflateInternal(inflater, R.layout.fragment_missing_items_review_request, root, attachToRoot, component);
    }

    /**
     * Implemented by the subclass, which sets a dirty bit and requests a rebind.
     */
    public abstract void setVm(@Nullable MissingItemsReviewRequestViewModel vm);

    @Nullable
    public MissingItemsReviewRequestViewModel getVm() {
        // Returns the stored field without checking for pending bindings.
        return mVm;
    }
}
