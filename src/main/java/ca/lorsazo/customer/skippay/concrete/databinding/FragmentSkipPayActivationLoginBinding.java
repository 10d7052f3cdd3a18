/*
 * Binds the activation login layout, rooted in a NestedScrollView, to typed fields for its image,
 * two text views, two buttons, a dismiss image and two guidelines. The inflate overloads inflate
 * the layout detached, optionally add it to a parent and pass the root to bind. bind resolves the
 * eight child IDs in a fixed order. It either builds the binding through the private constructor
 * or throws, naming the first ID it could not find. Instances hold only these final references, so
 * one instance matches one inflated view tree.
 */
package ca.lorsazo.customer.skippay.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.skippay.concrete.R;

import com.google.android.material.button.MaterialButton;

/**
 * Callers typed as ViewBinding reach the scroll view root only through getRoot.
 */
public final class FragmentSkipPayActivationLoginBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatImageView skipPayActivationLoginFragmentCelebrateBagImage;

    @NonNull
    public final MaterialButton skipPayActivationLoginFragmentCreateAccountBtn;

    /**
     * Typed as AppCompatImageView rather than MaterialButton like the two account buttons, so
     * button-specific APIs are not available on it.
     */
    @NonNull
    public final AppCompatImageView skipPayActivationLoginFragmentDismissButton;

    @NonNull
    public final AppCompatTextView skipPayActivationLoginFragmentHeading;

    @NonNull
    public final AppCompatTextView skipPayActivationLoginFragmentSubheading;

    /**
     * The two guidelines are bound like any other child, so removing either one from the layout
     * makes bind throw.
     */
    @NonNull
    public final Guideline skipPayActivationLoginGuidelineEnd;

    @NonNull
    public final Guideline skipPayActivationLoginGuidelineStart;

    @NonNull
    public final MaterialButton skipPayActivationLoginHaveAccountBtn;

    /**
     * Private; bind is the one path that creates instances, and it checks each argument for null
     * first.
     */
    private FragmentSkipPayActivationLoginBinding(@NonNull NestedScrollView rootView, @NonNull
            AppCompatImageView skipPayActivationLoginFragmentCelebrateBagImage,
                                                  @NonNull
                                                  MaterialButton skipPayActivationLoginFragmentCreateAccountBtn,
                                                  @NonNull
                                                  AppCompatImageView skipPayActivationLoginFragmentDismissButton,
                                                  @NonNull
                                                  AppCompatTextView skipPayActivationLoginFragmentHeading,
                                                  @NonNull
                                                  AppCompatTextView skipPayActivationLoginFragmentSubheading,
                                                  @NonNull Guideline skipPayActivationLoginGuidelineEnd,
                                                  @NonNull Guideline skipPayActivationLoginGuidelineStart,
                                                  @NonNull MaterialButton skipPayActivationLoginHaveAccountBtn) {
        this.rootView = rootView;
        this.skipPayActivationLoginFragmentCelebrateBagImage = skipPayActivationLoginFragmentCelebrateBagImage;
        this.skipPayActivationLoginFragmentCreateAccountBtn = skipPayActivationLoginFragmentCreateAccountBtn;
        this.skipPayActivationLoginFragmentDismissButton = skipPayActivationLoginFragmentDismissButton;
        this.skipPayActivationLoginFragmentHeading = skipPayActivationLoginFragmentHeading;
        this.skipPayActivationLoginFragmentSubheading = skipPayActivationLoginFragmentSubheading;
        this.skipPayActivationLoginGuidelineEnd = skipPayActivationLoginGuidelineEnd;
        this.skipPayActivationLoginGuidelineStart = skipPayActivationLoginGuidelineStart;
        this.skipPayActivationLoginHaveAccountBtn = skipPayActivationLoginHaveAccountBtn;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the exact view given to bind, already cast to NestedScrollView there.
        return rootView;
    }

    @NonNull
    public static FragmentSkipPayActivationLoginBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw below can read which ID failed.
        int id;
        // Each of the eight lookups leaves this block on null. For example, with the heading
        // absent, the image, create-account and dismiss lookups succeed, id is left at the heading
        // ID and the last four lookups are never tried.
        missingId: {
        id = R.id.skip_pay_activation_login_fragment_celebrate_bag_image;
        AppCompatImageView skipPayActivationLoginFragmentCelebrateBagImage = ViewBindings.findChildViewById(rootView, id);
        if (skipPayActivationLoginFragmentCelebrateBagImage == null) {
            break missingId;
        }

        id = R.id.skip_pay_activation_login_fragment_create_account_btn;
        MaterialButton skipPayActivationLoginFragmentCreateAccountBtn = ViewBindings.findChildViewById(rootView, id);
        if (skipPayActivationLoginFragmentCreateAccountBtn == null) {
            break missingId;
        }

        id = R.id.skip_pay_activation_login_fragment_dismiss_button;
        AppCompatImageView skipPayActivationLoginFragmentDismissButton = ViewBindings.findChildViewById(rootView, id);
        if (skipPayActivationLoginFragmentDismissButton == null) {
            break missingId;
        }

        id = R.id.skip_pay_activation_login_fragment_heading;
        AppCompatTextView skipPayActivationLoginFragmentHeading = ViewBindings.findChildViewById(rootView, id);
        if (skipPayActivationLoginFragmentHeading == null) {
            break missingId;
        }

        id = R.id.skip_pay_activation_login_fragment_subheading;
        AppCompatTextView skipPayActivationLoginFragmentSubheading = ViewBindings.findChildViewById(rootView, id);
        if (skipPayActivationLoginFragmentSubheading == null) {
            break missingId;
        }

        id = R.id.skip_pay_activation_login_guideline_end;
        Guideline skipPayActivationLoginGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
        if (skipPayActivationLoginGuidelineEnd == null) {
            break missingId;
        }

        id = R.id.skip_pay_activation_login_guideline_start;
        Guideline skipPayActivationLoginGuidelineStart = ViewBindings.findChildViewById(rootView, id);
        if (skipPayActivationLoginGuidelineStart == null) {
            break missingId;
        }

        id = R.id.skip_pay_activation_login_have_account_btn;
        MaterialButton skipPayActivationLoginHaveAccountBtn = ViewBindings.findChildViewById(rootView, id);
        if (skipPayActivationLoginHaveAccountBtn == null) {
            break missingId;
        }

        // Reached only when all eight views are non-null. The cast fails with ClassCastException
        // if the root is not a NestedScrollView.
        return new FragmentSkipPayActivationLoginBinding((NestedScrollView) rootView, skipPayActivationLoginFragmentCelebrateBagImage, skipPayActivationLoginFragmentCreateAccountBtn, skipPayActivationLoginFragmentDismissButton, skipPayActivationLoginFragmentHeading, skipPayActivationLoginFragmentSubheading, skipPayActivationLoginGuidelineEnd, skipPayActivationLoginGuidelineStart, skipPayActivationLoginHaveAccountBtn);
        }
        // The resource name, not the raw integer, goes into the message, so a missing heading is
        // reported by its full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentSkipPayActivationLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so nothing is attached and the root gets no
        // parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSkipPayActivationLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root that bind
        // expects, not the parent.
        View root = inflater.inflate(R.layout.fragment_skip_pay_activation_login, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any ID missing from the fresh layout surfaces here as the NullPointerException from
        // bind.
        return bind(root);
    }
}
