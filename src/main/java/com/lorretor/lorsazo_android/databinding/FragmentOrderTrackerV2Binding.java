/*
 * Holds final references to the views of the fragment_order_tracker_v2 layout, including two
 * included sub-layouts exposed as their own binding objects, plus the OrderTrackerAndroidViewModel
 * variable bound to them. Static factories either inflate that layout or wrap an already inflated
 * view, and all of them end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * layout id, which choose the concrete subclass. The subclass, not this type, implements setVm and
 * decides how view model values reach the views.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import ca.lorsazo.customer.components.views.SnowFlakesLayout;
import ca.lorsazo.customer.courier.chat.api.ui.ChatUnavailableWidget;
import ca.lorsazo.customer.courier.chat.api.ui.ChatWithCourierWidget;
import ca.lorsazo.customer.features.order.ui.tracker.OrderTrackerAndroidViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lorretor.lorsazo_android.R;

/**
 * Callers read views through these fields instead of looking them up by id; the fields are final,
 * so each reference is fixed for the life of the binding.
 */
public abstract class FragmentOrderTrackerV2Binding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ChatWithCourierWidget courierChat;

    /**
     * An included layout, so its views are reached through this nested binding rather than as
     * direct fields here.
     */
    @NonNull
    public final ViewOrderTrackerDetailTileBinding detailTile;

    @NonNull
    public final View frtotDimmingView;

    @NonNull
    public final MaterialButton frtotInviteFriend;

    @NonNull
    public final TextView frtotLongDescription;

    @NonNull
    public final ImageView frtotMainImage;

    @NonNull
    public final ConstraintLayout frtotRafTile;

    @NonNull
    public final TextView frtotShortDescription;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    /**
     * Also an included layout exposed as its own binding object, like detailTile.
     */
    @NonNull
    public final ViewHazardMessageV2Binding hazardLayout;

    @NonNull
    public final LinearProgressIndicator loadingIndicator;

    /**
     * A FragmentContainerView: the field references only the container view, and any fragment
     * placed in it must be reached through a FragmentManager.
     */
    @NonNull
    public final FragmentContainerView map;

    @NonNull
    public final View mapBottom;

    @NonNull
    public final View mapTop;

    @NonNull
    public final LinearLayout nonDelcoWarning;

    @NonNull
    public final SnowFlakesLayout orderTrackerSnowLayout;

    @NonNull
    public final MaterialButton overviewButton;

    @NonNull
    public final CardView shareButton;

    @NonNull
    public final CoordinatorLayout signUpWithEmailFragment;

    @NonNull
    public final Space spaceTiles;

    /**
     * This type sets no adapter on the pager, so its pages must be supplied elsewhere.
     */
    @NonNull
    public final ViewPager2 tilesPager;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ChatUnavailableWidget unavailableChatBanner;

    @Bindable
    public OrderTrackerAndroidViewModel mVm;

    /**
     * The subclass passes views positionally, so this parameter order must match its call; a
     * mismatch between views of the same type would go unnoticed by the compiler.
     */
    public FragmentOrderTrackerV2Binding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout container, ChatWithCourierWidget courierChat,
        ViewOrderTrackerDetailTileBinding detailTile, View frtotDimmingView,
        MaterialButton frtotInviteFriend, TextView frtotLongDescription, ImageView frtotMainImage,
        ConstraintLayout frtotRafTile, TextView frtotShortDescription, Guideline guidelineBottom,
        Guideline guidelineEnd, Guideline guidelineStart, ViewHazardMessageV2Binding hazardLayout,
        LinearProgressIndicator loadingIndicator, FragmentContainerView map, View mapBottom,
        View mapTop, LinearLayout nonDelcoWarning, SnowFlakesLayout orderTrackerSnowLayout,
        MaterialButton overviewButton, CardView shareButton,
        CoordinatorLayout signUpWithEmailFragment, Space spaceTiles, ViewPager2 tilesPager,
        Toolbar toolbar, ChatUnavailableWidget unavailableChatBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.courierChat = courierChat;
        this.detailTile = detailTile;
        this.frtotDimmingView = frtotDimmingView;
        this.frtotInviteFriend = frtotInviteFriend;
        this.frtotLongDescription = frtotLongDescription;
        this.frtotMainImage = frtotMainImage;
        this.frtotRafTile = frtotRafTile;
        this.frtotShortDescription = frtotShortDescription;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.hazardLayout = hazardLayout;
        this.loadingIndicator = loadingIndicator;
        this.map = map;
        this.mapBottom = mapBottom;
        this.mapTop = mapTop;
        this.nonDelcoWarning = nonDelcoWarning;
        this.orderTrackerSnowLayout = orderTrackerSnowLayout;
        this.overviewButton = overviewButton;
        this.shareButton = shareButton;
        this.signUpWithEmailFragment = signUpWithEmailFragment;
        this.spaceTiles = spaceTiles;
        this.tilesPager = tilesPager;
        this.toolbar = toolbar;
        this.unavailableChatBanner = unavailableChatBanner;
    }

    /**
     * Abstract here; the concrete class chosen by the layout id implements it.
     */
    public abstract void setVm(@Nullable OrderTrackerAndroidViewModel vm);

    @Nullable
    public OrderTrackerAndroidViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentOrderTrackerV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and not attached, so the caller must add the returned root view to a parent
     * itself.
     */
    @NonNull
    public static FragmentOrderTrackerV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOrderTrackerV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; the concrete class comes from the
        // library's layout-id lookup.
        return ViewDataBinding.<FragmentOrderTrackerV2Binding>inflateInternal(inflater, R.layout.fragment_order_tracker_v2, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentOrderTrackerV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the call above with root null and attachToRoot false.
        return ViewDataBinding.<FragmentOrderTrackerV2Binding>inflateInternal(inflater, R.layout.fragment_order_tracker_v2, null, false, component);
    }

    public static FragmentOrderTrackerV2Binding bind(@NonNull View view) {
        // For a view already inflated from fragment_order_tracker_v2; the default component fills
        // in for the missing argument.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOrderTrackerV2Binding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when view comes from this layout, because the library picks the
        // binding class by layout id.
        return (FragmentOrderTrackerV2Binding)bind(component, view, R.layout.fragment_order_tracker_v2);
    }
}
