/*
 * Typed data-binding holder for the activity_pre_chat layout: it exposes the start-chat button,
 * the two text inputs with their layouts, the toolbar and the root coordinator, and it holds a
 * PreChatViewModel that the layout binds to. The inflate and bind overloads all reach
 * ViewDataBinding with that layout id, and the short forms pass the default binding component,
 * which the subclass needs for its text-view adapter. A new view model goes through the abstract
 * setVm, so the subclass can mark it dirty and schedule a rebind.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.chat.ui.PreChatViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorretor.lorsazo_android.R;

public abstract class ActivityPreChatBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonStartChat;

  @NonNull
  public final CoordinatorLayout createAccountFragment;

  @NonNull
  public final TextInputEditText editTextMessage;

  @NonNull
  public final TextInputEditText editTextName;

  @NonNull
  public final TextInputLayout textInputLayoutMessage;

  @NonNull
  public final TextInputLayout textInputLayoutName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bindable so that changes are reported to observers; null until setVm is called.
   */
  @Bindable
  protected PreChatViewModel mVm;

  /**
   * Holds the views only; the subclass resolves them from the inflated layout.
   */
  public ActivityPreChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonStartChat, CoordinatorLayout createAccountFragment,
      TextInputEditText editTextMessage, TextInputEditText editTextName,
      TextInputLayout textInputLayoutMessage, TextInputLayout textInputLayoutName,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonStartChat = buttonStartChat;
    this.createAccountFragment = createAccountFragment;
    this.editTextMessage = editTextMessage;
    this.editTextName = editTextName;
    this.textInputLayoutMessage = textInputLayoutMessage;
    this.textInputLayoutName = textInputLayoutName;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPreChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is not attached; the default component is still passed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreChatBinding>inflateInternal(inflater, R.layout.activity_pre_chat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPreChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPreChatBinding>inflateInternal(inflater, R.layout.activity_pre_chat, null, false, component);
  }

  public static ActivityPreChatBinding bind(@NonNull View view) {
    // Uses the default component like the inflate overloads, so the subclass receives the same
    // component as when inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPreChatBinding)bind(component, view, R.layout.activity_pre_chat);
  }

  @Nullable
  public PreChatViewModel getVm() {
    return mVm;
  }

  /**
   * Implementations store the model and trigger a rebind.
   */
  public abstract void setVm(@Nullable PreChatViewModel vm);
}
