/*
 * Gives typed access to the views of the fragment_skip_pay_activation_welcome layout. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up eleven
 * child views by id in a fixed order. When all are found, it casts the root to NestedScrollView
 * and wraps everything in a new instance; otherwise it throws a NullPointerException naming the
 * first id it could not find. An instance holds nothing but these final view references, so
 * getRoot and the public fields return the same objects for the binding's whole life.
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
import ca.lorsazo.customer.uikit.components.MaterialProgressLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Implementing ViewBinding lets generic code reach the layout through getRoot. Instances are
 * created only inside bind, after every lookup has succeeded, so none of the public fields can
 * hold null.
 */
public final class FragmentSkipPayActivationWelcomeBinding implements ViewBinding {
    /**
     * Private and returned only through getRoot; it is the very view handed to bind, not a copy or
     * a wrapper.
     */
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton skipPayActivationWelcomeCreateAccountBtn;

    @NonNull
    public final MaterialButton skipPayActivationWelcomeFragmentActivateBtn;

    @NonNull
    public final AppCompatImageView skipPayActivationWelcomeFragmentCelebrateBagImage;

    @NonNull
    public final MaterialButton skipPayActivationWelcomeFragmentDifferentAccountBtn;

    @NonNull
    public final AppCompatImageView skipPayActivationWelcomeFragmentDismissButton;

    @NonNull
    public final AppCompatTextView skipPayActivationWelcomeFragmentHeading;

    @NonNull
    public final MaterialProgressLayout skipPayActivationWelcomeFragmentProgressLayout;

    @NonNull
    public final AppCompatTextView skipPayActivationWelcomeFragmentSubheading;

    @NonNull
    public final AppCompatTextView skipPayActivationWelcomeFragmentSwitchAccountTxt;

    /**
     * Both guidelines are looked up like the visible views, so a layout lacking either one fails
     * at bind time rather than when first used.
     */
    @NonNull
    public final Guideline skipPayActivationWelcomeGuidelineEnd;

    @NonNull
    public final Guideline skipPayActivationWelcomeGuidelineStart;

    /**
     * Stores the references without checking them. The non-null guarantee comes from bind, which
     * breaks out of its lookup block before reaching this call if any lookup returned null.
     */
    private FragmentSkipPayActivationWelcomeBinding(
        @NonNull NestedScrollView rootView,
        @NonNull MaterialButton skipPayActivationWelcomeCreateAccountBtn,
        @NonNull MaterialButton skipPayActivationWelcomeFragmentActivateBtn,
        @NonNull AppCompatImageView skipPayActivationWelcomeFragmentCelebrateBagImage,
        @NonNull MaterialButton skipPayActivationWelcomeFragmentDifferentAccountBtn,
        @NonNull AppCompatImageView skipPayActivationWelcomeFragmentDismissButton,
        @NonNull AppCompatTextView skipPayActivationWelcomeFragmentHeading,
        @NonNull MaterialProgressLayout skipPayActivationWelcomeFragmentProgressLayout,
        @NonNull AppCompatTextView skipPayActivationWelcomeFragmentSubheading,
        @NonNull AppCompatTextView skipPayActivationWelcomeFragmentSwitchAccountTxt,
        @NonNull Guideline skipPayActivationWelcomeGuidelineEnd,
        @NonNull Guideline skipPayActivationWelcomeGuidelineStart
    ) {
        this.rootView = rootView;
        this.skipPayActivationWelcomeCreateAccountBtn = skipPayActivationWelcomeCreateAccountBtn;
        this.skipPayActivationWelcomeFragmentActivateBtn = skipPayActivationWelcomeFragmentActivateBtn;
        this.skipPayActivationWelcomeFragmentCelebrateBagImage = skipPayActivationWelcomeFragmentCelebrateBagImage;
        this.skipPayActivationWelcomeFragmentDifferentAccountBtn = skipPayActivationWelcomeFragmentDifferentAccountBtn;
        this.skipPayActivationWelcomeFragmentDismissButton = skipPayActivationWelcomeFragmentDismissButton;
        this.skipPayActivationWelcomeFragmentHeading = skipPayActivationWelcomeFragmentHeading;
        this.skipPayActivationWelcomeFragmentProgressLayout = skipPayActivationWelcomeFragmentProgressLayout;
        this.skipPayActivationWelcomeFragmentSubheading = skipPayActivationWelcomeFragmentSubheading;
        this.skipPayActivationWelcomeFragmentSwitchAccountTxt = skipPayActivationWelcomeFragmentSwitchAccountTxt;
        this.skipPayActivationWelcomeGuidelineEnd = skipPayActivationWelcomeGuidelineEnd;
        this.skipPayActivationWelcomeGuidelineStart = skipPayActivationWelcomeGuidelineStart;
    }

