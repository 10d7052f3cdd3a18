/*
 * Binds the three child views of the get_help_view_item layout, a button and two text views under
 * a ConstraintLayout root, into final fields so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, which looks each child up by id and either builds the binding or
 * throws naming the first id it could not find. Instances hold only view references and never
 * change after construction.
 */
package ca.lorsazo.customer.orderreview.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.orderreview.concrete.R;

import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, reached directly or through inflate, so every field is non-null
 * once an instance exists.
 */
public final class GetHelpViewItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as MaterialButton, so the cast in bind throws ClassCastException if the view under
     * chat_with_support is of another type.
     */
    @NonNull
    public final MaterialButton chatWithSupport;

    @NonNull
    public final TextView footerMessage;

    @NonNull
    public final TextView footerTitle;

    private GetHelpViewItemBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull MaterialButton chatWithSupport,
                                   @NonNull TextView footerMessage, @NonNull TextView footerTitle) {
        this.rootView = rootView;
        this.chatWithSupport = chatWithSupport;
        this.footerMessage = footerMessage;
        this.footerTitle = footerTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GetHelpViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GetHelpViewItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's layout params
        // from the parent while this method decides on attaching; parent must be non-null when
        // attachToParent is true or addView fails.
        View root = inflater.inflate(R.layout.get_help_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GetHelpViewItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported in the exception.
        int id;
        missingId: {
            id = R.id.chat_with_support;
            MaterialButton chatWithSupport = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (chatWithSupport == null) {
                break missingId;
            }

            id = R.id.footer_message;
            TextView footerMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerMessage == null) {
                break missingId;
            }

            id = R.id.footer_title;
            TextView footerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerTitle == null) {
                break missingId;
            }

            return new GetHelpViewItemBinding((ConstraintLayout) rootView, chatWithSupport,
                    footerMessage, footerTitle);
        }
        // id still holds the last lookup tried, so the message names the first child that was
        // absent, e.g. footer_message if the button was found but that view was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
