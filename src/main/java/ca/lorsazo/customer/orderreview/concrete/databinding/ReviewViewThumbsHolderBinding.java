/*
 * Binds the review_view_thumbs_holder layout, a FrameLayout root with a TogglingImageButton, two
 * text views and an image view, into final fields. Both inflate overloads pass the new root to
 * bind, which resolves the four children by id in a fixed order and either builds the binding or
 * throws naming the first id missing. The button's type comes from this module's customview
 * package, so the view under vth_courier_thumbs must be of that type.
 */
package ca.lorsazo.customer.orderreview.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.orderreview.concrete.R;
import ca.lorsazo.customer.orderreview.concrete.ui.customview.TogglingImageButton;

public final class ReviewViewThumbsHolderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TogglingImageButton vthCourierThumbs;

    @NonNull
    public final TextView vthHeaderTitle;

    @NonNull
    public final TextView vthName;

    @NonNull
    public final ImageView vthRestoImage;

    /**
     * Private; reached only through bind, after every lookup returned a view.
     */
    private ReviewViewThumbsHolderBinding(@NonNull FrameLayout rootView,
                                          @NonNull TogglingImageButton vthCourierThumbs,
                                          @NonNull TextView vthHeaderTitle,
                                          @NonNull TextView vthName,
                                          @NonNull ImageView vthRestoImage) {
        this.rootView = rootView;
        this.vthCourierThumbs = vthCourierThumbs;
        this.vthHeaderTitle = vthHeaderTitle;
        this.vthName = vthName;
        this.vthRestoImage = vthRestoImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReviewViewThumbsHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReviewViewThumbsHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout params only; attaching is done next and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.review_view_thumbs_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReviewViewThumbsHolderBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported in the exception.
        int id;
        missingId: {
            id = R.id.vth_courier_thumbs;
            // The cast throws ClassCastException if the view under this id is not a
            // TogglingImageButton.
            TogglingImageButton vthCourierThumbs =
                    (TogglingImageButton) ViewBindings.findChildViewById(rootView, id);
            if (vthCourierThumbs == null) {
                break missingId;
            }

            id = R.id.vth_header_title;
            TextView vthHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vthHeaderTitle == null) {
                break missingId;
            }

            id = R.id.vth_name;
            TextView vthName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vthName == null) {
                break missingId;
            }

            id = R.id.vth_resto_image;
            ImageView vthRestoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vthRestoImage == null) {
                break missingId;
            }

            return new ReviewViewThumbsHolderBinding((FrameLayout) rootView, vthCourierThumbs,
                    vthHeaderTitle, vthName, vthRestoImage);
        }
        // id names the lookup that failed, e.g. vth_name if the button and header title were
        // found; vth_resto_image is then never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
