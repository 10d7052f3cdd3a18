/*
 * Binds the single ValidatingTextInput of the order_review_extra_text layout under a LinearLayout
 * root. inflate creates the tree and passes its root to bind, which finds the input by id or
 * throws naming that id.
 */
package ca.lorsazo.customer.orderreview.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.orderreview.concrete.R;
import ca.lorsazo.customer.views.ValidatingTextInput;

/**
 * Immutable holder; extraText is the only child reference and is non-null in any built instance.
 */
public final class OrderReviewExtraTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ValidatingTextInput extraText;

    private OrderReviewExtraTextBinding(@NonNull LinearLayout rootView,
                                        @NonNull ValidatingTextInput extraText) {
        this.rootView = rootView;
        this.extraText = extraText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderReviewExtraTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderReviewExtraTextBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens in the next step and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.order_review_extra_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderReviewExtraTextBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported in the exception.
        int id;
        missingId: {
            id = R.id.extraText;
            ValidatingTextInput extraText =
                    (ValidatingTextInput) ViewBindings.findChildViewById(rootView, id);
            if (extraText == null) {
                break missingId;
            }

            return new OrderReviewExtraTextBinding((LinearLayout) rootView, extraText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
