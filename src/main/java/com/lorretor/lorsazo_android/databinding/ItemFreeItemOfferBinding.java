/*
 * Holds the six views of the free-item offer row: four text views, an AppCompatImageView and a
 * Fresco SimpleDraweeView. It provides static factories that build this holder. The short bind and
 * inflate overloads pass a null component to the deprecated versions. Those versions call the
 * ViewDataBinding base with item_free_item_offer and cast what it returns. Fields are final and
 * are set only by the constructor, which the Impl subclass calls with the views it finds.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorretor.lorsazo_android.R;

public abstract class ItemFreeItemOfferBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView itemFreeItemDescription;

  @NonNull
  public final AppCompatTextView itemFreeItemDiscountedPrice;

  /**
   * A Fresco view, kept as SimpleDraweeView so callers can use that type's image-loading API
   * directly.
   */
  @NonNull
  public final SimpleDraweeView itemFreeItemImage;

  @NonNull
  public final AppCompatImageView itemFreeItemOfferImage;

  @NonNull
  public final AppCompatTextView itemFreeItemPrice;

  @NonNull
  public final AppCompatTextView itemFreeItemTitle;

  /**
   * Arguments after _localFieldCount follow field order. The Impl reorders its array slots to
   * match, so adding a view means changing both constructors.
   */
  public ItemFreeItemOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView itemFreeItemDescription, AppCompatTextView itemFreeItemDiscountedPrice,
      SimpleDraweeView itemFreeItemImage, AppCompatImageView itemFreeItemOfferImage,
      AppCompatTextView itemFreeItemPrice, AppCompatTextView itemFreeItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFreeItemDescription = itemFreeItemDescription;
    this.itemFreeItemDiscountedPrice = itemFreeItemDiscountedPrice;
    this.itemFreeItemImage = itemFreeItemImage;
    this.itemFreeItemOfferImage = itemFreeItemOfferImage;
    this.itemFreeItemPrice = itemFreeItemPrice;
    this.itemFreeItemTitle = itemFreeItemTitle;
  }

  public static ItemFreeItemOfferBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  public static ItemFreeItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ItemFreeItemOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The base resolves the binding by this layout id, so the cast is valid only for a root view
    // of item_free_item_offer.
    return (ItemFreeItemOfferBinding)bind(component, view, R.layout.item_free_item_offer);
  }

  @Deprecated
  public static ItemFreeItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater: it attaches to root only when attachToRoot is true, and otherwise
    // takes layout parameters from a non-null root.
    return (ItemFreeItemOfferBinding)inflateInternal(inflater, R.layout.item_free_item_offer, root, attachToRoot, component);
  }

  public static ItemFreeItemOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives a detached view with a null component, the same as calling the
    // four-argument form with null and false.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemFreeItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller must place the returned root in a hierarchy.
    return (ItemFreeItemOfferBinding)inflateInternal(inflater, R.layout.item_free_item_offer, null, false, component);
  }
}
