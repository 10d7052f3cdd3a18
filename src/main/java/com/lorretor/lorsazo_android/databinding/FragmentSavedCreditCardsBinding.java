/*
 * Typed handle on the saved credit cards layout: it exposes the card list and toolbar and holds a
 * bindable view model that the concrete subclass sets through setVm. Static factories either
 * inflate fragment_saved_credit_cards or bind an already inflated view. The short ones obtain the
 * default binding component from DataBindingUtil and forward to the deprecated overloads, which
 * pass that component to ViewDataBinding.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.lorsazo.customer.features.profile.ui.savedcards.SavedCreditCardsViewModel;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentSavedCreditCardsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fsccCreditCards;

  @NonNull
  public final Toolbar fsccToolbar;

  /**
   * Protected so the subclass's setVm can assign it; getVm only reads it and returns null until
   * then.
   */
  @Bindable
  protected SavedCreditCardsViewModel mVm;

  public FragmentSavedCreditCardsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView fsccCreditCards, Toolbar fsccToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fsccCreditCards = fsccCreditCards;
    this.fsccToolbar = fsccToolbar;
  }

  public abstract void setVm(@Nullable SavedCreditCardsViewModel vm);

  @Nullable
  public SavedCreditCardsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSavedCreditCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root and attaches only when attachToRoot is true; root may be null, in which
    // case the layout is inflated without parent layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSavedCreditCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSavedCreditCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSavedCreditCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSavedCreditCardsBinding>inflateInternal(inflater, R.layout.fragment_saved_credit_cards, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSavedCreditCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSavedCreditCardsBinding>inflateInternal(inflater, R.layout.fragment_saved_credit_cards, null, false, component);
  }

  @Deprecated
  public static FragmentSavedCreditCardsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for
    // fragment_saved_credit_cards.
    return (FragmentSavedCreditCardsBinding)bind(component, view, R.layout.fragment_saved_credit_cards);
  }
}
