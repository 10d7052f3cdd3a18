/*
 * Declares the typed references for the restaurant detail header layout and the static factories
 * that inflate or bind it. The concrete subclass supplies each reference by casting a slot that
 * the data binding runtime found while mapping the layout. Every field is a plain view except the
 * offer banner, which is the binding of an included layout.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentRestaurantDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView customTaxMessage;

  @NonNull
  public final ImageView customTaxMessageInfo;

  @NonNull
  public final TextView estimatedDeliveryFee;

  @NonNull
  public final TextView estimatedDeliveryTime;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView hazardMessage;

  @NonNull
  public final ImageView morePlus;

  @NonNull
  public final AppCompatTextView restaurantDetailFragmentNewText;

  @NonNull
  public final AppCompatImageView restaurantDetailFragmentScoreIcon;

  @NonNull
  public final AppCompatTextView restaurantDetailFragmentScoreText;

  /**
   * Holds the included banner's own binding rather than a view; the subclass registers it as a
   * contained binding so the banner rebinds along with this header.
   */
  @NonNull
  public final FragmentRestaurantDetailOfferBannerBinding restaurantDetailHeaderFragmentOfferBanner;

  @NonNull
  public final AppCompatTextView restaurantDetailsFragmentNonDelcoText;

  @NonNull
  public final TextView restaurantName;

  @NonNull
  public final TextView restaurantsDetailFragmentServiceFee;

  /**
   * Root of the layout, taken from slot 0 by the subclass.
   */
  @NonNull
  public final ConstraintLayout searchBarContainer;

  /**
   * Each argument is stored unchanged in the matching final field; the subclass resolves them from
   * its bindings array, so the order here must match its casts, e.g. address comes from slot 9 and
   * searchBarContainer, the root, from slot 0.
   */
  public FragmentRestaurantDetailHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, TextView customTaxMessage,
      ImageView customTaxMessageInfo, TextView estimatedDeliveryFee,
      TextView estimatedDeliveryTime, Guideline guidelineEnd, Guideline guidelineStart,
      Guideline guidelineTop, TextView hazardMessage, ImageView morePlus,
      AppCompatTextView restaurantDetailFragmentNewText,
      AppCompatImageView restaurantDetailFragmentScoreIcon,
      AppCompatTextView restaurantDetailFragmentScoreText,
      FragmentRestaurantDetailOfferBannerBinding restaurantDetailHeaderFragmentOfferBanner,
      AppCompatTextView restaurantDetailsFragmentNonDelcoText, TextView restaurantName,
      TextView restaurantsDetailFragmentServiceFee, ConstraintLayout searchBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.customTaxMessage = customTaxMessage;
    this.customTaxMessageInfo = customTaxMessageInfo;
    this.estimatedDeliveryFee = estimatedDeliveryFee;
    this.estimatedDeliveryTime = estimatedDeliveryTime;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.hazardMessage = hazardMessage;
    this.morePlus = morePlus;
    this.restaurantDetailFragmentNewText = restaurantDetailFragmentNewText;
    this.restaurantDetailFragmentScoreIcon = restaurantDetailFragmentScoreIcon;
    this.restaurantDetailFragmentScoreText = restaurantDetailFragmentScoreText;
    this.restaurantDetailHeaderFragmentOfferBanner = restaurantDetailHeaderFragmentOfferBanner;
    this.restaurantDetailsFragmentNonDelcoText = restaurantDetailsFragmentNonDelcoText;
    this.restaurantName = restaurantName;
    this.restaurantsDetailFragmentServiceFee = restaurantsDetailFragmentServiceFee;
    this.searchBarContainer = searchBarContainer;
  }

  @NonNull
  public static FragmentRestaurantDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component; the header subclass never reads mBindingComponent, so no component
    // is needed, unlike the reorder dialog binding.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentRestaurantDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from a container are not applied.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentRestaurantDetailHeaderBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, again with no component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentRestaurantDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the runtime maps to this layout
    // id.
    return ViewDataBinding.<FragmentRestaurantDetailHeaderBinding>inflateInternal(inflater, R.layout.fragment_restaurant_detail_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRestaurantDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking overload with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentRestaurantDetailHeaderBinding>inflateInternal(inflater, R.layout.fragment_restaurant_detail_header, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRestaurantDetailHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (FragmentRestaurantDetailHeaderBinding)bind(component, view, R.layout.fragment_restaurant_detail_header);
  }
}
