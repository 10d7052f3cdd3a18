/*
 * Holds typed references to the views of the rewards history entry layout: three TextViews, an
 * ImageView and four ConstraintLayout Guidelines. Static inflate and bind factories create a
 * binding for that layout or attach one to an existing view. Overloads without a component
 * argument fill in DataBindingUtil's default component and then delegate to the deprecated
 * overloads that take one. A concrete subclass locates the views in the inflated hierarchy and
 * passes them to the constructor.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewRewardsHistoryEntryBinding extends ViewDataBinding {

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView value;

  /**
   * The views arrive already located and cast by the subclass. _localFieldCount is the number of
   * observed fields reserved in ViewDataBinding; ViewRewardsHistoryEntryBindingImpl passes 0.
   */
  public ViewRewardsHistoryEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView description, Guideline guidelineBottom, Guideline guidelineLeft,
      Guideline guidelineRight, Guideline guidelineTop, ImageView icon, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.description = description;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.icon = icon;
    this.value = value;
  }

  /**
   * Same as the four-argument overload with the default component. When attachToRoot is true, the
   * inflated view is added to root.
   */
  @NonNull
  public static ViewRewardsHistoryEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so layout parameters that depend on a parent are
   * not resolved.
   */
  @NonNull
  public static ViewRewardsHistoryEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRewardsHistoryEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates view_rewards_history_entry and returns the binding tied to it. The
    // type argument fixes which binding class the caller receives.
    return ViewDataBinding.<ViewRewardsHistoryEntryBinding>inflateInternal(inflater, R.layout.view_rewards_history_entry, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewRewardsHistoryEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the overload above with root null and attachToRoot false.
    return ViewDataBinding.<ViewRewardsHistoryEntryBinding>inflateInternal(inflater, R.layout.view_rewards_history_entry, null, false, bindingComponent);
  }

  @NonNull
  public static ViewRewardsHistoryEntryBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRewardsHistoryEntryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the binding class for the view, and the result is cast to this type.
    return (ViewRewardsHistoryEntryBinding)bind(bindingComponent, view, R.layout.view_rewards_history_entry);
  }
}
