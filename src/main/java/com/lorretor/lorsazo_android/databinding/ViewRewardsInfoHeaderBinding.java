/*
 * Abstract binding type for the view_rewards_info_header layout, exposing two text views and two
 * nullable bindable strings, label and value, whose setters a subclass implements. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or the layout-id bind lookup.
 * The library picks the concrete subclass from that layout id. The non-deprecated overloads pass a
 * null binding component.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewRewardsInfoHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView pointsPerDollar;

  @NonNull
  public final TextView textViewLabel;

  /**
   * Only the subclass setter writes this field, and getLabel returns it as stored, null included.
   */
  @Bindable
  protected String mLabel;

  @Bindable
  protected String mValue;

  /**
   * Only stores views the subclass has already located; _localFieldCount is the number of
   * observable fields the subclass listens to.
   */
  public ViewRewardsInfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pointsPerDollar, TextView textViewLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointsPerDollar = pointsPerDollar;
    this.textViewLabel = textViewLabel;
  }

  @NonNull
  public static ViewRewardsInfoHeaderBinding bind(@NonNull View view) {
    // A null binding component is passed, so this binding runs without one unless a caller
    // supplies one through the deprecated overloads.
    return bind(view, null);
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  @NonNull
  public static ViewRewardsInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // hierarchy.
    return inflate(inflater, null);
  }

  @NonNull
  public static ViewRewardsInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The null binding component here matches the one-argument bind, keeping every non-deprecated
    // entry point the same.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ViewRewardsInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewRewardsInfoHeaderBinding>inflateInternal(inflater, R.layout.view_rewards_info_header, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewRewardsInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewRewardsInfoHeaderBinding>inflateInternal(inflater, R.layout.view_rewards_info_header, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewRewardsInfoHeaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if the view is the root of a view_rewards_info_header layout, since the
    // library resolves the binding class from that id.
    return (ViewRewardsInfoHeaderBinding)bind(bindingComponent, view, R.layout.view_rewards_info_header);
    }
}
