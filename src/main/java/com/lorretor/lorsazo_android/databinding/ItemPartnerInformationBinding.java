/*
 * Holds the four views of the partner-information layout: a title, a description and a skip-score
 * text with its star image. It provides static factories that build this holder by inflating
 * item_partner_information or by binding an existing view of it. The two-argument inflate,
 * one-argument bind and one-argument inflate pass a null component to the deprecated overloads.
 * Those give the layout id to the ViewDataBinding base and cast its result. The fields are final
 * and set once by the constructor.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public abstract class ItemPartnerInformationBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemPartnerInformationDescription;

  @NonNull
  public final ImageView itemPartnerInformationDescriptionSkipScoreStar;

  @NonNull
  public final TextView itemPartnerInformationDescriptionSkipScoreText;

  @NonNull
  public final TextView itemPartnerInformationTitle;

  /**
   * The views follow the three base arguments in field order. Any subclass must pass them in that
   * order, or each field will point to the wrong view.
   */
  public ItemPartnerInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemPartnerInformationDescription,
      ImageView itemPartnerInformationDescriptionSkipScoreStar,
      TextView itemPartnerInformationDescriptionSkipScoreText,
      TextView itemPartnerInformationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPartnerInformationDescription = itemPartnerInformationDescription;
    this.itemPartnerInformationDescriptionSkipScoreStar = itemPartnerInformationDescriptionSkipScoreStar;
    this.itemPartnerInformationDescriptionSkipScoreText = itemPartnerInformationDescriptionSkipScoreText;
    this.itemPartnerInformationTitle = itemPartnerInformationTitle;
  }

  public static ItemPartnerInformationBinding bind(@NonNull View view) {
    // Binds with no component through the deprecated overload below.
    return bind(view, null);
  }

  public static ItemPartnerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ItemPartnerInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base looks up the binding by item_partner_information, so the view must be that layout's
    // root for the cast to hold.
    return (ItemPartnerInformationBinding)bind(component, view, R.layout.item_partner_information);
  }

  @Deprecated
  public static ItemPartnerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is the parent only when attachToRoot is true, and otherwise supplies layout parameters
    // if it is not null.
    return (ItemPartnerInformationBinding)inflateInternal(inflater, R.layout.item_partner_information, root, attachToRoot, component);
  }

  public static ItemPartnerInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent, attachToRoot false and a null component.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemPartnerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is returned detached, so the caller attaches it and sets its layout
    // parameters.
    return (ItemPartnerInformationBinding)inflateInternal(inflater, R.layout.item_partner_information, null, false, component);
  }
}
