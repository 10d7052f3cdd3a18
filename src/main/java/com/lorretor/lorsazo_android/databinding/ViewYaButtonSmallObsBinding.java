/*
 * Abstract binding for the view_ya_button_small_obs layout. It holds final references to the
 * container, icon and label views, plus two bindable values: an Rx Observable of label text and an
 * icon drawable. Subclasses supply the setters. The static inflate and bind methods build or
 * attach an instance for that layout resource, using DataBindingUtil's default component unless
 * one is passed.
 */
package com.lorretor.lorsazo_android.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

import io.reactivex.Observable;

public abstract class ViewYaButtonSmallObsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout yaButtonSmallContainer;

  @NonNull
  public final ImageView yaButtonSmallIcon;

  @NonNull
  public final TextView yaButtonSmallLabel;

  /**
   * Protected so the subclass setters can store into it; the getter returns whatever was last set,
   * including null.
   */
  @Bindable
  protected Observable<String> mLabel;

  @Bindable
  protected Drawable mImageResource;

  public ViewYaButtonSmallObsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout yaButtonSmallContainer, ImageView yaButtonSmallIcon,
      TextView yaButtonSmallLabel) {
    // The local field count is forwarded to ViewDataBinding, which sizes its table of watched
    // observable fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.yaButtonSmallContainer = yaButtonSmallContainer;
    this.yaButtonSmallIcon = yaButtonSmallIcon;
    this.yaButtonSmallLabel = yaButtonSmallLabel;
  }

  public abstract void setLabel(@Nullable Observable<String> Label);

  @Nullable
  public Observable<String> getLabel() {
    return mLabel;
  }

  public abstract void setImageResource(@Nullable Drawable ImageResource);

  @Nullable
  public Drawable getImageResource() {
    return mImageResource;
  }

  @NonNull
  public static ViewYaButtonSmallObsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component, so a component set through
    // DataBindingUtil.setDefaultComponent is picked up here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewYaButtonSmallObsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewYaButtonSmallObsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attaching; inflateInternal returns the binding created for
    // this layout.
    return ViewDataBinding.<ViewYaButtonSmallObsBinding>inflateInternal(inflater, R.layout.view_ya_button_small_obs, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewYaButtonSmallObsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewYaButtonSmallObsBinding>inflateInternal(inflater, R.layout.view_ya_button_small_obs, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout, and the result is cast to this type.
   */
  public static ViewYaButtonSmallObsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewYaButtonSmallObsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ViewYaButtonSmallObsBinding)bind(bindingComponent, view, R.layout.view_ya_button_small_obs);
  }
}
