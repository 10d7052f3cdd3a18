/*
 * Binds the bottomsheet_passoverride layout, which is a CardView root holding two text views and
 * two ButtonSecondary buttons. Both inflate overloads inflate that layout and then hand its root
 * to bind, and callers with an already inflated root can call bind directly. bind finds the four
 * children and throws if any is missing. The resulting object only holds final view references and
 * keeps no other state.
 */
package ca.lorsazo.customer.concrete.partnersandoffers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.concrete.partnersandoffers.R;
import ca.lorsazo.customer.uikit.pie.buttons.ButtonSecondary;

public final class BottomsheetPassoverrideBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView body;

    @NonNull
    public final ButtonSecondary cancelButton;

    @NonNull
    public final ButtonSecondary continueButton;

    /**
     * Kept private and reached through getRoot, which returns it typed as CardView rather than as
     * plain View.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatTextView title;

    private BottomsheetPassoverrideBinding(
            @NonNull CardView rootView,
            @NonNull AppCompatTextView body,
            @NonNull ButtonSecondary cancelButton,
            @NonNull ButtonSecondary continueButton,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.body = body;
        this.cancelButton = cancelButton;
        this.continueButton = continueButton;
        this.title = title;
    }


    @NonNull
    public static BottomsheetPassoverrideBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when a lookup fails the code after the block
        // can name that view. Lookups run body, cancelButton, continueButton, title, and only the
        // first missing one is reported.
        int id = R.id.body;
        // Leaving this block means the view with the current id is missing.
        lookup: {
            AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break lookup;
            }
            id = R.id.cancelButton;
            ButtonSecondary cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break lookup;
            }
            id = R.id.continueButton;
            ButtonSecondary continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break lookup;
            }
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break lookup;
            }
            // The cast requires the given root to be a CardView; any other root type throws
            // ClassCastException here, even after all four children were found.
            return new BottomsheetPassoverrideBinding((CardView) rootView, body, cancelButton, continueButton, title);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }


    @NonNull
    public static BottomsheetPassoverrideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }


    @NonNull
    public static BottomsheetPassoverrideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters from it. Attaching
        // is done separately by addView, so bind receives the inflated layout root rather than the
        // parent. A true attachToParent needs a non-null parent.
        View view = inflater.inflate(R.layout.bottomsheet_passoverride, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
