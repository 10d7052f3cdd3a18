/*
 * Holds the single text view of the flat-discount offer row and provides static factories that
 * create the holder. A caller either inflates item_flat_discount_offer or binds an existing view
 * from that layout. The non-deprecated overloads pass a null component to the deprecated ones,
 * which call the ViewDataBinding base with the layout id and cast the result. The Impl subclass
 * supplies the view.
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

public abstract class ItemFlatDiscountOfferBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView itemFlatDiscountOfferText;

  /**
   * The base receives component, root and observed-field count, and the text view is kept in the
   * only public field.
   */
  public ItemFlatDiscountOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView itemFlatDiscountOfferText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFlatDiscountOfferText = itemFlatDiscountOfferText;
  }

  public static ItemFlatDiscountOfferBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  public static ItemFlatDiscountOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ItemFlatDiscountOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of item_flat_discount_offer, since the base resolves
    // the binding by that id.
    return (ItemFlatDiscountOfferBinding)bind(component, view, R.layout.item_flat_discount_offer);
  }

  @Deprecated
  public static ItemFlatDiscountOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; when it is false, root only
    // supplies layout parameters.
    return (ItemFlatDiscountOfferBinding)inflateInternal(inflater, R.layout.item_flat_discount_offer, root, attachToRoot, component);
  }

  public static ItemFlatDiscountOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemFlatDiscountOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and carries no parent layout
    // parameters.
    return (ItemFlatDiscountOfferBinding)inflateInternal(inflater, R.layout.item_flat_discount_offer, null, false, component);
  }
}
