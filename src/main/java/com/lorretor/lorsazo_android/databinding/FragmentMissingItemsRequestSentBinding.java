/*
 * Exposes the views of fragment_missing_items_request_sent as typed fields and holds the
 * MissingItemsRequestSentViewModel bound to that layout. The bind and inflate overloads all end in
 * ViewDataBinding.bind or inflateInternal with that layout id. When no component is passed they
 * fill in DataBindingUtil's default component, then cast to this type. The concrete subclass
 * implements setVm, stores the model in mVm and schedules a rebind that wires the bottom button.
 * getVm returns the stored model unchanged.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.selfserve.ui.request.MissingItemsRequestSentViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentMissingItemsRequestSentBinding extends ViewDataBinding {

    /**
     * Found by id only; no binding expression touches this image.
     */
    @NonNull
    public final ImageView houseImage;

    /**
     * Its click listener comes from the model's gotItButtonClicked consumer, set by the subclass
     * on each rebind.
     */
    @NonNull
    public final MaterialButton mirsBottomButton;

    /**
     * The title and message text views are found by id and are not bound to the model.
     */
    @NonNull
    public final AppCompatTextView mirsRequestSentMessage;

    @NonNull
    public final AppCompatTextView mirsRequestSentTitle;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppBarLayout toolbarLayout;

    /**
     * Last model passed to setVm; null until one is set.
     */
    @Bindable
    protected MissingItemsRequestSentViewModel mVm;

    /**
     * Receives views the subclass pulled out of its mapped bindings array; _localFieldCount is
     * forwarded to the parent unchanged.
     */
    public FragmentMissingItemsRequestSentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView houseImage, MaterialButton mirsBottomButton, AppCompatTextView mirsRequestSentMessage, AppCompatTextView mirsRequestSentTitle, Toolbar toolbar, AppBarLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.houseImage = houseImage;
        this.mirsBottomButton = mirsBottomButton;
        this.mirsRequestSentMessage = mirsRequestSentMessage;
        this.mirsRequestSentTitle = mirsRequestSentTitle;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * Binds an already inflated view, passing the default component.
     */
    public static FragmentMissingItemsRequestSentBinding bind(@NonNull View view) {
        // The subclass constructor rejects a null component, so a default component must be
        // registered before this path is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMissingItemsRequestSentBinding bind(@NonNull View view,
                                                              @Nullable Object component) {
        // The layout id selects which binding the parent builds, so the cast holds only for a view
        // from fragment_missing_items_request_sent.
        return (FragmentMissingItemsRequestSentBinding)bind(component, view, R.layout.fragment_missing_items_request_sent);
    }

    public static FragmentMissingItemsRequestSentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMissingItemsRequestSentBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMissingItemsRequestSentBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object component) {
        // With no parent, the root gets no parent-generated layout params.
        return (FragmentMissingItemsRequestSentBinding)inflateInternal(inflater, R.layout.fragment_missing_items_request_sent, null, false, component);
    }

    @Deprecated
    public static FragmentMissingItemsRequestSentBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                                 @Nullable Object component) {
        // When attachToRoot is true the inflated root is added to root as well as bound.
        return (FragmentMissingItemsRequestSentBinding)inflateInternal(inflater, R.layout.fragment_missing_items_request_sent, root, attachToRoot, component);
    }

    /**
     * Implemented by the subclass, which marks the binding dirty and requests a rebind.
     */
    public abstract void setVm(@Nullable MissingItemsRequestSentViewModel vm);

    @Nullable
    public MissingItemsRequestSentViewModel getVm() {
        return mVm;
    }
}
