/*
 * Binds the reward row layout: a ConstraintLayout root holding a reward icon and title and
 * description text views. inflate builds R.layout.item_rewards_offers and delegates to bind, which
 * finds the three children in description, icon, title order. The binding is constructed only when
 * all three exist; the first absent one is reported by resource name in a NullPointerException.
 */
package ca.lorsazo.customer.concrete.partnersandoffers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.concrete.partnersandoffers.R;

import com.google.android.material.textview.MaterialTextView;

public final class ItemRewardsOffersBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialTextView rewardDescription;

    public final ImageView rewardIcon;

    public final MaterialTextView rewardTitle;

    private ItemRewardsOffersBinding(ConstraintLayout rootView,
            MaterialTextView rewardDescription, ImageView rewardIcon,
            MaterialTextView rewardTitle) {
        this.rootView = rootView;
        this.rewardDescription = rewardDescription;
        this.rewardIcon = rewardIcon;
        this.rewardTitle = rewardTitle;
    }

    @NonNull
    public static ItemRewardsOffersBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides which ID is reported. If both reward_icon and reward_title are
        // missing, the message names reward_icon, because the block is left at the first null and
        // reward_title is never searched.
        missingId: {
            id = R.id.reward_description;
            MaterialTextView rewardDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (rewardDescription == null) {
                break missingId;
            }

            id = R.id.reward_icon;
            ImageView rewardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rewardIcon == null) {
                break missingId;
            }

            id = R.id.reward_title;
            MaterialTextView rewardTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (rewardTitle == null) {
                break missingId;
            }

            // The root is cast here, after all three children were found, so a root that is not a
            // ConstraintLayout fails with ClassCastException only at this step.
            return new ItemRewardsOffersBinding((ConstraintLayout) rootView, rewardDescription,
                    rewardIcon, rewardTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemRewardsOffersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRewardsOffersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached lets the parent's layout params apply while the caller decides on
        // attachment. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_rewards_offers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
