/*
 * Gives typed access to the views of the chat-unavailable card layout. Either inflate method
 * builds the layout and hands its root to bind, which looks up the close image and both text views
 * by id and throws if any is missing. The root card is stored twice, as the private root and as
 * the public container field.
 */
package ca.lorsazo.customer.courier.chat.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.courier.chat.api.R;

public final class WidgetChatUnavailableBinding implements ViewBinding {
    public final CardView container;
    public final AppCompatImageView imageViewClose;
    private final CardView rootView;
    public final TextView textViewDescription;
    public final TextView textViewTitle;

    /**
     * Private, so an instance only comes from bind, after every required child has been found.
     */
    private WidgetChatUnavailableBinding(CardView rootView, CardView container, AppCompatImageView imageViewClose, TextView textViewDescription, TextView textViewTitle) {
        this.rootView = rootView;
        this.container = container;
        this.imageViewClose = imageViewClose;
        this.textViewDescription = textViewDescription;
        this.textViewTitle = textViewTitle;
    }

    public CardView getRoot() {
        return this.rootView;
    }

    public static WidgetChatUnavailableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WidgetChatUnavailableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater use the parent for layout
        // params without adding the view. The view is added by hand only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.widget_chat_unavailable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetChatUnavailableBinding bind(View rootView) {
        // The root must be a CardView, or this cast throws ClassCastException before any lookup
        // runs.
        CardView cardView = (CardView) rootView;
        // i always holds the id of the lookup in progress, so the error below names the first view
        // that was missing. For example, if the close image is found but the description is not, i
        // is textViewDescription's id.
        int i = R.id.imageViewClose;
        AppCompatImageView imageViewClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageViewClose != null) {
            i = R.id.textViewDescription;
            TextView textViewDescription = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textViewDescription != null) {
                i = R.id.textViewTitle;
                TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textViewTitle != null) {
                    return new WidgetChatUnavailableBinding(cardView, cardView, imageViewClose, textViewDescription, textViewTitle);
                }
            }
        }
        // Reached only when a lookup returned null. Any view after that one in the chain is never
        // looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
