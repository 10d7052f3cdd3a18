/*
 * Declares typed fields for the header_profile_icon layout's card, container, notification dot,
 * two spaces and reward icon on top of the data binding base class. A concrete subclass fills
 * these fields and does the binding bookkeeping. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, and the base
 * class creates the concrete binding from there. The shorter overloads only fill in a null
 * component or a false attach flag.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.uikit.R;

public abstract class HeaderProfileIconBinding extends ViewDataBinding {
  @NonNull
  public final CardView accountButton;

  @NonNull
  public final ConstraintLayout accountButtonContainer;

  @NonNull
  public final TextView accountButtonNotificationDot;

  @NonNull
  public final Space accountProfileEndSpace;

  @NonNull
  public final Space accountProfileTopSpace;

  @NonNull
  public final AppCompatImageView accountRewardLevelIcon;

  /**
   * Receives views that the subclass has already located and stores them as-is; _localFieldCount
   * goes unchanged to the base class, which sizes its tracking of observed fields by it.
   */
  public HeaderProfileIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView accountButton, ConstraintLayout accountButtonContainer,
      TextView accountButtonNotificationDot, Space accountProfileEndSpace,
      Space accountProfileTopSpace, AppCompatImageView accountRewardLevelIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountButton = accountButton;
    this.accountButtonContainer = accountButtonContainer;
    this.accountButtonNotificationDot = accountButtonNotificationDot;
    this.accountProfileEndSpace = accountProfileEndSpace;
    this.accountProfileTopSpace = accountProfileTopSpace;
    this.accountRewardLevelIcon = accountRewardLevelIcon;
  }

  @NonNull
  public static HeaderProfileIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (inflater, component) overload, so the view is not attached to any parent
    // and no binding component is used.
    return inflate(inflater, null);
  }

  @NonNull
  public static HeaderProfileIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static HeaderProfileIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands this layout's id to the base class, which inflates and binds in one step; a non-null
    // root with attachToRoot false still lends its layout params.
    return ViewDataBinding.<HeaderProfileIconBinding>inflateInternal(inflater, R.layout.header_profile_icon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderProfileIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderProfileIconBinding>inflateInternal(inflater, R.layout.header_profile_icon, null, false, component);
  }

  public static HeaderProfileIconBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static HeaderProfileIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view; the generic result
    // is then cast to this type.
    return (HeaderProfileIconBinding)bind(component, view, R.layout.header_profile_icon);
  }
}
