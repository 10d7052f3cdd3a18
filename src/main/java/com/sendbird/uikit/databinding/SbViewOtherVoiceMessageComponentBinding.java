/*
 * Inflates the receiver-side voice message layout into a parent and binds eleven views. Beyond the
 * content panels, reaction list, quote panel, thread info, timestamp and voice player, it adds a
 * profile image and a nickname. The inflate method runs thirteen lookups in a fixed order, three
 * of them barriers that are required but not kept. The first absent child stops the sequence, and
 * its resource name goes into a NullPointerException. Unlike the sender-side binding it has no
 * status view and no placeholder view, and its quote panel is an OtherQuotedMessageView.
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
import com.sendbird.uikit.internal.ui.messages.OtherQuotedMessageView;
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.messages.VoiceMessageView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;

public final class SbViewOtherVoiceMessageComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout contentPanel;

  @NonNull
  public final ConstraintLayout contentPanelWithReactions;

  @NonNull
  public final View emojiReactionListBackground;

  @NonNull
  public final AppCompatImageView ivProfileView;

  @NonNull
  public final OtherQuotedMessageView quoteReplyPanel;

  /**
   * Holds the inflated top-level ConstraintLayout itself, which getRoot returns; the other ten
   * fields are views found beneath it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EmojiReactionListView rvEmojiReactionList;

  @NonNull
  public final ThreadInfoView threadInfo;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvSentAt;

  @NonNull
  public final VoiceMessageView voiceMessage;

  /**
   * Nothing here validates arguments; inflate calls it only once every lookup has returned
   * non-null.
   */
  public SbViewOtherVoiceMessageComponentBinding(@NonNull ConstraintLayout contentPanel,
      @NonNull ConstraintLayout contentPanelWithReactions,
      @NonNull View emojiReactionListBackground, @NonNull AppCompatImageView ivProfileView,
      @NonNull OtherQuotedMessageView quoteReplyPanel, @NonNull ConstraintLayout root,
      @NonNull EmojiReactionListView rvEmojiReactionList, @NonNull ThreadInfoView threadInfo,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvSentAt,
      @NonNull VoiceMessageView voiceMessage) {
    this.contentPanel = contentPanel;
    this.contentPanelWithReactions = contentPanelWithReactions;
    this.emojiReactionListBackground = emojiReactionListBackground;
    this.ivProfileView = ivProfileView;
    this.quoteReplyPanel = quoteReplyPanel;
    this.root = root;
    this.rvEmojiReactionList = rvEmojiReactionList;
    this.threadInfo = threadInfo;
    this.tvNickname = tvNickname;
    this.tvSentAt = tvSentAt;
    this.voiceMessage = voiceMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SbViewOtherVoiceMessageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflated without attaching, then added to parent explicitly, so a returned binding's root is
    // already a child of parent and must not be added again.
    View root = inflater.inflate(R.layout.sb_view_other_voice_message_component, parent, false);
    parent.addView(root);
    int id;
    missingId: {
<<<<<<< HEAD
      // Both barriers are required only to be present and are not stored. Their ids match the
      // ones in the sender layout's binding.
      Barrier timeBarrier = (Barrier) _Calls.findChildViewById(root, R.id.sb_time_barrier);
=======
      Barrier timeBarrier = (Barrier) ViewBindings.findChildViewById(root, 2131362128);
>>>>>>> hostcoil
      if (timeBarrier == null) {
        // Reaching here means the time barrier is absent. Because it is checked first, it is the
        // reported id regardless of which other views are also missing.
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

      ConstraintLayout contentPanel = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.content_panel);
      if (contentPanel == null) {
        id = R.id.content_panel;
        break missingId;
      }

      ConstraintLayout contentPanelWithReactions = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.content_panel_with_reaction);
      if (contentPanelWithReactions == null) {
        id = R.id.content_panel_with_reaction;
        break missingId;
      }

      // A third barrier, checked between the content panels and the reaction background. It is
<<<<<<< HEAD
      // also required but unstored.
      Barrier tvmarginBarrier = (Barrier) _Calls.findChildViewById(root, R.id.sb_tvmargin_barrier);
=======
      // also required but unstored and referenced by raw id.
      Barrier tvmarginBarrier = (Barrier) ViewBindings.findChildViewById(root, 2131362491);
>>>>>>> hostcoil
      if (tvmarginBarrier == null) {
        // This check sits fifth in the order, so a layout lacking both this barrier and
        // iv_profile_view reports sb_tvmargin_barrier.
        id = R.id.sb_tvmargin_barrier;
        break missingId;
      }

      View emojiReactionListBackground = ViewBindings.findChildViewById(root, R.id.emoji_reaction_list_background);
      if (emojiReactionListBackground == null) {
        id = R.id.emoji_reaction_list_background;
        break missingId;
      }

      AppCompatImageView ivProfileView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_profile_view);
      if (ivProfileView == null) {
        id = R.id.iv_profile_view;
        break missingId;
      }

      OtherQuotedMessageView quoteReplyPanel = (OtherQuotedMessageView) ViewBindings.findChildViewById(root, R.id.quote_reply_panel);
      if (quoteReplyPanel == null) {
        id = R.id.quote_reply_panel;
        break missingId;
      }

      // The cast follows eight lookups, so a non-ConstraintLayout root raises ClassCastException
      // only if all of them succeeded; a missing quote_reply_panel, for example, throws the
      // NullPointerException first.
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

      // tv_nickname is a required child for this layout only; the sender-side binding does not
      // look for it.
      AppCompatTextView tvNickname = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_nickname);
      if (tvNickname == null) {
        id = R.id.tv_nickname;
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

      // Reaching this line means all thirteen lookups succeeded. The three barriers are discarded,
      // and the other ten views fill the eleven fields, with rootLayout passed sixth.
      return new SbViewOtherVoiceMessageComponentBinding(contentPanel,
          contentPanelWithReactions, emojiReactionListBackground, ivProfileView, quoteReplyPanel,
          rootLayout, rvEmojiReactionList, threadInfo, tvNickname, tvSentAt, voiceMessage);
    }
    // Reached only through a break from the block above. The label and this String share the name
    // missingId without conflict because labels live in their own namespace, and getResourceName
    // renders the id in package:type/name form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
