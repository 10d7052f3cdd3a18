/*
 * Binds the item_banner_layout layout: a CardView root holding an ImageView and a MaterialTextView
 * for a free-item banner. inflate creates the views and passes the root to bind, which checks both
 * children and throws NullPointerException naming the first one missing.
 */
package ca.lorsazo.customer.menu.item.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.menu.item.concrete.R;

import com.google.android.material.textview.MaterialTextView;

public final class ItemBannerLayoutBinding implements ViewBinding {
    public final ImageView freeItemImageView;
    public final MaterialTextView freeItemTitleTextView;
    private final CardView rootView;

    private ItemBannerLayoutBinding(CardView rootView, ImageView freeItemImageView, MaterialTextView freeItemTitleTextView) {
        this.rootView = rootView;
        this.freeItemImageView = freeItemImageView;
        this.freeItemTitleTextView = freeItemTitleTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * Looks up the image first and then the title below the root. For example, if the image exists
     * but the title does not, id becomes R.id.free_item_title_text_view and the message names it.
     * The root is cast to CardView only once both are found, so a root of another type throws
     * ClassCastException at that point.
     */
    public static ItemBannerLayoutBinding bind(View rootView) {
        int id = R.id.free_item_image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            int id2 = R.id.free_item_title_text_view;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id2);
            if (materialTextView != null) {
                return new ItemBannerLayoutBinding((CardView) rootView, imageView, materialTextView);
            }
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemBannerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false so the inflater returns the CardView root rather than parent, then attaches it
     * manually. attachToParent true needs a non-null parent.
     */
    public static ItemBannerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_banner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
