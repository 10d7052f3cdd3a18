/*
 * Abstract binding for the view_ya_toggle_small_obs layout, holding final references to a
 * container, an icon and a label view, plus a bindable label string and icon drawable. The
 * implementation supplies the setters. The static inflate and bind methods pass a null binding
 * component rather than DataBindingUtil's default, and the implementation accepts this because it
 * never calls on the component.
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
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewYaToggleSmallObsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView yaIcon;

  @NonNull
  public final TextView yaLabel;

  /**
   * Read by getLabel and written only through the subclass setter, which also marks it dirty.
   */
  @Bindable
  protected String mLabel;

  @Bindable
  protected Drawable mImageResource;

  /**
   * The views arrive in container, icon, label order, matching binding slots 0 to 2 in the
   * implementation.
   */
  public ViewYaToggleSmallObsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView yaIcon, TextView yaLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.yaIcon = yaIcon;
    this.yaLabel = yaLabel;
  }

  public abstract void setLabel(@Nullable String Label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setImageResource(@Nullable Drawable ImageResource);

  @Nullable
  public Drawable getImageResource() {
    return mImageResource;
  }

  @NonNull
  public static ViewYaToggleSmallObsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null routes through the two-argument overload with no binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ViewYaToggleSmallObsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewYaToggleSmallObsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewYaToggleSmallObsBinding>inflateInternal(inflater, R.layout.view_ya_toggle_small_obs, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewYaToggleSmallObsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewYaToggleSmallObsBinding>inflateInternal(inflater, R.layout.view_ya_toggle_small_obs, root, attachToRoot, bindingComponent);
  }

  /**
   * Attaches to an existing view of this layout, again with no binding component.
   */
  public static ViewYaToggleSmallObsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewYaToggleSmallObsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view's layout produces this binding type.
    return (ViewYaToggleSmallObsBinding)bind(bindingComponent, view, R.layout.view_ya_toggle_small_obs);
  }
}
