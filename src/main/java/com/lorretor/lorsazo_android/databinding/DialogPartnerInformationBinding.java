/*
 * Gives typed access to the partner-information dialog's views. These are a button, an error block
 * (close image, group, title and text), the root ConstraintLayout, a shimmer loading layout, a
 * RecyclerView and six card views. No bindable variables are declared, so callers drive these
 * views directly through the fields. Every inflate overload ends in inflateInternal with
 * R.layout.dialog_partner_information, and every bind overload ends in ViewDataBinding.bind. The
 * concrete subclass these calls return fills every field from a fourteen-slot view array.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.lorsazo.customer.uikit.pie.buttons.ButtonSecondary;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorretor.lorsazo_android.R;

public abstract class DialogPartnerInformationBinding extends ViewDataBinding {
  /**
   * Filled from slot 13, the last of the mapped ids.
   */
  @NonNull
  public final ButtonSecondary dialogPartnerInformationButton;

  /**
   * Slot 5 in the subclass's array.
   */
  @NonNull
  public final ImageView dialogPartnerInformationErrorCloseButton;

  /**
   * A ConstraintLayout Group applies visibility changes to every view it references, so the error
   * views it lists can be shown or hidden through this one field.
   */
  @NonNull
  public final Group dialogPartnerInformationErrorGroup;

  /**
   * Slot 4, and the title below is slot 3.
   */
  @NonNull
  public final TextView dialogPartnerInformationErrorText;

  @NonNull
  public final TextView dialogPartnerInformationErrorTitle;

  /**
   * Slot 0, the layout's root, so this is the same view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dialogPartnerInformationLayout;

  /**
   * Slot 6. The six card fields below occupy slots 7 to 12.
   */
  @NonNull
  public final ShimmerFrameLayout dialogPartnerInformationLoadingLayout;

  /**
   * Slot 1.
   */
  @NonNull
  public final RecyclerView dialogPartnerInformationRecyclerView;

  @NonNull
  public final CardView dialogPartnerInformationSkeletonCard1Description1;

  @NonNull
  public final CardView dialogPartnerInformationSkeletonCard1Description2;

  @NonNull
  public final CardView dialogPartnerInformationSkeletonCard1Title;

  @NonNull
  public final CardView dialogPartnerInformationSkeletonCard2Description1;

  @NonNull
  public final CardView dialogPartnerInformationSkeletonCard2Description2;

  @NonNull
  public final CardView dialogPartnerInformationSkeletonCard2Title;

  /**
   * The parameter order differs from the slot order. The subclass passes slots 13, 5, 2, 4, 3, 0,
   * 6, 1, 8, 9, 7, 11, 12, 10 in that sequence, so any reordering here must be matched there.
   */
  public DialogPartnerInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonSecondary dialogPartnerInformationButton,
      ImageView dialogPartnerInformationErrorCloseButton, Group dialogPartnerInformationErrorGroup,
      TextView dialogPartnerInformationErrorText, TextView dialogPartnerInformationErrorTitle,
      ConstraintLayout dialogPartnerInformationLayout,
      ShimmerFrameLayout dialogPartnerInformationLoadingLayout,
      RecyclerView dialogPartnerInformationRecyclerView,
      CardView dialogPartnerInformationSkeletonCard1Description1,
      CardView dialogPartnerInformationSkeletonCard1Description2,
      CardView dialogPartnerInformationSkeletonCard1Title,
      CardView dialogPartnerInformationSkeletonCard2Description1,
      CardView dialogPartnerInformationSkeletonCard2Description2,
      CardView dialogPartnerInformationSkeletonCard2Title) {
    // The subclass passes 0 as the local field count because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogPartnerInformationButton = dialogPartnerInformationButton;
    this.dialogPartnerInformationErrorCloseButton = dialogPartnerInformationErrorCloseButton;
    this.dialogPartnerInformationErrorGroup = dialogPartnerInformationErrorGroup;
    this.dialogPartnerInformationErrorText = dialogPartnerInformationErrorText;
    this.dialogPartnerInformationErrorTitle = dialogPartnerInformationErrorTitle;
    this.dialogPartnerInformationLayout = dialogPartnerInformationLayout;
    this.dialogPartnerInformationLoadingLayout = dialogPartnerInformationLoadingLayout;
    this.dialogPartnerInformationRecyclerView = dialogPartnerInformationRecyclerView;
    this.dialogPartnerInformationSkeletonCard1Description1 = dialogPartnerInformationSkeletonCard1Description1;
    this.dialogPartnerInformationSkeletonCard1Description2 = dialogPartnerInformationSkeletonCard1Description2;
    this.dialogPartnerInformationSkeletonCard1Title = dialogPartnerInformationSkeletonCard1Title;
    this.dialogPartnerInformationSkeletonCard2Description1 = dialogPartnerInformationSkeletonCard2Description1;
    this.dialogPartnerInformationSkeletonCard2Description2 = dialogPartnerInformationSkeletonCard2Description2;
    this.dialogPartnerInformationSkeletonCard2Title = dialogPartnerInformationSkeletonCard2Title;
  }

  @NonNull
  public static DialogPartnerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds a null component and continues in the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogPartnerInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the Object overload with a null component, so the layout is inflated with no
    // parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogPartnerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPartnerInformationBinding>inflateInternal(inflater, R.layout.dialog_partner_information, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPartnerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPartnerInformationBinding>inflateInternal(inflater, R.layout.dialog_partner_information, null, false, component);
  }

  public static DialogPartnerInformationBinding bind(@NonNull View view) {
    // Passes a null component to the deprecated overload below.
    return bind(view, null);
  }

  @Deprecated
  public static DialogPartnerInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for this view against the partner-information layout id and
    // narrows it to this type.
    return (DialogPartnerInformationBinding)bind(component, view, R.layout.dialog_partner_information);
  }
}
