/*
 * Holds typed references to the views of the rewards history header layout: a title TextView, a
 * description TextView and four ConstraintLayout Guidelines. Static inflate and bind factories
 * create a binding for that layout or attach one to an existing view. Overloads without a
 * component argument use DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one. A concrete subclass supplies the located views to the constructor.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewRewardsHistoryHeaderBinding extends ViewDataBinding {

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Slot 2 in the subclass's view table.
   */
  @NonNull
  public final TextView headerDescription;

  /**
   * Slot 1 in the subclass's view table.
   */
  @NonNull
  public final TextView headerTitle;

  /**
   * The views arrive already cast by the subclass. ViewRewardsHistoryHeaderBindingImpl passes 0 as
   * _localFieldCount, so no fields are observed.
   */
  public ViewRewardsHistoryHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineBottom, Guideline guidelineLeft,
      Guideline guidelineRight, Guideline guidelineTop, TextView headerDescription,
      TextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.headerDescription = headerDescription;
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static ViewRewardsHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component. When attachToRoot is true,
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRewardsHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so layout parameters that depend on a parent
    // are not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRewardsHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates view_rewards_history_header and returns the binding tied to it. The
    // type argument fixes which binding class the caller receives.
    return ViewDataBinding.<ViewRewardsHistoryHeaderBinding>inflateInternal(inflater, R.layout.view_rewards_history_header, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewRewardsHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the overload above with root null and attachToRoot false.
    return ViewDataBinding.<ViewRewardsHistoryHeaderBinding>inflateInternal(inflater, R.layout.view_rewards_history_header, null, false, bindingComponent);
  }

  @NonNull
  public static ViewRewardsHistoryHeaderBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRewardsHistoryHeaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the binding class for the view, and the result is cast to this type.
    return (ViewRewardsHistoryHeaderBinding)bind(bindingComponent, view, R.layout.view_rewards_history_header);
  }
}
