/*
 * Binds the eligible cards header layout, a ConstraintLayout root with a single title TextView
 * found by R.id.eligibleCardsTitle. inflate builds R.layout.layout_eligible_cards_header and
 * passes the root to bind. If the title is absent, bind throws a NullPointerException naming that
 * ID instead of returning a binding.
 */
package ca.lorsazo.customer.concrete.partnersandoffers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.concrete.partnersandoffers.R;

public final class LayoutEligibleCardsHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView eligibleCardsTitle;

    private LayoutEligibleCardsHeaderBinding(ConstraintLayout rootView, TextView eligibleCardsTitle) {
        this.rootView = rootView;
        this.eligibleCardsTitle = eligibleCardsTitle;
    }

    @NonNull
    public static LayoutEligibleCardsHeaderBinding bind(@NonNull View rootView) {
        int id;
        // With only one required view, the labeled block can only exit with id set to
        // eligibleCardsTitle.
        missingId: {
            id = R.id.eligibleCardsTitle;
            TextView eligibleCardsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (eligibleCardsTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException even
            // though the title was found.
            return new LayoutEligibleCardsHeaderBinding((ConstraintLayout) rootView,
                    eligibleCardsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutEligibleCardsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEligibleCardsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only when attachToParent is true, so parent must then be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_eligible_cards_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
