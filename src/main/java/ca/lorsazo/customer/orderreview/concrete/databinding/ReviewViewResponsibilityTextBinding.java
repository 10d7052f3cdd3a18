/*
 * Binds the review_view_responsibility_text layout, a LinearLayout root with one title TextView,
 * into final fields. inflate creates the tree and hands it to bind, which looks the title up by id
 * and throws naming vrt_title if it is not there.
 */
package ca.lorsazo.customer.orderreview.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.orderreview.concrete.R;

/**
 * Holds only view references; nothing is created or changed after construction.
 */
public final class ReviewViewResponsibilityTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView vrtTitle;

    private ReviewViewResponsibilityTextBinding(@NonNull LinearLayout rootView,
                                                @NonNull TextView vrtTitle) {
        this.rootView = rootView;
        this.vrtTitle = vrtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReviewViewResponsibilityTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReviewViewResponsibilityTextBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params; attaching follows and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.review_view_responsibility_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReviewViewResponsibilityTextBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported in the exception.
        int id;
        missingId: {
            id = R.id.vrt_title;
            TextView vrtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vrtTitle == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ReviewViewResponsibilityTextBinding((LinearLayout) rootView, vrtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
