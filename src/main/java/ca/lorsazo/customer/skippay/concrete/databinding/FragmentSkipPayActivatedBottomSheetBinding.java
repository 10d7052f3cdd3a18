/*
 * Binds the views of the activated bottom-sheet layout to typed fields, so callers need no ID
 * lookups of their own. Either inflate overload inflates the layout and hands the new root to
 * bind. bind looks up each required child by ID and stops at the first one that is absent.
 * Otherwise it builds an instance that holds the root and all seven children. The object keeps
 * only references set once in the private constructor, and callers read the public fields
 * directly.
 */
package ca.lorsazo.customer.skippay.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.skippay.concrete.R;

import com.google.android.material.button.MaterialButton;

/**
 * Implements ViewBinding so that code written against that interface can reach the root through
 * getRoot.
 */
public final class FragmentSkipPayActivatedBottomSheetBinding implements ViewBinding {
    /**
     * Root of the bound layout, kept private and exposed only through getRoot with its
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline skipPayActivatedBottomsheetGuidelineEnd;

    @NonNull
    public final Guideline skipPayActivatedBottomsheetGuidelineStart;

    @NonNull
    public final AppCompatTextView skippayActivatedBodyBottomsheetTextview;

    @NonNull
    public final MaterialButton skippayActivatedBottomsheetPrimaryButton;

    @NonNull
    public final AppCompatImageView skippayActivatedCelebrateImageview;

    @NonNull
    public final AppCompatTextView skippayActivatedHeadingBottomsheet;

    @NonNull
    public final View viewDialogPullIndicator;

    /**
     * Private, so instances come only from bind, which checks every reference for null before
     * passing it here.
     */
    private FragmentSkipPayActivatedBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull
            Guideline skipPayActivatedBottomsheetGuidelineEnd, @NonNull
            Guideline skipPayActivatedBottomsheetGuidelineStart, @NonNull
            AppCompatTextView skippayActivatedBodyBottomsheetTextview,
                                                               @NonNull
                                                               MaterialButton skippayActivatedBottomsheetPrimaryButton,
                                                               @NonNull
                                                               AppCompatImageView skippayActivatedCelebrateImageview,
                                                               @NonNull
                                                               AppCompatTextView skippayActivatedHeadingBottomsheet,
                                                               @NonNull View viewDialogPullIndicator) {
        this.rootView = rootView;
        this.skipPayActivatedBottomsheetGuidelineEnd = skipPayActivatedBottomsheetGuidelineEnd;
        this.skipPayActivatedBottomsheetGuidelineStart = skipPayActivatedBottomsheetGuidelineStart;
        this.skippayActivatedBodyBottomsheetTextview = skippayActivatedBodyBottomsheetTextview;
        this.skippayActivatedBottomsheetPrimaryButton = skippayActivatedBottomsheetPrimaryButton;
        this.skippayActivatedCelebrateImageview = skippayActivatedCelebrateImageview;
        this.skippayActivatedHeadingBottomsheet = skippayActivatedHeadingBottomsheet;
        this.viewDialogPullIndicator = viewDialogPullIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSkipPayActivatedBottomSheetBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. After a break it still names the view that was not found,
        // which is what the error message reports.
        int id;
        // Each lookup breaks out of this labeled block on null and skips the constructor call;
        // reaching the end of the block means all seven views were found.
        missingId: {
        id = R.id.skip_pay_activated_bottomsheet_guideline_end;
        Guideline skipPayActivatedBottomsheetGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
        if (skipPayActivatedBottomsheetGuidelineEnd == null) {
            break missingId;
        }

        id = R.id.skip_pay_activated_bottomsheet_guideline_start;
        Guideline skipPayActivatedBottomsheetGuidelineStart = ViewBindings.findChildViewById(rootView, id);
        if (skipPayActivatedBottomsheetGuidelineStart == null) {
            break missingId;
        }

        id = R.id.skippay_activated_body_bottomsheet_textview;
        AppCompatTextView skippayActivatedBodyBottomsheetTextview = ViewBindings.findChildViewById(rootView, id);
        if (skippayActivatedBodyBottomsheetTextview == null) {
            break missingId;
        }

        id = R.id.skippay_activated_bottomsheet_primary_button;
        MaterialButton skippayActivatedBottomsheetPrimaryButton = ViewBindings.findChildViewById(rootView, id);
        if (skippayActivatedBottomsheetPrimaryButton == null) {
            break missingId;
        }

        id = R.id.skippay_activated_celebrate_imageview;
        AppCompatImageView skippayActivatedCelebrateImageview = ViewBindings.findChildViewById(rootView, id);
        if (skippayActivatedCelebrateImageview == null) {
            break missingId;
        }

        id = R.id.skippay_activated_heading_bottomsheet;
        AppCompatTextView skippayActivatedHeadingBottomsheet = ViewBindings.findChildViewById(rootView, id);
        if (skippayActivatedHeadingBottomsheet == null) {
            break missingId;
        }

        id = R.id.view_dialog_pull_indicator;
        View viewDialogPullIndicator = ViewBindings.findChildViewById(rootView, id);
        if (viewDialogPullIndicator == null) {
            break missingId;
        }

        // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example
        // when bind is given the root of some other layout.
        return new FragmentSkipPayActivatedBottomSheetBinding((ConstraintLayout) rootView, skipPayActivatedBottomsheetGuidelineEnd, skipPayActivatedBottomsheetGuidelineStart, skippayActivatedBodyBottomsheetTextview, skippayActivatedBottomsheetPrimaryButton, skippayActivatedCelebrateImageview, skippayActivatedHeadingBottomsheet, viewDialogPullIndicator);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // package:type/name form, so a missing pull indicator is reported by name rather than by
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentSkipPayActivatedBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add the root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSkipPayActivatedBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while leaving attachToRoot false lets the inflater build layout params
        // for the root from that parent without adding it. The add happens below, and only when
        // asked for.
        View root = inflater.inflate(R.layout.fragment_skip_pay_activated_bottom_sheet, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Returns the binding for the new root; a layout lacking any of the seven required IDs
        // fails here with the NullPointerException from bind.
        return bind(root);
    }
}
