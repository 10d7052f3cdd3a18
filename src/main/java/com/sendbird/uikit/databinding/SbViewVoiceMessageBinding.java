/*
 * Binds the views of a voice-message layout, with two factories for two layouts: inflate uses
 * sb_view_voice_message and inflateAlternate uses sb_view_voice_message_alternate. The layouts use
 * different widget types for the same roles, so the fields are declared as broad types. Two
 * constructors fill them, and Java overload resolution picks between them from the argument types.
 * Both factories attach the inflated root to the parent first, then look up required IDs in order
 * and report the first absent one in a NullPointerException.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.PagerRecyclerView;
import com.sendbird.uikit.internal.ui.widgets.ProgressView;
import com.sendbird.uikit.internal.ui.widgets.VoiceProgressView;

public final class SbViewVoiceMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ibtnPause;

    /**
     * Declared as View because inflate supplies an AppCompatTextView and inflateAlternate an
     * AppCompatImageView; callers must cast according to which factory built the binding.
     */
    @NonNull
    public final View ibtnPlay;

    /**
     * loading is a ProgressView from inflateAlternate and an AppCompatTextView from inflate;
     * voiceProgressView is likewise a VoiceProgressView or a FrameLayout.
     */
    @NonNull
    public final View loading;

    /**
     * From inflate this is the PagerRecyclerView with ID sb_root_view, a separate view from
     * rootView; from inflateAlternate it is the same object as rootView.
     */
    @NonNull
    public final ViewGroup root;

    @NonNull
    public final AppCompatTextView timelineView;

    @NonNull
    public final View voiceProgressView;

    /**
     * Used by inflateAlternate, which passes the root view both as rootView and as root.
     */
    public SbViewVoiceMessageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ibtnPause,
            @NonNull AppCompatImageView ibtnPlay, @NonNull ProgressView loading, @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView timelineView, @NonNull VoiceProgressView voiceProgressView) {
        this.rootView = rootView;
        this.ibtnPause = ibtnPause;
        this.ibtnPlay = ibtnPlay;
        this.loading = loading;
        this.root = root;
        this.timelineView = timelineView;
        this.voiceProgressView = voiceProgressView;
    }

    /**
     * Used by inflate. Its parameter order differs from the other constructor, with root third and
     * ibtnPlay fifth. Both overloads take seven parameters, so changing a looked-up type can make
     * a call select the other overload or stop compiling.
     */
    public SbViewVoiceMessageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ibtnPause,
            @NonNull PagerRecyclerView root, @NonNull AppCompatTextView timelineView,
            @NonNull AppCompatTextView ibtnPlay, @NonNull AppCompatTextView loading,
            @NonNull FrameLayout voiceProgressView) {
        this.rootView = rootView;
        this.ibtnPause = ibtnPause;
        this.root = root;
        this.timelineView = timelineView;
        this.ibtnPlay = ibtnPlay;
        this.loading = loading;
        this.voiceProgressView = voiceProgressView;
    }

    /**
     * Always the inflated layout root, never the sb_root_view child that inflate stores in root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SbViewVoiceMessageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.sb_view_voice_message, parent, false);
        // Attaching before the lookups means an absent ID leaves the root in the parent when the
        // exception below is thrown.
        parent.addView(root);
        int id;
        missingId: {
            id = R.id.sb_ibtn_pause;
            AppCompatImageView ibtnPause = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (ibtnPause != null) {
                id = R.id.sb_root_view;
                PagerRecyclerView rootView = (PagerRecyclerView) ViewBindings.findChildViewById(root, id);
                if (rootView != null) {
                    id = R.id.sb_timeline_view;
                    AppCompatTextView timelineView = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                    if (timelineView != null) {
                        id = R.id.sb_ibtn_play;
                        AppCompatTextView ibtnPlay = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                        if (ibtnPlay != null) {
                            id = R.id.sb_loading;
                            AppCompatTextView loading = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                            if (loading != null) {
                                id = R.id.sb_voice_progress_view;
                                FrameLayout voiceProgressView = (FrameLayout) ViewBindings.findChildViewById(root, id);
                                if (voiceProgressView != null) {
                                    // The root is cast to ConstraintLayout only here, after all
                                    // six lookups succeed, so a root of another type fails with
                                    // ClassCastException only once every child is found.
                                    return new SbViewVoiceMessageBinding((ConstraintLayout) root, ibtnPause, rootView, timelineView, ibtnPlay, loading, voiceProgressView);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same contract as inflate but for the alternate layout, whose IDs carry the sb_alt_ prefix
     * and whose play, loading and progress views are an AppCompatImageView, a ProgressView and a
     * VoiceProgressView.
     */
    @NonNull
    public static SbViewVoiceMessageBinding inflateAlternate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.sb_view_voice_message_alternate, parent, false);
        parent.addView(root);
        int id;
        missingId: {
            id = R.id.sb_alt_ibtn_pause;
            AppCompatImageView ibtnPause = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (ibtnPause != null) {
                id = R.id.sb_alt_ibtn_play;
                AppCompatImageView ibtnPlay = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                if (ibtnPlay != null) {
                    id = R.id.sb_alt_loading;
                    ProgressView loading = (ProgressView) ViewBindings.findChildViewById(root, id);
                    if (loading != null) {
                        // Unlike inflate, the root cast happens after three lookups, so a root
                        // that is not a ConstraintLayout throws ClassCastException before the
                        // timeline and progress views are checked.
                        ConstraintLayout rootView = (ConstraintLayout) root;
                        id = R.id.sb_alt_timeline_view;
                        AppCompatTextView timelineView = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                        if (timelineView != null) {
                            id = R.id.sb_alt_voice_progress_view;
                            VoiceProgressView voiceProgressView = (VoiceProgressView) ViewBindings.findChildViewById(root, id);
                            if (voiceProgressView != null) {
                                // rootView is passed twice, filling both the rootView and root
                                // fields with the same view.
                                return new SbViewVoiceMessageBinding(rootView, ibtnPause, ibtnPlay, loading, rootView, timelineView, voiceProgressView);
                            }
                        }
                    }
                }
            }
        }
        // id names the last lookup attempted; for example, an absent sb_alt_timeline_view gives a
        // message ending in :id/sb_alt_timeline_view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
