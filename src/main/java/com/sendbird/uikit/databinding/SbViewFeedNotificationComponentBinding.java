/*
 * Inflates the feed notification layout into the given parent and exposes its content panel,
 * unread indicator, category and sent-at views through final fields. The inflate method checks
 * five children in order and throws on the first one that is absent. One of the five is a barrier
 * that the layout must contain but that gets no field. getRoot hands back the same
 * ConstraintLayout that inflate already added to the parent.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerLayout;

public final class SbViewFeedNotificationComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerLayout contentPanel;

  @NonNull
  public final AppCompatImageView ivUnreadIndicator;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvSentAt;

  public SbViewFeedNotificationComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerLayout contentPanel, @NonNull AppCompatImageView ivUnreadIndicator,
      @NonNull AppCompatTextView tvCategory, @NonNull AppCompatTextView tvSentAt) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.ivUnreadIndicator = ivUnreadIndicator;
    this.tvCategory = tvCategory;
    this.tvSentAt = tvSentAt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewFeedNotificationComponentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflated detached and then added by hand, so the caller receives a view that already sits in
    // parent and must not add it again.
    View root = inflater.inflate(R.layout.sb_view_feed_notification_component, parent, false);
    parent.addView(root);
    int id;
    missingId: {
      RoundCornerLayout contentPanel = (RoundCornerLayout) ViewBindings.findChildViewById(root, R.id.content_panel);
      if (contentPanel == null) {
        id = R.id.content_panel;
        break missingId;
      }

<<<<<<< HEAD
      // This barrier must exist but is not kept in the binding.
      Barrier barrier = (Barrier) _Calls.findChildViewById(root, R.id.sb_tvmargin_barrier);
=======
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(root, 2131362491);
>>>>>>> hostcoil
      if (barrier == null) {
        // Reaching here means the barrier is absent. Because it is checked before
        // iv_unread_indicator, a layout missing both reports the barrier, and dropping it from the
        // layout makes every inflate call throw even though no code here reads it.
        id = R.id.sb_tvmargin_barrier;
        break missingId;
      }

      AppCompatImageView ivUnreadIndicator = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_unread_indicator);
      if (ivUnreadIndicator == null) {
        id = R.id.iv_unread_indicator;
        break missingId;
      }

      AppCompatTextView tvCategory = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_category);
      if (tvCategory == null) {
        id = R.id.tv_category;
        break missingId;
      }

      AppCompatTextView tvSentAt = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_sent_at);
      if (tvSentAt == null) {
        id = R.id.tv_sent_at;
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, otherwise a
      // ClassCastException is raised, but only after all five lookups have passed.
      return new SbViewFeedNotificationComponentBinding((ConstraintLayout) root, contentPanel,
          ivUnreadIndicator, tvCategory, tvSentAt);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
