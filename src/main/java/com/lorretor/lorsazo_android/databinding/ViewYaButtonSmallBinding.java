/*
 * Describes the small button layout, exposing its root LinearLayout, an icon and a label. It
 * declares three bindable properties: an icon Drawable, a boolean for the icon's visibility and a
 * label String. Static factories inflate view_ya_button_small or wrap an existing view of it. The
 * component-free overloads forward DataBindingUtil's default component. The setters are abstract
 * and left to a subclass, and the getters return the protected fields as stored.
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

public abstract class ViewYaButtonSmallBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView yaSocialSmallBtnIcon;

  @NonNull
  public final TextView yaSocialSmallBtnLabel;

  /**
   * Null until setImageResource has been called on the subclass.
   */
  @Bindable
  protected Drawable mImageResource;

  /**
   * A primitive boolean, so it reads false until setImageVisibility is called.
   */
  @Bindable
  protected boolean mImageVisibility;

  /**
   * Null until a label is set.
   */
  @Bindable
  protected String mLabel;

  /**
   * The container is passed first, and each field is assigned from the parameter in the same
   * position.
   */
  public ViewYaButtonSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView yaSocialSmallBtnIcon, TextView yaSocialSmallBtnLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.yaSocialSmallBtnIcon = yaSocialSmallBtnIcon;
    this.yaSocialSmallBtnLabel = yaSocialSmallBtnLabel;
  }

  @NonNull
  public static ViewYaButtonSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated button is
    // returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewYaButtonSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewYaButtonSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ViewYaButtonSmallBinding>inflateInternal(inflater, R.layout.view_ya_button_small, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewYaButtonSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewYaButtonSmallBinding>inflateInternal(inflater, R.layout.view_ya_button_small, null, false, component);
  }

  public static ViewYaButtonSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewYaButtonSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a view_ya_button_small hierarchy for the returned binding to match.
    return (ViewYaButtonSmallBinding)bind(component, view, R.layout.view_ya_button_small);
  }

  public abstract void setImageResource(@Nullable Drawable imageResource);

  @Nullable
  public Drawable getImageResource() {
    return mImageResource;
  }

  public abstract void setImageVisibility(boolean imageVisibility);

  /**
   * Returns the stored flag rather than the icon's current visibility.
   */
  public boolean getImageVisibility() {
    return mImageVisibility;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    // Reads the field only; the label view may still show an older value until a rebind runs.
    return mLabel;
  }
}
