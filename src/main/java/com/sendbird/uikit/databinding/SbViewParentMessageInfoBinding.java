/*
 * Inflates the sb_view_parent_message_info layout into a caller's parent and exposes its child
 * views as typed final fields. The static inflate factory is the entry point. It inflates the
 * layout, attaches the root to the parent, then looks up each required ID in a fixed order and
 * passes the found views to the constructor. The lookups form one nested chain, so the first ID
 * that cannot be found ends the chain and becomes a NullPointerException naming that ID. Some
 * looked-up views, such as the barriers and guidelines, are only checked for presence and type and
 * are not kept in fields.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.VoiceMessageView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;
import com.sendbird.uikit.internal.ui.widgets.AutoLinkTextView;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerView;

/**
 * Holds direct references to views from one inflated layout. Every field is final and set once in
 * the constructor, so a binding never changes which views it points to, though the views
 * themselves stay mutable.
 */
public final class SbViewParentMessageInfoBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. inflate casts the inflated view to
     * ConstraintLayout, so the layout's top element must be one or the cast throws
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View contentDivider;

    /**
     * Typed as View, so only View methods are available without a cast.
     */
    @NonNull
    public final View contentPanel;

    /**
     * A ConstraintLayout container found under file_group, unlike imageGroup and threadInfoGroup,
     * which are constraint Group helpers.
     */
    @NonNull
    public final ConstraintLayout fileGroup;

    /**
     * A ConstraintLayout Group draws nothing itself; changing its visibility or elevation applies
     * to each view it references.
     */
    @NonNull
    public final Group imageGroup;

    @NonNull
    public final AppCompatImageView ivFileIcon;

    @NonNull
    public final AppCompatImageView ivMoreIcon;

    @NonNull
    public final AppCompatImageView ivProfile;

    @NonNull
    public final RoundCornerView ivThumbnail;

    @NonNull
    public final AppCompatImageView ivThumbnailIcon;

    @NonNull
    public final EmojiReactionListView rvEmojiReactionList;

    @NonNull
    public final View threadInfoDivider;

    /**
     * Also a Group helper, so toggling it shows or hides all of its referenced views together.
     */
    @NonNull
    public final Group threadInfoGroup;

    @NonNull
    public final AppCompatTextView tvFileName;

    @NonNull
    public final AppCompatTextView tvNickname;

    @NonNull
    public final AppCompatTextView tvReplyCount;

    @NonNull
    public final AppCompatTextView tvSentAt;

    @NonNull
    public final AutoLinkTextView tvTextMessage;

    @NonNull
    public final VoiceMessageView voiceMessage;

    public SbViewParentMessageInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View contentDivider,
            @NonNull View contentPanel, @NonNull ConstraintLayout fileGroup, @NonNull Group imageGroup,
            @NonNull AppCompatImageView ivFileIcon, @NonNull AppCompatImageView ivMoreIcon,
            @NonNull AppCompatImageView ivProfile, @NonNull RoundCornerView ivThumbnail,
            @NonNull AppCompatImageView ivThumbnailIcon, @NonNull EmojiReactionListView rvEmojiReactionList,
            @NonNull View threadInfoDivider, @NonNull Group threadInfoGroup, @NonNull AppCompatTextView tvFileName,
            @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvReplyCount,
            @NonNull AppCompatTextView tvSentAt, @NonNull AutoLinkTextView tvTextMessage,
            @NonNull VoiceMessageView voiceMessage) {
        this.rootView = rootView;
        this.contentDivider = contentDivider;
        this.contentPanel = contentPanel;
        this.fileGroup = fileGroup;
        this.imageGroup = imageGroup;
        this.ivFileIcon = ivFileIcon;
        this.ivMoreIcon = ivMoreIcon;
        this.ivProfile = ivProfile;
        this.ivThumbnail = ivThumbnail;
        this.ivThumbnailIcon = ivThumbnailIcon;
        this.rvEmojiReactionList = rvEmojiReactionList;
        this.threadInfoDivider = threadInfoDivider;
        this.threadInfoGroup = threadInfoGroup;
        this.tvFileName = tvFileName;
        this.tvNickname = tvNickname;
        this.tvReplyCount = tvReplyCount;
        this.tvSentAt = tvSentAt;
        this.tvTextMessage = tvTextMessage;
        this.voiceMessage = voiceMessage;
    }

    /**
     * Returns the same ConstraintLayout passed to the constructor; when the binding comes from
     * inflate, that view is already a child of the parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Needs a non-null parent because the root is always attached here. Callers must not add
     * getRoot to another parent afterwards, since ViewGroup.addView throws IllegalStateException
     * for a view that already has a parent.
     */
    @NonNull
    public static SbViewParentMessageInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing the parent with attachToParent false lets the parent build layout params for the
        // root from its XML attributes without adding it yet.
        View root = inflater.inflate(R.layout.sb_view_parent_message_info, parent, false);
        // The root becomes the parent's last child before any lookup, so if a required view is
        // absent the exception below is thrown with the root still attached.
        parent.addView(root);
        // id is reassigned before every findChildViewById call, so after the block it holds the ID
        // of the lookup that returned null.
        int id;
        // The labeled block has no break; control leaves it either by the return deep inside or by
        // falling through when any lookup yields null.
        missingId: {
            id = R.id.bottom_barrier;
            // findChildViewById searches root's descendants for the ID and returns null when none
            // matches. If a view with the ID exists but has another type, each cast throws
            // ClassCastException, not the NullPointerException below.
            Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(root, id);
            if (bottomBarrier != null) {
                id = R.id.content_divider;
                View contentDivider = ViewBindings.findChildViewById(root, id);
                if (contentDivider != null) {
                    id = R.id.content_panel;
                    View contentPanel = ViewBindings.findChildViewById(root, id);
                    if (contentPanel != null) {
                        id = R.id.file_group;
                        ConstraintLayout fileGroup = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                        if (fileGroup != null) {
                            id = R.id.guideline_left;
                            // The guidelines and barriers must exist but are not stored, so
                            // removing one from the layout makes inflate fail even though no field
                            // refers to it.
                            Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(root, id);
                            if (guidelineLeft != null) {
                                id = R.id.guideline_right;
                                Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(root, id);
                                if (guidelineRight != null) {
                                    id = R.id.guideline_top;
                                    Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(root, id);
                                    if (guidelineTop != null) {
                                        id = R.id.image_group;
                                        Group imageGroup = (Group) ViewBindings.findChildViewById(root, id);
                                        if (imageGroup != null) {
                                            id = R.id.iv_file_icon;
                                            AppCompatImageView ivFileIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                            if (ivFileIcon != null) {
                                                id = R.id.iv_more_icon;
                                                AppCompatImageView ivMoreIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                                if (ivMoreIcon != null) {
                                                    id = R.id.iv_profile;
                                                    AppCompatImageView ivProfile = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                                    if (ivProfile != null) {
                                                        id = R.id.iv_thumbnail;
                                                        RoundCornerView ivThumbnail = (RoundCornerView) ViewBindings.findChildViewById(root, id);
                                                        if (ivThumbnail != null) {
                                                            id = R.id.iv_thumbnail_icon;
                                                            AppCompatImageView ivThumbnailIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                                            if (ivThumbnailIcon != null) {
                                                                id = R.id.layout_content;
                                                                // layout_content must exist as an
                                                                // AppCompatImageView, but, like the barriers, it is
                                                                // only checked and not passed to the constructor.
                                                                AppCompatImageView layoutContent = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                                                if (layoutContent != null) {
                                                                    id = R.id.menu_barrier;
                                                                    Barrier menuBarrier = (Barrier) ViewBindings.findChildViewById(root, id);
                                                                    if (menuBarrier != null) {
                                                                        id = R.id.rv_emoji_reaction_list;
                                                                        EmojiReactionListView rvEmojiReactionList = (EmojiReactionListView) ViewBindings.findChildViewById(root, id);
                                                                        if (rvEmojiReactionList != null) {
                                                                            id = R.id.text_barrier;
                                                                            Barrier textBarrier = (Barrier) ViewBindings.findChildViewById(root, id);
                                                                            if (textBarrier != null) {
                                                                                id = R.id.text_group;
                                                                                // text_group is also checked and dropped; only
                                                                                // imageGroup and threadInfoGroup reach fields.
                                                                                Group textGroup = (Group) ViewBindings.findChildViewById(root, id);
                                                                                if (textGroup != null) {
                                                                                    id = R.id.thread_info_barrier;
                                                                                    Barrier threadInfoBarrier = (Barrier) ViewBindings.findChildViewById(root, id);
                                                                                    if (threadInfoBarrier != null) {
                                                                                        id = R.id.thread_info_divider;
                                                                                        View threadInfoDivider = ViewBindings.findChildViewById(root, id);
                                                                                        if (threadInfoDivider != null) {
                                                                                            id = R.id.thread_info_group;
                                                                                            Group threadInfoGroup = (Group) ViewBindings.findChildViewById(root, id);
                                                                                            if (threadInfoGroup != null) {
                                                                                                id = R.id.tv_file_name;
                                                                                                AppCompatTextView tvFileName = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (tvFileName != null) {
                                                                                                    id = R.id.tv_nickname;
                                                                                                    AppCompatTextView tvNickname = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                                                                                    if (tvNickname != null) {
                                                                                                        id = R.id.tv_reply_count;
                                                                                                        AppCompatTextView tvReplyCount = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                                                                                        if (tvReplyCount != null) {
                                                                                                            id = R.id.tv_sent_at;
                                                                                                            AppCompatTextView tvSentAt = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                                                                                            if (tvSentAt != null) {
                                                                                                                id = R.id.tv_text_message;
                                                                                                                AutoLinkTextView tvTextMessage = (AutoLinkTextView) ViewBindings.findChildViewById(root, id);
                                                                                                                if (tvTextMessage != null) {
                                                                                                                    id = R.id.voice_message;
                                                                                                                    VoiceMessageView voiceMessage = (VoiceMessageView) ViewBindings.findChildViewById(root, id);
                                                                                                                    if (voiceMessage != null) {
                                                                                                                        // Reached only when all 27 lookups succeed. The 18
                                                                                                                        // found children plus the root fill the constructor
                                                                                                                        // in its parameter order, and the root is cast to
                                                                                                                        // ConstraintLayout only here, after every lookup.
                                                                                                                        return new SbViewParentMessageInfoBinding((ConstraintLayout) root, contentDivider, contentPanel, fileGroup, imageGroup, ivFileIcon, ivMoreIcon, ivProfile, ivThumbnail, ivThumbnailIcon, rvEmojiReactionList, threadInfoDivider, threadInfoGroup, tvFileName, tvNickname, tvReplyCount, tvSentAt, tvTextMessage, voiceMessage);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns a full name of the form package:type/entry. For example, if
        // tv_nickname is absent, id still equals R.id.tv_nickname and the message ends in
        // :id/tv_nickname. It throws Resources.NotFoundException for an ID the resources do not
        // know.
        String missingId = root.getResources().getResourceName(id);
        // Only the first absent view in the lookup order is reported, even when several are
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
