/*
 * Typed holder for R.layout.fragment_terms_of_service_alt that exposes only its introduction text
 * view. Every inflate overload reaches ViewDataBinding.inflateInternal, with a null component
 * unless the caller passes one. bind wraps a view that was already inflated from this layout.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentTermsOfServiceAltBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView introductionText;

  /**
   * Only stores the text view. _localFieldCount goes to ViewDataBinding unchanged.
   */
  public FragmentTermsOfServiceAltBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView introductionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introductionText = introductionText;
  }

  @NonNull
  public static FragmentTermsOfServiceAltBinding inflate(@NonNull LayoutInflater inflater) {
    // The null argument resolves to the deprecated two-argument overload, which inflates with no
    // parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentTermsOfServiceAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentTermsOfServiceAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, the returned view is detached whatever attachToRoot says.
    return ViewDataBinding.<FragmentTermsOfServiceAltBinding>inflateInternal(inflater, R.layout.fragment_terms_of_service_alt, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTermsOfServiceAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  public static FragmentTermsOfServiceAltBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentTermsOfServiceAltBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_terms_of_service_alt.
    return (FragmentTermsOfServiceAltBinding)bind(component, view, R.layout.fragment_terms_of_service_alt);
  }
}
