/*
 * Typed holder for the views of the order-review layout: a toolbar, a progress bar, fragment and
 * rewards containers, a footer with title and message text, a support-chat button and positive and
 * negative submit buttons with their progress wrapper. Static inflate and bind overloads resolve
 * R.layout.fragment_order_review through ViewDataBinding. The shorter forms pass a null component
 * to the component-taking ones.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.uikit.components.MaterialProgressLayout;

import com.google.android.material.button.MaterialButton;
import com.lorretor.lorsazo_android.R;

public abstract class FragmentOrderReviewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton chatWithSupport;

  @NonNull
  public final TextView footerMessage;

  @NonNull
  public final TextView footerTitle;

  /**
   * fragmentContainer and fragmentRewardsContainer are separate FrameLayouts, each of which can
   * host its own content.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout fragmentRewardsContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout reviewFooter;

  @NonNull
  public final MaterialButton submitNegativeReview;

  @NonNull
  public final MaterialButton submitPositiveReview;

  /**
   * A separate view from the submit buttons, so it can be shown or hidden on its own.
   */
  @NonNull
  public final MaterialProgressLayout submitReviewProgress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each view is assigned once to a final field, so callers can read them directly after binding.
   */
  public FragmentOrderReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton chatWithSupport, TextView footerMessage, TextView footerTitle,
      FrameLayout fragmentContainer, FrameLayout fragmentRewardsContainer, ProgressBar progressBar,
      LinearLayout reviewFooter, MaterialButton submitNegativeReview,
      MaterialButton submitPositiveReview, MaterialProgressLayout submitReviewProgress,
      Toolbar toolbar) {
    // The base class must be set up before the view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatWithSupport = chatWithSupport;
    this.footerMessage = footerMessage;
    this.footerTitle = footerTitle;
    this.fragmentContainer = fragmentContainer;
    this.fragmentRewardsContainer = fragmentRewardsContainer;
    this.progressBar = progressBar;
    this.reviewFooter = reviewFooter;
    this.submitNegativeReview = submitNegativeReview;
    this.submitPositiveReview = submitPositiveReview;
    this.submitReviewProgress = submitReviewProgress;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentOrderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component, so the default binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentOrderReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentOrderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id decides which binding class inflateInternal builds.
    return ViewDataBinding.<FragmentOrderReviewBinding>inflateInternal(inflater, R.layout.fragment_order_review, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOrderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderReviewBinding>inflateInternal(inflater, R.layout.fragment_order_review, null, false, component);
  }

  public static FragmentOrderReviewBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentOrderReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_order_review.
    return (FragmentOrderReviewBinding)bind(component, view, R.layout.fragment_order_review);
  }
}
