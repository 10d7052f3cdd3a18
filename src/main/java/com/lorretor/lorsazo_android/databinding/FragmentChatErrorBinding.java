/*
 * Exposes the chat error screen's views and holds the ChatErrorViewModel it is bound to. A
 * subclass implements setVm and fills the seven view fields through the protected constructor.
 * Callers get an instance from inflate, which inflates R.layout.fragment_chat_error, or from bind,
 * which attaches to a view already inflated from that layout.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import ca.lorsazo.customer.features.chat.ui.error.ChatErrorViewModel;
import com.lorretor.lorsazo_android.R;

/**
 * Binding for R.layout.fragment_chat_error: its views with ids (in the order
 * FragmentChatErrorBindingImpl passes them) and the ChatErrorViewModel variable.
 */
public abstract class FragmentChatErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * getVm reads this field directly, so it stays null until a subclass assigns it.
   */
  @Bindable
  protected ChatErrorViewModel mVm;

  protected FragmentChatErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alertIcon, Guideline guidelineBottom, Guideline guidelineLeft,
      Guideline guidelineRight, Guideline guidelineTop, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertIcon = alertIcon;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.message = message;
    this.title = title;
  }

  public abstract void setVm(@Nullable ChatErrorViewModel vm);

  @Nullable
  public ChatErrorViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentChatErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes null as the DataBindingComponent, where the other bindings here pass
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<FragmentChatErrorBinding>inflateInternal(inflater, R.layout.fragment_chat_error, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentChatErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the root comes back detached and without
    // parent-derived layout params.
    return ViewDataBinding.<FragmentChatErrorBinding>inflateInternal(inflater, R.layout.fragment_chat_error, null, false, null);
  }

  public static FragmentChatErrorBinding bind(@NonNull View view) {
    // Uses the same layout id as inflate, also with a null component; unlike inflate, it is not
    // marked @NonNull.
    return (FragmentChatErrorBinding) bind(null, view, R.layout.fragment_chat_error);
  }
}
