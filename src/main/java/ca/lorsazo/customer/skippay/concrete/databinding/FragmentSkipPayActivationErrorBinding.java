/*
 * Binds the activation error dialog layout, a FrameLayout root holding a title, a body text and
 * one button, to typed fields. Inflation goes through bind, which checks the three child IDs in
 * turn and throws on the first one not found. A returned instance therefore always has all three
 * references set.
 */
package ca.lorsazo.customer.skippay.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.skippay.concrete.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentSkipPayActivationErrorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView skipPayActivationErrorDialogBody;

    @NonNull
    public final MaterialButton skipPayActivationErrorDialogButton;

    @NonNull
    public final AppCompatTextView skipPayActivationErrorDialogTitle;

    private FragmentSkipPayActivationErrorBinding(@NonNull FrameLayout rootView, @NonNull
            AppCompatTextView skipPayActivationErrorDialogBody,
                                                  @NonNull MaterialButton skipPayActivationErrorDialogButton,
                                                  @NonNull
                                                  AppCompatTextView skipPayActivationErrorDialogTitle) {
        this.rootView = rootView;
        this.skipPayActivationErrorDialogBody = skipPayActivationErrorDialogBody;
        this.skipPayActivationErrorDialogButton = skipPayActivationErrorDialogButton;
        this.skipPayActivationErrorDialogTitle = skipPayActivationErrorDialogTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSkipPayActivationErrorBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // missing view for the error below.
        int id;
        // Lookups run in the order body, button, title; if several are missing, only the first
        // absent one is reported.
        missingId: {
        id = R.id.skip_pay_activation_error_dialog_body;
        AppCompatTextView skipPayActivationErrorDialogBody = ViewBindings.findChildViewById(rootView, id);
        if (skipPayActivationErrorDialogBody == null) {
            break missingId;
        }

        id = R.id.skip_pay_activation_error_dialog_button;
        MaterialButton skipPayActivationErrorDialogButton = ViewBindings.findChildViewById(rootView, id);
        if (skipPayActivationErrorDialogButton == null) {
            break missingId;
        }

        id = R.id.skip_pay_activation_error_dialog_title;
        AppCompatTextView skipPayActivationErrorDialogTitle = ViewBindings.findChildViewById(rootView, id);
        if (skipPayActivationErrorDialogTitle == null) {
            break missingId;
        }

        // Throws ClassCastException when the root passed to bind is not a FrameLayout.
        return new FragmentSkipPayActivationErrorBinding((FrameLayout) rootView, skipPayActivationErrorDialogBody, skipPayActivationErrorDialogButton, skipPayActivationErrorDialogTitle);
        }
        // Converts the ID to its resource name, so the exception text names the missing view
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentSkipPayActivationErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no layout params derived from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSkipPayActivationErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, so bind receives the layout's own root rather than the parent
        // that attachToRoot true would return.
        View root = inflater.inflate(R.layout.fragment_skip_pay_activation_error, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
