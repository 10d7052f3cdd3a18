/*
 * Binds the gift card claim form: three banner text views, a text input layout with its edit text,
 * a progress layout and a redeem button. The inflate overloads load the form's layout and hand its
 * root to bind. bind finds all seven children by ID, in a fixed order, before building the object.
 * The enclosing screen's binding also calls bind directly on an already inflated form view, so
 * this class serves both as a standalone binding and as a nested one. Any missing child stops the
 * build with a NullPointerException that carries the child's resource name.
 */
package ca.lorsazo.customer.redeemable.giftcard.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.redeemable.giftcard.concrete.R;
import ca.lorsazo.customer.uikit.components.MaterialProgressLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * All view fields are final and set once in the private constructor, so a binding always refers to
 * the view tree it was built from.
 */
public final class FragmentGiftCardClaimViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView giftCardBannerBodyTextview;

    @NonNull
    public final AppCompatTextView giftCardBannerClaimCodeTextview;

    @NonNull
    public final AppCompatTextView giftCardBannerTitleTextview;

    @NonNull
    public final TextInputEditText giftCardEdittext;

    @NonNull
    public final MaterialProgressLayout giftCardProgressLayout;

    @NonNull
    public final MaterialButton giftCardRedeemMaterialButton;

    @NonNull
    public final TextInputLayout textInputLayoutGiftCardClaimCode;

    private FragmentGiftCardClaimViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView giftCardBannerBodyTextview,
            @NonNull AppCompatTextView giftCardBannerClaimCodeTextview,
            @NonNull AppCompatTextView giftCardBannerTitleTextview,
            @NonNull TextInputEditText giftCardEdittext,
            @NonNull MaterialProgressLayout giftCardProgressLayout,
            @NonNull MaterialButton giftCardRedeemMaterialButton,
            @NonNull TextInputLayout textInputLayoutGiftCardClaimCode) {
        this.rootView = rootView;
        this.giftCardBannerBodyTextview = giftCardBannerBodyTextview;
        this.giftCardBannerClaimCodeTextview = giftCardBannerClaimCodeTextview;
        this.giftCardBannerTitleTextview = giftCardBannerTitleTextview;
        this.giftCardEdittext = giftCardEdittext;
        this.giftCardProgressLayout = giftCardProgressLayout;
        this.giftCardRedeemMaterialButton = giftCardRedeemMaterialButton;
        this.textInputLayoutGiftCardClaimCode = textInputLayoutGiftCardClaimCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGiftCardClaimViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attachToParent false is the one combination where a null
        // parent is harmless.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGiftCardClaimViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. The root is added to parent by hand
        // afterwards, so bind always receives the form root itself rather than the parent.
        View root = inflater.inflate(R.layout.fragment_gift_card_claim_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGiftCardClaimViewBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run top to bottom. For example, if both the edit text and the redeem button
        // were absent, id would hold gift_card_edittext when the block exits, and only that name
        // would be reported.
        missingId: {
            id = R.id.gift_card_banner_body_textview;
            // Each result is cast to the expected widget type. A view that carries the right ID
            // but is of another class throws ClassCastException, not the missing-view error.
            AppCompatTextView giftCardBannerBodyTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (giftCardBannerBodyTextview == null) {
                break missingId;
            }

            id = R.id.gift_card_banner_claim_code_textview;
            AppCompatTextView giftCardBannerClaimCodeTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (giftCardBannerClaimCodeTextview == null) {
                break missingId;
            }

            id = R.id.gift_card_banner_title_textview;
            AppCompatTextView giftCardBannerTitleTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (giftCardBannerTitleTextview == null) {
                break missingId;
            }

            id = R.id.gift_card_edittext;
            TextInputEditText giftCardEdittext = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (giftCardEdittext == null) {
                break missingId;
            }

            id = R.id.gift_card_progress_layout;
            // MaterialProgressLayout comes from the project's own UI kit, so this cast only
            // succeeds if the layout declares that class for this ID.
            MaterialProgressLayout giftCardProgressLayout = (MaterialProgressLayout) ViewBindings.findChildViewById(rootView, id);
            if (giftCardProgressLayout == null) {
                break missingId;
            }

            id = R.id.gift_card_redeem_material_button;
            MaterialButton giftCardRedeemMaterialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (giftCardRedeemMaterialButton == null) {
                break missingId;
            }

            id = R.id.text_input_layout_gift_card_claim_code;
            TextInputLayout textInputLayoutGiftCardClaimCode = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutGiftCardClaimCode == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so the form layout's root element must be that
            // class or a subclass of it.
            return new FragmentGiftCardClaimViewBinding((ConstraintLayout) rootView,
                    giftCardBannerBodyTextview, giftCardBannerClaimCodeTextview,
                    giftCardBannerTitleTextview, giftCardEdittext, giftCardProgressLayout,
                    giftCardRedeemMaterialButton, textInputLayoutGiftCardClaimCode);
        }
        // getResourceName turns the numeric ID into its full resource name for the message. An ID
        // unknown to these resources would make this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
