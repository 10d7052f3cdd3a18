/*
 * Describes the large button layout. It exposes a root ConstraintLayout, an icon, a label, a
 * sub-label and an arrow. It also declares two bindable properties: a Drawable for the icon and a
 * String for the sub-label. Static factories inflate view_ya_button_large or wrap an existing
 * view, and the overloads without a component forward DataBindingUtil's default. The setters are
 * abstract, so a subclass decides how a new value reaches the views, while the getters here just
 * return the protected fields.
 */
package com.lorretor.lorsazo_android.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewYaButtonLargeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView yaBtnArrow;

  @NonNull
  public final ImageView yaBtnIcon;

  @NonNull
  public final TextView yaBtnLabel;

  @NonNull
  public final TextView yaBtnSubLabel;

  /**
   * Null until setImageResource runs; the subclass stores the value here before marking the icon
   * for refresh.
   */
  @Bindable
  protected Drawable mImageResource;

  /**
   * Holds the sub-label text and stays null until setSubLabel is called.
   */
  @Bindable
  protected String mSubLabel;

  /**
   * Five views are passed in field order; of these, the icon and the sub-label are the ones the
   * subclass's bindings write to.
   */
  public ViewYaButtonLargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView yaBtnArrow, ImageView yaBtnIcon, TextView yaBtnLabel,
      TextView yaBtnSubLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.yaBtnArrow = yaBtnArrow;
    this.yaBtnIcon = yaBtnIcon;
    this.yaBtnLabel = yaBtnLabel;
    this.yaBtnSubLabel = yaBtnSubLabel;
  }

  @NonNull
  public static ViewYaButtonLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewYaButtonLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewYaButtonLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewYaButtonLargeBinding>inflateInternal(inflater, R.layout.view_ya_button_large, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewYaButtonLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewYaButtonLargeBinding>inflateInternal(inflater, R.layout.view_ya_button_large, null, false, component);
  }

  public static ViewYaButtonLargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewYaButtonLargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewYaButtonLargeBinding)bind(component, view, R.layout.view_ya_button_large);
  }

  /**
   * null is accepted and, once the rebind runs, leaves the icon without a drawable.
   */
  public abstract void setImageResource(@Nullable Drawable imageResource);

  @Nullable
  public Drawable getImageResource() {
    // Returns the last stored value, not the view's content, so it can be ahead of the screen
    // until the pending rebind has run.
    return mImageResource;
  }

  /**
   * null is accepted; the sub-label view receives it on the next rebind.
   */
  public abstract void setSubLabel(@Nullable String subLabel);

  @Nullable
  public String getSubLabel() {
    // Like getImageResource, this reads the field and not the TextView.
    return mSubLabel;
  }
}
