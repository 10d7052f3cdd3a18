/*
 * Abstract binding for the view_ya_button_social layout, holding final references to a container,
 * a main label, an icon, a MaterialProgressBar and a sub-label. Three bindable values back it: a
 * plain label string, an icon drawable and an Rx Observable of sub-label text. Each is read
 * through a getter and written through an abstract setter that the implementation supplies. The
 * static inflate and bind methods build or attach an instance for the layout resource, using
 * DataBindingUtil's default component unless one is given.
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

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ViewYaButtonSocialBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView icSocialLabel;

  @NonNull
  public final ImageView yaSocialIcon;

  /**
   * No bindable value targets the progress bar; it is exposed only as a view reference.
   */
  @NonNull
  public final MaterialProgressBar yaSocialProgressBar;

  @NonNull
  public final TextView yaSocialSubLabel;

  @Bindable
  protected String mLabel;

  @Bindable
  protected Drawable mImageResource;

  /**
   * Unlike mLabel, the sub-label is held as an Observable rather than a fixed string.
   */
  @Bindable
  protected Observable<String> mSubLabel;

  /**
   * Views are stored in the order the implementation passes them: container, main label, icon,
   * progress bar, sub-label.
   */
  public ViewYaButtonSocialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView icSocialLabel, ImageView yaSocialIcon,
      MaterialProgressBar yaSocialProgressBar, TextView yaSocialSubLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icSocialLabel = icSocialLabel;
    this.yaSocialIcon = yaSocialIcon;
    this.yaSocialProgressBar = yaSocialProgressBar;
    this.yaSocialSubLabel = yaSocialSubLabel;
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

  public abstract void setSubLabel(@Nullable Observable<String> SubLabel);

  @Nullable
  public Observable<String> getSubLabel() {
    return mSubLabel;
  }

  @NonNull
  public static ViewYaButtonSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewYaButtonSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry points forward the default component to the deprecated overloads,
    // which do the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewYaButtonSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewYaButtonSocialBinding>inflateInternal(inflater, R.layout.view_ya_button_social, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewYaButtonSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewYaButtonSocialBinding>inflateInternal(inflater, R.layout.view_ya_button_social, root, attachToRoot, bindingComponent);
  }

  public static ViewYaButtonSocialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewYaButtonSocialBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an existing view inflated from view_ya_button_social and casts the result to this
    // type.
    return (ViewYaButtonSocialBinding)bind(bindingComponent, view, R.layout.view_ya_button_social);
  }
}
