/*
 * Abstract binding for the R.layout.view_onboarding_item_img_text layout. It holds the ImageView
 * and TextView from that layout and two bindable values, a Drawable and a String, whose setters a
 * subclass must supply. Every static inflate and bind method ends up in one of the three
 * deprecated overloads that take a binding component. Those overloads pass the layout id to
 * ViewDataBinding, which builds the concrete instance.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewOnboardingItemImgTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Holds the last Drawable passed to setImageResource; getImageResource returns it, and it is
   * null before any value is set.
   */
  @Bindable
  protected Drawable mImageResource;

  @Bindable
  protected String mText;

  public ViewOnboardingItemImgTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * Implemented by the subclass, which must store the value into mImageResource for
   * getImageResource to return it.
   */
  public abstract void setImageResource(@Nullable Drawable imageResource);

  @Nullable
  public Drawable getImageResource() {
    return mImageResource;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ViewOnboardingItemImgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component; the four-argument deprecated overload does the inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewOnboardingItemImgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ViewOnboardingItemImgTextBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ViewOnboardingItemImgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOnboardingItemImgTextBinding>inflateInternal(inflater, R.layout.view_onboarding_item_img_text, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewOnboardingItemImgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root view is not added to any ViewGroup.
    return ViewDataBinding.<ViewOnboardingItemImgTextBinding>inflateInternal(inflater, R.layout.view_onboarding_item_img_text, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewOnboardingItemImgTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so view must be the root of this
    // layout.
    return (ViewOnboardingItemImgTextBinding)bind(component, view, R.layout.view_onboarding_item_img_text);
  }
}
