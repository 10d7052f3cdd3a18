/*
 * Binds the icon, label and value views of the item_receipt_rewards_details_view layout into final
 * fields, with the ConstraintLayout root exposed both through getRoot and as
 * rewardDetailsContainer. Inflation always goes through bind, which resolves the children in a
 * fixed order and throws on the first one absent. The two container fields point at the same
 * object, so changes made through either are seen through the other.
 */
package ca.lorsazo.customer.orderreview.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.orderreview.concrete.R;

public final class ItemReceiptRewardsDetailsViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    /**
     * Same object as rootView; bind fills it with the root itself rather than with a child found
     * by id.
     */
    @NonNull
    public final ConstraintLayout rewardDetailsContainer;

    @NonNull
    public final TextView textLabel;

    @NonNull
    public final TextView textValue;

    private ItemReceiptRewardsDetailsViewBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ImageView icon,
                                                 @NonNull ConstraintLayout rewardDetailsContainer,
                                                 @NonNull TextView textLabel,
                                                 @NonNull TextView textValue) {
        this.rootView = rootView;
        this.icon = icon;
        this.rewardDetailsContainer = rewardDetailsContainer;
        this.textLabel = textLabel;
        this.textValue = textValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReceiptRewardsDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the inflated root detached and without layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReceiptRewardsDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater sees parent only to build layout params; attaching happens in the next
        // step, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_receipt_rewards_details_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReceiptRewardsDetailsViewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported in the exception.
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The root itself is the container, so there is no lookup and no missing-id check for
            // it; a root that is not a ConstraintLayout fails here with ClassCastException.
            ConstraintLayout rewardDetailsContainer = (ConstraintLayout) rootView;

            id = R.id.text_label;
            TextView textLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            id = R.id.text_value;
            TextView textValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textValue == null) {
                break missingId;
            }

            return new ItemReceiptRewardsDetailsViewBinding((ConstraintLayout) rootView, icon,
                    rewardDetailsContainer, textLabel, textValue);
        }
        // id is the one whose lookup failed, e.g. text_label if icon was found but the label was
        // not; text_value is never tried in that case.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
