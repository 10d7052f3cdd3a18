/*
 * Gives typed access to the view_error_list layout's guideline view, empty-state container and
 * go-back button through the data binding base class. Every factory overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, and the base
 * class supplies the concrete binding. Overloads without a component pass null, and the
 * one-argument inflate leaves the view unattached.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.uikit.R;

import com.google.android.material.button.MaterialButton;

public abstract class ViewErrorListBinding extends ViewDataBinding {
  @NonNull
  public final View fcCenterGuideline;

  @NonNull
  public final ConstraintLayout fcEmptyState;

  @NonNull
  public final MaterialButton fcGoBackToRestaurants;

  /**
   * Stores views that the subclass has already found by id; _localFieldCount passes to the base
   * class unchanged.
   */
  public ViewErrorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fcCenterGuideline, ConstraintLayout fcEmptyState, MaterialButton fcGoBackToRestaurants) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcCenterGuideline = fcCenterGuideline;
    this.fcEmptyState = fcEmptyState;
    this.fcGoBackToRestaurants = fcGoBackToRestaurants;
  }

  @NonNull
  public static ViewErrorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (inflater, component) overload with a null component, so no parent is
    // involved at all.
    return inflate(inflater, null);
  }

  @NonNull
  public static ViewErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds a null component so the call reaches the four-argument form.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewErrorListBinding>inflateInternal(inflater, R.layout.view_error_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewErrorListBinding>inflateInternal(inflater, R.layout.view_error_list, null, false, component);
  }

  public static ViewErrorListBinding bind(@NonNull View view) {
    // The view should be the root of an inflated view_error_list; the layout id passed on lets the
    // base class choose the binding type.
    return bind(view, null);
  }

  @Deprecated
  public static ViewErrorListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewErrorListBinding)bind(component, view, R.layout.view_error_list);
  }
}
