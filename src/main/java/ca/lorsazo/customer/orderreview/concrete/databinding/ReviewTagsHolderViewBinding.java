/*
 * Binds the review_tags_holder_view layout, a LinearLayout root with a tag name, good and bad
 * review checkboxes, and an edit text with a wrapper, into final fields. inflate builds the tree
 * and bind resolves all five children in alphabetical id order, stopping at the first one absent.
 * Every field is required, so a layout lacking any of these ids cannot be bound at all.
 */
package ca.lorsazo.customer.orderreview.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.orderreview.concrete.R;

public final class ReviewTagsHolderViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox badReviewCheckbox;

    @NonNull
    public final LinearLayout editTextWrapper;

    @NonNull
    public final CheckBox goodReviewCheckbox;

    @NonNull
    public final TextView reviewTagName;

    @NonNull
    public final EditText tagEditText;

    /**
     * Private, called only from bind once every child was found, so no argument is null.
     */
    private ReviewTagsHolderViewBinding(@NonNull LinearLayout rootView,
                                        @NonNull CheckBox badReviewCheckbox,
                                        @NonNull LinearLayout editTextWrapper,
                                        @NonNull CheckBox goodReviewCheckbox,
                                        @NonNull TextView reviewTagName,
                                        @NonNull EditText tagEditText) {
        this.rootView = rootView;
        this.badReviewCheckbox = badReviewCheckbox;
        this.editTextWrapper = editTextWrapper;
        this.goodReviewCheckbox = goodReviewCheckbox;
        this.reviewTagName = reviewTagName;
        this.tagEditText = tagEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReviewTagsHolderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReviewTagsHolderViewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // parent contributes only layout params; attaching is done next and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.review_tags_holder_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup casts to the type the field declares, so a view with the right id but another
     * type, such as a TextView under bad_review_checkbox, fails with ClassCastException rather
     * than the missing-view exception.
     */
    @NonNull
    public static ReviewTagsHolderViewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported in the exception.
        int id;
        missingId: {
            id = R.id.bad_review_checkbox;
            CheckBox badReviewCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (badReviewCheckbox == null) {
                break missingId;
            }

            id = R.id.edit_text_wrapper;
            LinearLayout editTextWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (editTextWrapper == null) {
                break missingId;
            }

            id = R.id.good_review_checkbox;
            CheckBox goodReviewCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (goodReviewCheckbox == null) {
                break missingId;
            }

            id = R.id.review_tag_name;
            TextView reviewTagName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (reviewTagName == null) {
                break missingId;
            }

            id = R.id.tag_edit_text;
            EditText tagEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (tagEditText == null) {
                break missingId;
            }

            return new ReviewTagsHolderViewBinding((LinearLayout) rootView, badReviewCheckbox,
                    editTextWrapper, goodReviewCheckbox, reviewTagName, tagEditText);
        }
        // If good_review_checkbox is absent, id holds that value, the two checks after it never
        // run and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
