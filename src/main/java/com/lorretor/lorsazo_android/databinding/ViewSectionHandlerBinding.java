/*
 * Gives typed access to the container and marker views of R.layout.view_section_handler. It
 * creates the binding by inflating that layout or by attaching to a view already inflated from it.
 * The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in the
 * inherited static bind, all with that layout id.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ViewSectionHandlerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View marker;

  /**
   * Both references are final, so they stay fixed for the life of the binding; the subclass passes
   * in the views it looked up.
   */
  public ViewSectionHandlerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View marker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.marker = marker;
  }

  @NonNull
  public static ViewSectionHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewSectionHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload with a null component: the layout gets no parent and
    // is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewSectionHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSectionHandlerBinding>inflateInternal(inflater, R.layout.view_section_handler, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSectionHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSectionHandlerBinding>inflateInternal(inflater, R.layout.view_section_handler, null, false, component);
  }

  public static ViewSectionHandlerBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewSectionHandlerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (ViewSectionHandlerBinding)bind(component, view, R.layout.view_section_handler);
  }
}
