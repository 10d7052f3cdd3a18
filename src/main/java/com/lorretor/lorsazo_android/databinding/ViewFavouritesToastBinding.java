/*
 * Abstract binding for the favourites toast layout. It exposes the message text view and the
 * error-flag view. Every static inflate and bind factory resolves to
 * R.layout.view_favourites_toast. The overloads without a component pass null; the deprecated ones
 * accept one.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewFavouritesToastBinding extends ViewDataBinding {
  /**
   * Flag view in the toast layout, held next to the message view.
   */
  public final View favouritesToastErrorFlag;

  public final AppCompatTextView favouritesToastMessage;

  public ViewFavouritesToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View favouritesToastErrorFlag, AppCompatTextView favouritesToastMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favouritesToastErrorFlag = favouritesToastErrorFlag;
    this.favouritesToastMessage = favouritesToastMessage;
  }

  @NonNull
  public static ViewFavouritesToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewFavouritesToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root for layout parameters and attaches only when attachToRoot is true.
    return ViewDataBinding.<ViewFavouritesToastBinding>inflateInternal(inflater, R.layout.view_favourites_toast, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFavouritesToastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the result is neither attached nor sized by a container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewFavouritesToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFavouritesToastBinding>inflateInternal(inflater, R.layout.view_favourites_toast, null, false, component);
  }

  public static ViewFavouritesToastBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewFavouritesToastBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of this layout; the result is cast to this type.
    return (ViewFavouritesToastBinding)bind(component, view, R.layout.view_favourites_toast);
  }
}