    /**
     * Narrows the View return type declared by ViewBinding to NestedScrollView, so callers need no
     * cast to use scroll-specific methods.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSkipPayActivationWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's own layout attributes are not applied until some caller adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSkipPayActivationWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, because attaching here would make inflate
        // return the parent instead of the layout root that bind needs. The parent, when given,
        // still supplies layout params for the root.
        View root = inflater.inflate(R.layout.fragment_skip_pay_activation_welcome, parent, false);
        // A caller passing true must also pass a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSkipPayActivationWelcomeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, which is reported below.
        int id;
        missingId: {
            // The lookups run in a fixed order, which decides which id is reported when several
            // views are missing. For example, if the celebrate-bag image and the heading are both
            // absent, the break happens at the image. id then holds its value, and the heading is
            // never searched.
            id = R.id.skip_pay_activation_welcome_create_account_btn;
            MaterialButton skipPayActivationWelcomeCreateAccountBtn = ViewBindings.findChildViewById(rootView, id);
            if (skipPayActivationWelcomeCreateAccountBtn == null) {
                break missingId;
            }

            id = R.id.skip_pay_activation_welcome_fragment_activate_btn;
            MaterialButton skipPayActivationWelcomeFragmentActivateBtn = ViewBindings.findChildViewById(rootView, id);
            if (skipPayActivationWelcomeFragmentActivateBtn == null) {
                break missingId;
            }

            id = R.id.skip_pay_activation_welcome_fragment_celebrate_bag_image;
            AppCompatImageView skipPayActivationWelcomeFragmentCelebrateBagImage = ViewBindings.findChildViewById(rootView, id);
            if (skipPayActivationWelcomeFragmentCelebrateBagImage == null) {
                break missingId;
            }

            id = R.id.skip_pay_activation_welcome_fragment_different_account_btn;
            MaterialButton skipPayActivationWelcomeFragmentDifferentAccountBtn = ViewBindings.findChildViewById(rootView, id);
            if (skipPayActivationWelcomeFragmentDifferentAccountBtn == null) {
                break missingId;
            }

            id = R.id.skip_pay_activation_welcome_fragment_dismiss_button;
            AppCompatImageView skipPayActivationWelcomeFragmentDismissButton = ViewBindings.findChildViewById(rootView, id);
            if (skipPayActivationWelcomeFragmentDismissButton == null) {
                break missingId;
            }

            id = R.id.skip_pay_activation_welcome_fragment_heading;
            AppCompatTextView skipPayActivationWelcomeFragmentHeading = ViewBindings.findChildViewById(rootView, id);
            if (skipPayActivationWelcomeFragmentHeading == null) {
                break missingId;
            }

            id = R.id.skip_pay_activation_welcome_fragment_progress_layout;
            MaterialProgressLayout skipPayActivationWelcomeFragmentProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (skipPayActivationWelcomeFragmentProgressLayout == null) {
                break missingId;
            }

            id = R.id.skip_pay_activation_welcome_fragment_subheading;
            AppCompatTextView skipPayActivationWelcomeFragmentSubheading = ViewBindings.findChildViewById(rootView, id);
            if (skipPayActivationWelcomeFragmentSubheading == null) {
                break missingId;
            }

            id = R.id.skip_pay_activation_welcome_fragment_switch_account_txt;
            AppCompatTextView skipPayActivationWelcomeFragmentSwitchAccountTxt = ViewBindings.findChildViewById(rootView, id);
            if (skipPayActivationWelcomeFragmentSwitchAccountTxt == null) {
                break missingId;
            }

            id = R.id.skip_pay_activation_welcome_guideline_end;
            Guideline skipPayActivationWelcomeGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (skipPayActivationWelcomeGuidelineEnd == null) {
                break missingId;
            }

            id = R.id.skip_pay_activation_welcome_guideline_start;
            Guideline skipPayActivationWelcomeGuidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (skipPayActivationWelcomeGuidelineStart == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The cast assumes the layout root is a
            // NestedScrollView; any other root type fails here with a ClassCastException.
            return new FragmentSkipPayActivationWelcomeBinding((NestedScrollView) rootView,
                    skipPayActivationWelcomeCreateAccountBtn, skipPayActivationWelcomeFragmentActivateBtn,
                    skipPayActivationWelcomeFragmentCelebrateBagImage, skipPayActivationWelcomeFragmentDifferentAccountBtn,
                    skipPayActivationWelcomeFragmentDismissButton, skipPayActivationWelcomeFragmentHeading,
                    skipPayActivationWelcomeFragmentProgressLayout,
                    skipPayActivationWelcomeFragmentSubheading,
                    skipPayActivationWelcomeFragmentSwitchAccountTxt, skipPayActivationWelcomeGuidelineEnd,
                    skipPayActivationWelcomeGuidelineStart);
        }
        // getResourceName turns the numeric id into its full "package:id/entry" form, so the
        // message names the missing view rather than an opaque integer.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception is used, so a layout that lacks a required view fails immediately
        // at bind time without forcing callers to catch anything.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
