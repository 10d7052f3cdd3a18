/*
 * Typed holder for the notification rationale bottom sheet: a marker view, an image, a title and a
 * description text view, and a ComposeView used as the continue button. Static inflate overloads
 * forward to the forms that take a component, passing null. Those call
 * ViewDataBinding.inflateInternal with R.layout.bottom_sheet_notification_rationale. bind casts
 * the result of ViewDataBinding.bind for an existing view of that layout, and the subclass
 * supplies the five views from its id map.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class BottomSheetNotificationRationaleBinding extends ViewDataBinding {
    @NonNull
    public final View marker;
    @NonNull
    public final ComposeView notificationRationaleBottomSheetContinueBtn;
    @NonNull
    public final AppCompatTextView notificationRationaleBottomSheetDescription;
    @NonNull
    public final AppCompatImageView notificationRationaleBottomSheetImg;
    @NonNull
    public final AppCompatTextView notificationRationaleBottomSheetTitle;

    /**
     * Parameters are in alphabetical order by field name, not layout order; the subclass casts
     * slots 1, 5, 4, 2 and 3 into these positions, so reordering here means reordering those
     * casts.
     */
    public BottomSheetNotificationRationaleBinding(Object _bindingComponent, View _root, int _localFieldCount, View marker,
            ComposeView notificationRationaleBottomSheetContinueBtn, AppCompatTextView notificationRationaleBottomSheetDescription,
            AppCompatImageView notificationRationaleBottomSheetImg,
            AppCompatTextView notificationRationaleBottomSheetTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.marker = marker;
        this.notificationRationaleBottomSheetContinueBtn = notificationRationaleBottomSheetContinueBtn;
        this.notificationRationaleBottomSheetDescription = notificationRationaleBottomSheetDescription;
        this.notificationRationaleBottomSheetImg = notificationRationaleBottomSheetImg;
        this.notificationRationaleBottomSheetTitle = notificationRationaleBottomSheetTitle;
    }

    @NonNull
    public static BottomSheetNotificationRationaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // A null component lets inflateInternal fall back to the default binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static BottomSheetNotificationRationaleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static BottomSheetNotificationRationaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetNotificationRationaleBinding>inflateInternal(inflater, R.layout.bottom_sheet_notification_rationale, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BottomSheetNotificationRationaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetNotificationRationaleBinding>inflateInternal(inflater, R.layout.bottom_sheet_notification_rationale, null, false, component);
    }

    /**
     * Returns the binding that ViewDataBinding.bind resolves for this layout id on the given view,
     * with no component.
     */
    public static BottomSheetNotificationRationaleBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static BottomSheetNotificationRationaleBinding bind(@NonNull View view, @Nullable Object component) {
        return (BottomSheetNotificationRationaleBinding) ViewDataBinding.bind(component, view, R.layout.bottom_sheet_notification_rationale);
    }
}
