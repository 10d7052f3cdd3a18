/*
 * Gives typed access to the clear-sort button and the title text of R.layout.view_section_title.
 * It creates the binding by inflating that layout or by attaching to a view already inflated from
 * it. Every path ends in ViewDataBinding.inflateInternal or the inherited static bind with that
 * layout id, and the concrete subclass fills the two fields.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class ViewSectionTitleBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton clearSort;

  @NonNull
  public final TextView title;

  /**
   * clearSort is typed as MaterialButton, so the view with that id in the layout must be one for
   * the subclass's cast to succeed.
   */
  public ViewSectionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton clearSort, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearSort = clearSort;
    this.title = title;
  }

  @NonNull
  public static ViewSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload with a null component, inflating with no parent and
    // without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSectionTitleBinding>inflateInternal(inflater, R.layout.view_section_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSectionTitleBinding>inflateInternal(inflater, R.layout.view_section_title, null, false, component);
  }

  public static ViewSectionTitleBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ViewSectionTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout for the cast to hold.
    return (ViewSectionTitleBinding)bind(component, view, R.layout.view_section_title);
  }
}
