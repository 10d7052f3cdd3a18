/*
 * Inflates the sender-side voice message layout into a parent and binds ten views, from the
 * content panels and reaction list to the status, quote, thread info, timestamp and voice player
 * widgets. The inflate method performs twelve lookups in a fixed order, and the first three are
 * only tested for presence. Any absent child stops the sequence and is reported by resource name
 * in a NullPointerException. The root ConstraintLayout is itself a field, named root, while
 * contentPanel is one of its descendants.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.MyMessageStatusView;
import com.sendbird.uikit.internal.ui.messages.MyQuotedMessageView;
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.messages.VoiceMessageView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;

public final class SbViewMyVoiceMessageComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout contentPanel;

  @NonNull
  public final ConstraintLayout contentPanelWithReactions;

  @NonNull
  public final View emojiReactionListBackground;

  @NonNull
  public final MyMessageStatusView ivStatus;

  @NonNull
  public final MyQuotedMessageView quoteReplyPanel;

  /**
   * Holds the same object getRoot returns: the inflated top-level view itself, not a child found
   * by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EmojiReactionListView rvEmojiReactionList;

  @NonNull
  public final ThreadInfoView threadInfo;

  @NonNull
  public final AppCompatTextView tvSentAt;

  @NonNull
  public final VoiceMessageView voiceMessage;

  /**
   * Parameters follow the field order; inflate passes rootLayout sixth so that it fills root.
   */
  public SbViewMyVoiceMessageComponentBinding(@NonNull ConstraintLayout contentPanel,
      @NonNull ConstraintLayout contentPanelWithReactions,
      @NonNull View emojiReactionListBackground, @NonNull MyMessageStatusView ivStatus,
      @NonNull MyQuotedMessageView quoteReplyPanel, @NonNull ConstraintLayout root,
      @NonNull EmojiReactionListView rvEmojiReactionList, @NonNull ThreadInfoView threadInfo,
      @NonNull AppCompatTextView tvSentAt, @NonNull VoiceMessageView voiceMessage) {
    this.contentPanel = contentPanel;
    this.contentPanelWithReactions = contentPanelWithReactions;
    this.emojiReactionListBackground = emojiReactionListBackground;
    this.ivStatus = ivStatus;
    this.quoteReplyPanel = quoteReplyPanel;
    this.root = root;
    this.rvEmojiReactionList = rvEmojiReactionList;
    this.threadInfo = threadInfo;
    this.tvSentAt = tvSentAt;
    this.voiceMessage = voiceMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SbViewMyVoiceMessageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Attached only after inflation via addView, so the binding's root already belongs to parent
    // when inflate returns.
    View root = inflater.inflate(R.layout.sb_view_my_voice_message_component, parent, false);
    parent.addView(root);
    int id;
    missingId: {
<<<<<<< HEAD
      // The two barriers and the view after them are only checked for presence. None is stored.
      Barrier timeBarrier = (Barrier) _Calls.findChildViewById(root, R.id.sb_time_barrier);
=======
      Barrier timeBarrier = (Barrier) ViewBindings.findChildViewById(root, 2131362128);
>>>>>>> hostcoil
      if (timeBarrier == null) {
        // Reaching here means the time barrier is absent. Inflation ends before any stored view is
        // looked up, so this name is what the exception carries even if other ids are missing as
        // well.
        id = R.id.sb_time_barrier;
        break missingId;
      }

<<<<<<< HEAD
      Barrier typeBarrier = (Barrier) _Calls.findChildViewById(root, R.id.sb_type_barrier);
=======
      Barrier typeBarrier = (Barrier) ViewBindings.findChildViewById(root, 2131362486);
>>>>>>> hostcoil
      if (typeBarrier == null) {
        id = R.id.sb_type_barrier;
        break missingId;
      }

<<<<<<< HEAD
      View vTmp = _Calls.findChildViewById(root, R.id.sb_tmp_view);
=======
      View vTmp = ViewBindings.findChildViewById(root, 2131362488);
>>>>>>> hostcoil
      if (vTmp == null) {
        id = R.id.sb_tmp_view;
        break missingId;
      }

      ConstraintLayout contentPanel = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.content_panel);
      if (contentPanel == null) {
        id = R.id.content_panel;
        break missingId;
      }

      // The layout id is content_panel_with_reaction, singular, although the field name is plural;
      // the layout must use that exact id.
      ConstraintLayout contentPanelWithReactions = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.content_panel_with_reaction);
      if (contentPanelWithReactions == null) {
        id = R.id.content_panel_with_reaction;
        break missingId;
      }

      View emojiReactionListBackground = ViewBindings.findChildViewById(root, R.id.emoji_reaction_list_background);
      if (emojiReactionListBackground == null) {
        id = R.id.emoji_reaction_list_background;
        break missingId;
      }

      MyMessageStatusView ivStatus = (MyMessageStatusView) ViewBindings.findChildViewById(root, R.id.iv_status);
      if (ivStatus == null) {
        id = R.id.iv_status;
        break missingId;
      }

      MyQuotedMessageView quoteReplyPanel = (MyQuotedMessageView) ViewBindings.findChildViewById(root, R.id.quote_reply_panel);
      if (quoteReplyPanel == null) {
        id = R.id.quote_reply_panel;
        break missingId;
      }

      // The cast comes after eight lookups, so a root that is not a ConstraintLayout surfaces as a
      // ClassCastException only when every earlier id is present; with iv_status missing, the
      // NullPointerException for iv_status comes first.
      ConstraintLayout rootLayout = (ConstraintLayout) root;

      EmojiReactionListView rvEmojiReactionList = (EmojiReactionListView) ViewBindings.findChildViewById(root, R.id.rv_emoji_reaction_list);
      if (rvEmojiReactionList == null) {
        id = R.id.rv_emoji_reaction_list;
        break missingId;
      }

      ThreadInfoView threadInfo = (ThreadInfoView) ViewBindings.findChildViewById(root, R.id.thread_info);
      if (threadInfo == null) {
        id = R.id.thread_info;
        break missingId;
      }

      AppCompatTextView tvSentAt = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_sent_at);
      if (tvSentAt == null) {
        id = R.id.tv_sent_at;
        break missingId;
      }

      VoiceMessageView voiceMessage = (VoiceMessageView) ViewBindings.findChildViewById(root, R.id.voice_message);
      if (voiceMessage == null) {
        id = R.id.voice_message;
        break missingId;
      }

      // All twelve checks have passed here. The three presence-only views are dropped, and the
      // remaining nine plus the root fill the ten fields.
      return new SbViewMyVoiceMessageComponentBinding(contentPanel,
          contentPanelWithReactions, emojiReactionListBackground, ivStatus, quoteReplyPanel, rootLayout,
          rvEmojiReactionList, threadInfo, tvSentAt, voiceMessage);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/name
    // string for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
