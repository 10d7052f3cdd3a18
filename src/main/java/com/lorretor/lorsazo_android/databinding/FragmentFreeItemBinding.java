/*
 * Holds typed references to the views of the fragment_free_item layout plus a bindable
 * FreeItemViewModel slot, and supplies static factories that either inflate that layout or attach
 * to a view already inflated from it. The overloads without a component fetch DataBindingUtil's
 * default component and delegate to the deprecated overloads, which pass the layout id to
 * ViewDataBinding. ViewDataBinding then builds the concrete subclass, which fills the final view
 * fields through the constructor. setVm is abstract so that the subclass can record the change and
 * schedule a rebind, while getVm just reads the protected mVm field that the subclass writes.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.freeitems.ui.FreeItemViewModel;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentFreeItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView freeItemDescription;

  @NonNull
  public final AppCompatTextView freeItemNegative;

  @NonNull
  public final MaterialButton freeItemPositive;

  @NonNull
  public final ConstraintLayout freeItemPreview;

  @NonNull
  public final AppCompatTextView freeItemPreviewActualPrice;

  @NonNull
  public final AppCompatTextView freeItemPreviewDescription;

  /**
   * SimpleDraweeView is Fresco's image view, so the preview image is loaded through Fresco rather
   * than set as a plain drawable.
   */
  @NonNull
  public final SimpleDraweeView freeItemPreviewImage;

  @NonNull
  public final AppCompatTextView freeItemPreviewName;

  /**
   * A ConstraintLayout Barrier draws nothing; it only positions sibling views against the edge of
   * the views it references.
   */
  @NonNull
  public final Barrier freeItemPriceImageBarrier;

  @NonNull
  public final AppCompatTextView freeItemTitle;

  @NonNull
  public final AppCompatImageView offerIcon;

  @NonNull
  public final AppCompatTextView offerText;

  /**
   * Stays null until setVm runs, so getVm returns null before then; the subclass reads this field
   * when it builds the click listeners.
   */
  @Bindable
  protected FreeItemViewModel mVm;

  public FragmentFreeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView freeItemDescription, AppCompatTextView freeItemNegative,
      MaterialButton freeItemPositive, ConstraintLayout freeItemPreview,
      AppCompatTextView freeItemPreviewActualPrice, AppCompatTextView freeItemPreviewDescription,
      SimpleDraweeView freeItemPreviewImage, AppCompatTextView freeItemPreviewName,
      Barrier freeItemPriceImageBarrier, AppCompatTextView freeItemTitle,
      AppCompatImageView offerIcon, AppCompatTextView offerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeItemDescription = freeItemDescription;
    this.freeItemNegative = freeItemNegative;
    this.freeItemPositive = freeItemPositive;
    this.freeItemPreview = freeItemPreview;
    this.freeItemPreviewActualPrice = freeItemPreviewActualPrice;
    this.freeItemPreviewDescription = freeItemPreviewDescription;
    this.freeItemPreviewImage = freeItemPreviewImage;
    this.freeItemPreviewName = freeItemPreviewName;
    this.freeItemPriceImageBarrier = freeItemPriceImageBarrier;
    this.freeItemTitle = freeItemTitle;
    this.offerIcon = offerIcon;
    this.offerText = offerText;
  }

  public abstract void setVm(@Nullable FreeItemViewModel vm);

  @Nullable
  public FreeItemViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller must add the view
   * itself; with true, the inflated view is added to root.
   */
  @NonNull
  public static FragmentFreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If the concrete subclass requires the component to supply ViewBindingAdapter, passing a
   * component that cannot do so makes construction fail.
   */
  @NonNull
  @Deprecated
  public static FragmentFreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFreeItemBinding>inflateInternal(inflater, R.layout.fragment_free_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the layout params of the XML root are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentFreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFreeItemBinding>inflateInternal(inflater, R.layout.fragment_free_item, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_free_item; the cast in the two-argument overload relies
   * on the view matching that layout.
   */
  public static FragmentFreeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFreeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFreeItemBinding)bind(component, view, R.layout.fragment_free_item);
  }
}
