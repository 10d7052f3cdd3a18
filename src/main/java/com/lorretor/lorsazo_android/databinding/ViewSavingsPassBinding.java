/*
 * Holds final references to the nine views of the view_savings_pass layout and declares no
 * bindable variables. The views include a card view, a constraint layout, name, description and
 * expiration texts with icons, a divider and a details button. The static inflate and bind
 * overloads all cast the result of ViewDataBinding.inflateInternal or bind for that layout id to
 * this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

/**
 * This class holds all View -> ViewModel bindings for the associated layout.
 */
public abstract class ViewSavingsPassBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton savingsPassMoreDetailsButton;

  @NonNull
  public final CardView savingsPassViewCardView;

  @NonNull
  public final ConstraintLayout savingsPassViewConstraintLayout;

  @NonNull
  public final AppCompatTextView savingsPassViewDescriptionText;

  @NonNull
  public final View savingsPassViewDivider;

  @NonNull
  public final AppCompatImageView savingsPassViewExpirationIconImage;

  @NonNull
  public final AppCompatTextView savingsPassViewExpirationText;

  @NonNull
  public final AppCompatImageView savingsPassViewIconImage;

  @NonNull
  public final AppCompatTextView savingsPassViewNameText;

  public ViewSavingsPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton savingsPassMoreDetailsButton, CardView savingsPassViewCardView,
      ConstraintLayout savingsPassViewConstraintLayout,
      AppCompatTextView savingsPassViewDescriptionText, View savingsPassViewDivider,
      AppCompatImageView savingsPassViewExpirationIconImage,
      AppCompatTextView savingsPassViewExpirationText, AppCompatImageView savingsPassViewIconImage,
      AppCompatTextView savingsPassViewNameText) {
    // Passes the local observable-field count straight through; each view argument is stored
    // unchanged in its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.savingsPassMoreDetailsButton = savingsPassMoreDetailsButton;
    this.savingsPassViewCardView = savingsPassViewCardView;
    this.savingsPassViewConstraintLayout = savingsPassViewConstraintLayout;
    this.savingsPassViewDescriptionText = savingsPassViewDescriptionText;
    this.savingsPassViewDivider = savingsPassViewDivider;
    this.savingsPassViewExpirationIconImage = savingsPassViewExpirationIconImage;
    this.savingsPassViewExpirationText = savingsPassViewExpirationText;
    this.savingsPassViewIconImage = savingsPassViewIconImage;
    this.savingsPassViewNameText = savingsPassViewNameText;
  }

  /**
   * Inflates into parent, attaching it only when attachToParent is true, with the default
   * component.
   */
  @NonNull
  public static ViewSavingsPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSavingsPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The cast assumes the binding created for R.layout.view_savings_pass is of this type.
    return (ViewSavingsPassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_savings_pass, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds the root view to a hierarchy.
   */
  @NonNull
  public static ViewSavingsPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSavingsPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, the root's layout_ attributes cannot be resolved against one.
    return (ViewSavingsPassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_savings_pass, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout; the view must be that layout's root.
   */
  public static ViewSavingsPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSavingsPassBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Same path as the one-argument bind, but with the caller's component instead of the default
    // one.
    return (ViewSavingsPassBinding)bind(bindingComponent, view, R.layout.view_savings_pass);
  }
}
