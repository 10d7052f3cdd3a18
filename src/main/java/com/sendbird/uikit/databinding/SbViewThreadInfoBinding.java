/*
 * Inflates the sb_view_thread_info layout into a given parent and keeps two of its children, a
 * panel and a reply-count view, reaching the root through the panel's parent instead of storing
 * it.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;

public final class SbViewThreadInfoBinding implements ViewBinding {
    /**
     * Found as a LinearLayout but stored as View, so callers need a cast for LinearLayout methods;
     * tvReplyCount is likewise an AppCompatTextView held as View.
     */
    @NonNull
    public final View profileViewPanel;

    @NonNull
    public final View tvReplyCount;

    public SbViewThreadInfoBinding(@NonNull View profileViewPanel, @NonNull View tvReplyCount) {
        this.profileViewPanel = profileViewPanel;
        this.tvReplyCount = tvReplyCount;
    }

    // The root layout is not kept, so it is reached through the panel's parent.
    @Override
    @NonNull
    public View getRoot() {
        // Returns whatever parent the panel has when called, so moving the panel to another
        // container changes what getRoot returns.
        return (View) profileViewPanel.getParent();
    }

    @NonNull
    public static SbViewThreadInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.sb_view_thread_info, parent, false);
        // The root is attached before the lookups, so it stays in the parent if the exception
        // below is thrown.
        parent.addView(root);
        int id;
        missingId: {
            id = R.id.profile_view_panel;
            LinearLayout profileViewPanel = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (profileViewPanel != null) {
                id = R.id.tv_reply_count;
                AppCompatTextView tvReplyCount = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                if (tvReplyCount != null) {
                    // This cast makes inflate throw ClassCastException unless the layout's top
                    // element is a ConstraintLayout.
                    ConstraintLayout rootView = (ConstraintLayout) root;
                    return new SbViewThreadInfoBinding(profileViewPanel, tvReplyCount);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
