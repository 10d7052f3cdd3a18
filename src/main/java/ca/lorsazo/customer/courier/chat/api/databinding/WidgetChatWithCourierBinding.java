/*
 * Gives typed access to the views of the chat-with-courier row. The inflate methods build the
 * layout and pass its root to bind. bind fetches five children by id, in a fixed order, and throws
 * on the first one it cannot find. getRoot returns the ConstraintLayout root.
 */
package ca.lorsazo.customer.courier.chat.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.courier.chat.api.R;

public final class WidgetChatWithCourierBinding implements ViewBinding {
    public final ImageView imageViewNew;
    public final ImageView ivChat;
    public final ImageView ivChevron;
    private final ConstraintLayout rootView;
    public final TextView tvCount;
    public final TextView tvLabel;

    private WidgetChatWithCourierBinding(ConstraintLayout rootView, ImageView imageViewNew, ImageView ivChat, ImageView ivChevron, TextView tvCount, TextView tvLabel) {
        this.rootView = rootView;
        this.imageViewNew = imageViewNew;
        this.ivChat = ivChat;
        this.ivChevron = ivChevron;
        this.tvCount = tvCount;
        this.tvLabel = tvLabel;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static WidgetChatWithCourierBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation. The view joins the parent only if
     * attachToParent is true.
     */
    public static WidgetChatWithCourierBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_chat_with_courier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetChatWithCourierBinding bind(View rootView) {
        // Lookups run in order: imageViewNew, ivChat, ivChevron, tvCount, then tvLabel. i is
        // updated before each lookup, so when one fails it names that view. For example, a missing
        // tvCount leaves i at R.id.tvCount.
        int i = R.id.imageViewNew;
        ImageView imageViewNew = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageViewNew != null) {
            i = R.id.ivChat;
            ImageView ivChat = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (ivChat != null) {
                i = R.id.ivChevron;
                ImageView ivChevron = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (ivChevron != null) {
                    i = R.id.tvCount;
                    TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (tvCount != null) {
                        i = R.id.tvLabel;
                        TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (tvLabel != null) {
                            // The root is cast to ConstraintLayout only after all five children
                            // are found. A root of another type therefore fails here with
                            // ClassCastException, not with the missing-view error.
                            return new WidgetChatWithCourierBinding((ConstraintLayout) rootView, imageViewNew, ivChat, ivChevron, tvCount, tvLabel);
                        }
                    }
                }
            }
        }
        // Only a null lookup leads here. The message gives the resource name of the id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
