/*
 * Gives typed access to the close button, the OK button and the three text views of
 * fragment_non_delco_info_dialog, with static factories that inflate or bind that layout. The
 * layout has no bound variables, so there is no view model setter or getter. The overloads without
 * a component pass null, because no binding adapters are used.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentNonDelcoInfoDialogBinding extends ViewDataBinding {
  @NonNull
    public final ImageView btnClose;

  @NonNull
    public final MaterialButton btnOk;

  @NonNull
    public final TextView header;

  @NonNull
    public final TextView restaurantInfo;

  @NonNull
    public final TextView trackingInfo;

  /**
   * Only stores the five views found by the implementation, which passes 0 for _localFieldCount.
   */
  public FragmentNonDelcoInfoDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, MaterialButton btnOk, TextView header,
      TextView restaurantInfo, TextView trackingInfo) {
    super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnOk = btnOk;
        this.header = header;
        this.restaurantInfo = restaurantInfo;
        this.trackingInfo = trackingInfo;
  }

  @NonNull
  public static FragmentNonDelcoInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component is enough here, since this binding calls no adapters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentNonDelcoInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentNonDelcoInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNonDelcoInfoDialogBinding>inflateInternal(inflater, R.layout.fragment_non_delco_info_dialog, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNonDelcoInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, which must then be non-null.
    return ViewDataBinding.<FragmentNonDelcoInfoDialogBinding>inflateInternal(inflater, R.layout.fragment_non_delco_info_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNonDelcoInfoDialogBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentNonDelcoInfoDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_non_delco_info_dialog.
    return (FragmentNonDelcoInfoDialogBinding)bind(component, view, R.layout.fragment_non_delco_info_dialog);
  }
}
