/*
 * Binds the search cuisine row layout and holds its single TextView in a public final field. Every
 * inflate and bind overload delegates to ViewDataBinding with R.layout.view_search_cuisine_row and
 * a component that may be null. The library then chooses the concrete subclass that supplies the
 * view.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewSearchCuisineRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  public ViewSearchCuisineRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once from the mapped view passed in by the subclass. The field is final and declared
    // non-null.
    this.textView = textView;
  }

  @NonNull
  public static ViewSearchCuisineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards a null component to the deprecated four-argument form, passing the parent and
    // attach flag through unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewSearchCuisineRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewSearchCuisineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSearchCuisineRowBinding>inflateInternal(inflater, R.layout.view_search_cuisine_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSearchCuisineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSearchCuisineRowBinding>inflateInternal(inflater, R.layout.view_search_cuisine_row, null, false, component);
  }

  public static ViewSearchCuisineRowBinding bind(@NonNull View view) {
    // Forwards with a null component, and the lookup is keyed on the cuisine row layout id.
    return bind(view, null);
  }

  @Deprecated
  public static ViewSearchCuisineRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSearchCuisineRowBinding)bind(component, view, R.layout.view_search_cuisine_row);
  }
}
