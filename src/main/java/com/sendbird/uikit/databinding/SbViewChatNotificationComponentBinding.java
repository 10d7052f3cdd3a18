/*
 * Inflates the chat notification layout, attaches it to the given parent, and gathers four
 * required child views plus the root into an immutable holder. The static inflate method does
 * every lookup in a fixed order. It either returns a fully populated binding or throws, naming the
 * first child it could not find.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerLayout;

public final class SbViewChatNotificationComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerLayout contentPanel;

  @NonNull
  public final AppCompatImageView ivProfileView;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvSentAt;

  public SbViewChatNotificationComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerLayout contentPanel, @NonNull AppCompatImageView ivProfileView,
      @NonNull AppCompatTextView tvCategory, @NonNull AppCompatTextView tvSentAt) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.ivProfileView = ivProfileView;
    this.tvCategory = tvCategory;
    this.tvSentAt = tvSentAt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewChatNotificationComponentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated detached and then added with addView, so the returned root already
    // belongs to parent; adding it to a container again would fail because a view can have only
    // one parent.
    View root = inflater.inflate(R.layout.sb_view_chat_notification_component, parent, false);
    parent.addView(root);
    int id;
    // Each failed lookup records its id and breaks out of this labeled block, so the first missing
    // view in this order is the one reported; if both content_panel and tv_category are absent,
    // the message names content_panel.
    missingId: {
      RoundCornerLayout contentPanel = (RoundCornerLayout) ViewBindings.findChildViewById(root, R.id.content_panel);
      if (contentPanel == null) {
        id = R.id.content_panel;
        break missingId;
      }

      AppCompatImageView ivProfileView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_profile_view);
      if (ivProfileView == null) {
        id = R.id.iv_profile_view;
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

      return new SbViewChatNotificationComponentBinding((ConstraintLayout) root, contentPanel,
          ivProfileView, tvCategory, tvSentAt);
    }
    // Reached only through a break, since the success path returns inside the block. The label and
    // this local may share the name missingId because Java keeps labels in a separate namespace.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
