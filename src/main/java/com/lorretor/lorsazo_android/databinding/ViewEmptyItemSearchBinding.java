/*
 * Declares the binding for an empty search result view. It exposes a container, a go-back button,
 * an image and a no-results text view, and holds four bindable values: a Consumer for the go-back
 * click, and RxJava Observables for the highlight, message and visibility. The setters are
 * abstract, and each getter returns the last stored value, which is null until set. Unlike the
 * cuisine bindings, the non-deprecated inflate and bind overloads pass
 * DataBindingUtil.getDefaultComponent() rather than null.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public abstract class ViewEmptyItemSearchBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout emptyItemSerchContainer;

  @NonNull
  public final com.google.android.material.button.MaterialButton goBack;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final TextView textViewNoResults;

  /**
   * The Consumer is a raw type, so the compiler does not check what it accepts.
   */
  @Bindable
  protected Consumer mGoBackClick;

  @Bindable
  protected Observable<String> mHighlight;

  @Bindable
  protected Observable<String> mMessage;

  /**
   * Holds Boolean values, while highlight and message hold Strings.
   */
  @Bindable
  protected Observable<Boolean> mVisibility;

  public ViewEmptyItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout emptyItemSerchContainer,
      com.google.android.material.button.MaterialButton goBack, android.widget.ImageView image,
      TextView textViewNoResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyItemSerchContainer = emptyItemSerchContainer;
    this.goBack = goBack;
    this.image = image;
    this.textViewNoResults = textViewNoResults;
  }

  public abstract void setGoBackClick(@Nullable Consumer goBackClick);

  @Nullable
  public Consumer getGoBackClick() {
    return mGoBackClick;
  }

  public abstract void setHighlight(@Nullable Observable<String> highlight);

  @Nullable
  public Observable<String> getHighlight() {
    return mHighlight;
  }

  public abstract void setMessage(@Nullable Observable<String> message);

  @Nullable
  public Observable<String> getMessage() {
    return mMessage;
  }

  public abstract void setVisibility(@Nullable Observable<Boolean> visibility);

  @Nullable
  public Observable<Boolean> getVisibility() {
    return mVisibility;
  }

  @NonNull
  public static ViewEmptyItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewEmptyItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the same default component as the three-argument form, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewEmptyItemSearchBinding>inflateInternal(inflater, R.layout.view_empty_item_search, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewEmptyItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEmptyItemSearchBinding>inflateInternal(inflater, R.layout.view_empty_item_search, root, attachToRoot, component);
  }

  public static ViewEmptyItemSearchBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout, also with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEmptyItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Both this route and the inflate routes end on R.layout.view_empty_item_search.
    return (ViewEmptyItemSearchBinding)bind(component, view, R.layout.view_empty_item_search);
  }
}
