/*
 * Gives typed access to the views of the bottom_sheet_onboarding_pickup_map layout and creates
 * bindings for it. The constructor fills the final fields once. The static inflate and bind
 * overloads all reduce to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one
 * layout id, and the shorter forms pass a null component. The class is abstract:
 * BottomSheetOnboardingPickupMapBindingImpl supplies the rebinding logic and decides which
 * inflated view lands in each field.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.concrete.rewards.R;
import com.lorretor.lorsazo_android.databinding.ViewOnboardingItemImgTextBinding;

public abstract class BottomSheetOnboardingPickupMapBinding extends ViewDataBinding {
    @NonNull
    public final View marker;

    @NonNull
    public final TextView title;

    /**
     * The three viewMsg fields hold bindings of an included layout, not views, so their contents
     * are reached through those bindings.
     */
    @NonNull
    public final ViewOnboardingItemImgTextBinding viewMsg01;

    @NonNull
    public final ViewOnboardingItemImgTextBinding viewMsg02;

    @NonNull
    public final ViewOnboardingItemImgTextBinding viewMsg03;

    @NonNull
    public final ComposeView viewOnboardingContinueBtn;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed local fields; the Impl
     * passes 3, one per included binding.
     */
    public BottomSheetOnboardingPickupMapBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View marker, TextView title,
            ViewOnboardingItemImgTextBinding viewMsg01, ViewOnboardingItemImgTextBinding viewMsg02,
            ViewOnboardingItemImgTextBinding viewMsg03, ComposeView viewOnboardingContinueBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.marker = marker;
        this.title = title;
        this.viewMsg01 = viewMsg01;
        this.viewMsg02 = viewMsg02;
        this.viewMsg03 = viewMsg03;
        this.viewOnboardingContinueBtn = viewOnboardingContinueBtn;
    }

    @NonNull
    public static BottomSheetOnboardingPickupMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null component: no parent and no attach.
        return inflate(inflater, null);
    }

    @NonNull
    public static BottomSheetOnboardingPickupMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static BottomSheetOnboardingPickupMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the new tree is added to it.
        return ViewDataBinding.<BottomSheetOnboardingPickupMapBinding>inflateInternal(inflater, R.layout.bottom_sheet_onboarding_pickup_map, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BottomSheetOnboardingPickupMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<BottomSheetOnboardingPickupMapBinding>inflateInternal(inflater, R.layout.bottom_sheet_onboarding_pickup_map, null, false, component);
    }

    @NonNull
    public static BottomSheetOnboardingPickupMapBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static BottomSheetOnboardingPickupMapBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast expects view to be the root of this layout, bound under this layout id.
        return (BottomSheetOnboardingPickupMapBinding) ViewDataBinding.bind(component, view, R.layout.bottom_sheet_onboarding_pickup_map);
    }
}
