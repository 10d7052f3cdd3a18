/*
 * Wraps the gift card screen's layout so callers get typed references to its banner image, nested
 * claim form and dismiss button instead of looking each one up. Both inflate overloads load the
 * layout and pass its root to bind. bind looks up the three children by ID and wraps the claim
 * form in its own binding. It builds the object only when all three are found; otherwise it throws
 * a NullPointerException naming the missing resource.
 */
package ca.lorsazo.customer.redeemable.giftcard.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.redeemable.giftcard.concrete.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentGiftCardBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ShapeableImageView giftCardBannerImageview;

    /**
     * Holds a nested binding rather than a bare view, so the form's children are reached as
     * giftCardClaimView.giftCardEdittext and similar.
     */
    @NonNull
    public final FragmentGiftCardClaimViewBinding giftCardClaimView;

    @NonNull
    public final AppCompatImageView giftCardFragmentDismissButtonImageview;

    private FragmentGiftCardBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ShapeableImageView giftCardBannerImageview,
            @NonNull FragmentGiftCardClaimViewBinding giftCardClaimView,
            @NonNull AppCompatImageView giftCardFragmentDismissButtonImageview) {
        this.rootView = rootView;
        this.giftCardBannerImageview = giftCardBannerImageview;
        this.giftCardClaimView = giftCardClaimView;
        this.giftCardFragmentDismissButtonImageview = giftCardFragmentDismissButtonImageview;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static FragmentGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGiftCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand, so the root is the same
        // view in both cases. If attachToParent is true, parent must not be null, or addView
        // fails.
        View root = inflater.inflate(R.layout.fragment_gift_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGiftCardBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past the constructor call with id still holding the ID just tried, so
        // the error names the first required view that was not found.
        missingId: {
            id = R.id.gift_card_banner_imageview;
            ShapeableImageView giftCardBannerImageview = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (giftCardBannerImageview == null) {
                break missingId;
            }

            id = R.id.gift_card_claim_view;
            View giftCardClaimView = ViewBindings.findChildViewById(rootView, id);
            if (giftCardClaimView == null) {
                break missingId;
            }
            // The claim form is bound before the dismiss button is checked, so a missing child
            // inside the form throws from that nested bind first, naming that child.
            FragmentGiftCardClaimViewBinding binding_giftCardClaimView = FragmentGiftCardClaimViewBinding.bind(giftCardClaimView);

            id = R.id.gift_card_fragment_dismiss_button_imageview;
            AppCompatImageView giftCardFragmentDismissButtonImageview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (giftCardFragmentDismissButtonImageview == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout, so a layout whose root is another type fails
            // here with a ClassCastException.
            return new FragmentGiftCardBinding((CoordinatorLayout) rootView, giftCardBannerImageview,
                    binding_giftCardClaimView, giftCardFragmentDismissButtonImageview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
