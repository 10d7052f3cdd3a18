/*
 * Abstract binding type for the view_rewards_level_up_info layout, exposing an image view and two
 * text views, with three nullable bindable values: an icon drawable, a plain text string and a
 * list of TextPart. A subclass implements the setters, and the getters return the stored fields
 * directly. The non-deprecated static factories pass DataBindingUtil's default component. Each
 * factory reaches ViewDataBinding.inflateInternal or the layout-id bind lookup, which picks the
 * concrete subclass.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.core_android.extras.TextPart;

import com.lorretor.lorsazo_android.R;

import java.util.List;

public abstract class ViewRewardsLevelUpInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewParts;

  /**
   * Only the subclass's setIcon writes this field, and getIcon returns it as stored.
   */
  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected String mText;

  /**
   * getTextParts returns this field itself, so the caller receives the same list reference the
   * binding holds.
   */
  @Bindable
  protected List<TextPart> mTextParts;

  /**
   * Only stores views the subclass has already located; the parameter order must match the
   * subclass's casts.
   */
  public ViewRewardsLevelUpInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView, TextView textViewParts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
    this.textViewParts = textViewParts;
  }

  @NonNull
  public static ViewRewardsLevelUpInfoBinding bind(@NonNull View view) {
    // Passes the default binding component. The view must be the root of a view_rewards_level_up_info
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setTextParts(@Nullable List<TextPart> textParts);

  @Nullable
  public List<TextPart> getTextParts() {
    return mTextParts;
  }

  @NonNull
  public static ViewRewardsLevelUpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRewardsLevelUpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed even when a parent is given, matching the one-argument
    // overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRewardsLevelUpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewRewardsLevelUpInfoBinding>inflateInternal(inflater, R.layout.view_rewards_level_up_info, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewRewardsLevelUpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewRewardsLevelUpInfoBinding>inflateInternal(inflater, R.layout.view_rewards_level_up_info, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewRewardsLevelUpInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if the view is the root of a view_rewards_level_up_info layout, the id
    // the library uses to pick the binding class.
    return (ViewRewardsLevelUpInfoBinding)bind(bindingComponent, view, R.layout.view_rewards_level_up_info);
    }
}
