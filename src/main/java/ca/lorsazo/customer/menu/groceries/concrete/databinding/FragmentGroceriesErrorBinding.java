/*
 * Binds the fragment_groceries_error layout to typed references: an image, a title text, a
 * description text and a retry button under a LinearLayout root. inflate builds the view tree and
 * hands its root to bind. bind looks up each child by ID, stops at the first one it cannot find,
 * and throws with that ID's resource name. FragmentGroceriesMenuBinding also calls bind directly
 * on a view it finds, so the same checks apply there.
 */
package ca.lorsazo.customer.menu.groceries.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.menu.groceries.concrete.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentGroceriesErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView errorImageview;

    /**
     * bind fills this with the root view itself rather than looking up a child. It is therefore
     * the same object as getRoot(), and the root must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final TextView groceryNetworkErrorDescText;

    @NonNull
    public final MaterialButton groceryNetworkErrorRetryButton;

    @NonNull
    public final TextView groceryNetworkErrorTitleText;

    private FragmentGroceriesErrorBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView errorImageview, @NonNull LinearLayout errorLayout,
            @NonNull TextView groceryNetworkErrorDescText,
            @NonNull MaterialButton groceryNetworkErrorRetryButton,
            @NonNull TextView groceryNetworkErrorTitleText) {
        this.rootView = rootView;
        this.errorImageview = errorImageview;
        this.errorLayout = errorLayout;
        this.groceryNetworkErrorDescText = groceryNetworkErrorDescText;
        this.groceryNetworkErrorRetryButton = groceryNetworkErrorRetryButton;
        this.groceryNetworkErrorTitleText = groceryNetworkErrorTitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGroceriesErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to resolve against, and the
        // root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGroceriesErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because LayoutInflater would otherwise
        // return the parent instead of the inflated root, and bind needs the root. The parent is
        // still passed so the root gets layout params for it. A true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_groceries_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGroceriesErrorBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID, which is reported below.
        int id;
        // Checks run in a fixed order and stop at the first miss. If both the image and the retry
        // button are absent, only error_imageview is reported.
        missingId: {
            id = R.id.error_imageview;
            // A null result passes the cast unchecked, so the null test below still works. A view
            // of another class throws ClassCastException here instead.
            AppCompatImageView errorImageview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (errorImageview == null) {
                break missingId;
            }

            LinearLayout errorLayout = (LinearLayout) rootView;

            id = R.id.grocery_network_error_desc_text;
            TextView groceryNetworkErrorDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (groceryNetworkErrorDescText == null) {
                break missingId;
            }

            id = R.id.grocery_network_error_retry_button;
            MaterialButton groceryNetworkErrorRetryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (groceryNetworkErrorRetryButton == null) {
                break missingId;
            }

            id = R.id.grocery_network_error_title_text;
            TextView groceryNetworkErrorTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (groceryNetworkErrorTitleText == null) {
                break missingId;
            }

            return new FragmentGroceriesErrorBinding((LinearLayout) rootView, errorImageview,
                    errorLayout, groceryNetworkErrorDescText, groceryNetworkErrorRetryButton,
                    groceryNetworkErrorTitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
