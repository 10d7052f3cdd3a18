/*
 * Declares typed, non-null handles to the title, the radio group and its three theme radio buttons
 * in the theme selection layout, plus the static methods that produce a binding. Both
 * three-argument inflate and one-argument inflate fall through to the four- and two-argument forms
 * with a null component, which call ViewDataBinding.inflateInternal with
 * R.layout.fragment_theme_selection. bind works the same way on a view that already exists.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

/**
 * The radio buttons are separate fields from the group, so callers can check or read a single
 * button directly.
 */
public abstract class FragmentThemeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton fragmentThemeSelectionRadioButtonDark;

  @NonNull
  public final AppCompatRadioButton fragmentThemeSelectionRadioButtonLight;

  @NonNull
  public final AppCompatRadioButton fragmentThemeSelectionRadioButtonSystem;

  @NonNull
  public final RadioGroup fragmentThemeSelectionRadioGroup;

  @NonNull
  public final AppCompatTextView fragmentThemeSelectionTitle;

  /**
   * Argument order is dark, light, system, group, title; a subclass must pass views in this order,
   * whatever order its lookup array uses.
   */
  public FragmentThemeSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRadioButton fragmentThemeSelectionRadioButtonDark,
      AppCompatRadioButton fragmentThemeSelectionRadioButtonLight,
      AppCompatRadioButton fragmentThemeSelectionRadioButtonSystem,
      RadioGroup fragmentThemeSelectionRadioGroup, AppCompatTextView fragmentThemeSelectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentThemeSelectionRadioButtonDark = fragmentThemeSelectionRadioButtonDark;
    this.fragmentThemeSelectionRadioButtonLight = fragmentThemeSelectionRadioButtonLight;
    this.fragmentThemeSelectionRadioButtonSystem = fragmentThemeSelectionRadioButtonSystem;
    this.fragmentThemeSelectionRadioGroup = fragmentThemeSelectionRadioGroup;
    this.fragmentThemeSelectionTitle = fragmentThemeSelectionTitle;
  }

  @NonNull
  public static FragmentThemeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses a null component, so this layout gets no DataBindingComponent.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentThemeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view tree with no parent and without attaching it.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentThemeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both root and component may be null here; attachToRoot only has an effect when root is not
    // null.
    return ViewDataBinding.<FragmentThemeSelectionBinding>inflateInternal(inflater, R.layout.fragment_theme_selection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentThemeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThemeSelectionBinding>inflateInternal(inflater, R.layout.fragment_theme_selection, null, false, component);
  }

  public static FragmentThemeSelectionBinding bind(@NonNull View view) {
    // Wraps an existing view that was inflated from fragment_theme_selection, with no component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentThemeSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the base bind returns this layout's binding type.
    return (FragmentThemeSelectionBinding)bind(component, view, R.layout.fragment_theme_selection);
  }
}
