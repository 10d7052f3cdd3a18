/*
 * Binds the search-for-item layout and exposes four of its views: an arrow ImageView, an icon
 * ConstraintLayout, the outer container ConstraintLayout and a TextView. The container field
 * receives the layout root itself, so callers reach the root through a named field. The static
 * inflate and bind overloads all pass R.layout.view_search_for_item to ViewDataBinding, which
 * creates the concrete subclass that fills these fields.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewSearchForItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout iconContainer;

  /**
   * The concrete subclass passes bindings[0] here, which is the root of the inflated layout.
   */
  @NonNull
  public final ConstraintLayout searchForItemContainer;

  @NonNull
  public final TextView textView;

  public ViewSearchForItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ConstraintLayout iconContainer,
      ConstraintLayout searchForItemContainer, TextView textView) {
    // The fields are assigned after the super call, and the subclass constructor reads
    // searchForItemContainer only after this constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.iconContainer = iconContainer;
    this.searchForItemContainer = searchForItemContainer;
    this.textView = textView;
  }

  @NonNull
  public static ViewSearchForItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewSearchForItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the deprecated Object overload with a null component, a null parent and
    // attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewSearchForItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSearchForItemBinding>inflateInternal(inflater, R.layout.view_search_for_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSearchForItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSearchForItemBinding>inflateInternal(inflater, R.layout.view_search_for_item, null, false, component);
  }

  public static ViewSearchForItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewSearchForItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSearchForItemBinding)bind(component, view, R.layout.view_search_for_item);
  }
}
