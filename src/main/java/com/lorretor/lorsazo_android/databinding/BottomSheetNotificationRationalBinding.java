/*
 * Exposes the five views of the bottom_sheet_notification_rational layout as public final fields,
 * with static factories that either inflate that layout or attach to an existing view tree. Each
 * inflate overload reaches ViewDataBinding.inflateInternal with the layout id, and each bind
 * overload reaches the inherited bind. Either way the returned object is the concrete binding
 * whose constructor fills these fields. No variable is declared, so the binding gives typed view
 * access only.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class BottomSheetNotificationRationalBinding extends ViewDataBinding {
  @NonNull
  public final View marker;

  @NonNull
  public final MaterialButton notificationRationalBottomSheetContinueBtn;

  @NonNull
  public final AppCompatTextView notificationRationalBottomSheetDescription;

  @NonNull
  public final AppCompatImageView notificationRationalBottomSheetImg;

  @NonNull
  public final AppCompatTextView notificationRationalBottomSheetTitle;

  /**
   * Receives views the concrete binding has already looked up; the argument order must match the
   * order that binding passes its lookups, or a field would hold the wrong view.
   */
  public BottomSheetNotificationRationalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View marker, MaterialButton notificationRationalBottomSheetContinueBtn,
      AppCompatTextView notificationRationalBottomSheetDescription,
      AppCompatImageView notificationRationalBottomSheetImg,
      AppCompatTextView notificationRationalBottomSheetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marker = marker;
    this.notificationRationalBottomSheetContinueBtn = notificationRationalBottomSheetContinueBtn;
    this.notificationRationalBottomSheetDescription = notificationRationalBottomSheetDescription;
    this.notificationRationalBottomSheetImg = notificationRationalBottomSheetImg;
    this.notificationRationalBottomSheetTitle = notificationRationalBottomSheetTitle;
  }

  @NonNull
  public static BottomSheetNotificationRationalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null selects the two-argument overload taking an Object component, so the view is
    // inflated with no parent and a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static BottomSheetNotificationRationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component; when root is null, attachToRoot has no parent to add the
    // view to.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static BottomSheetNotificationRationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetNotificationRationalBinding>inflateInternal(inflater, R.layout.bottom_sheet_notification_rational, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetNotificationRationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetNotificationRationalBinding>inflateInternal(inflater, R.layout.bottom_sheet_notification_rational, null, false, component);
  }

  public static BottomSheetNotificationRationalBinding bind(@NonNull View view) {
    // Forwards to the deprecated overload with a null component.
    return bind(view, null);
  }

  /**
   * This method is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetNotificationRationalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding chosen by the layout id, so this cast holds
    // only for a view inflated from this layout.
    return (BottomSheetNotificationRationalBinding)bind(component, view, R.layout.bottom_sheet_notification_rational);
  }
}
