/*
 * Binds the view_list_item_avatar layout, whose root is a single ShapeableImageView with no
 * children to look up, so the binding only wraps that root.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ca.lorsazo.customer.uikit.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ViewListItemAvatarBinding implements ViewBinding {
    private final ShapeableImageView rootView;

    private ViewListItemAvatarBinding(ShapeableImageView shapeableImageView) {
        this.rootView = shapeableImageView;
    }

    /**
     * No child ids are checked here. A null view throws with the message rootView, and a non-null
     * view that is not a ShapeableImageView fails the cast.
     */
    public static ViewListItemAvatarBinding bind(View view) {
        if (view != null) {
            return new ViewListItemAvatarBinding((ShapeableImageView) view);
        }
        throw new NullPointerException("rootView");
    }

    public static ViewListItemAvatarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }

    public static ViewListItemAvatarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.view_list_item_avatar, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same object as getRoot, typed as ShapeableImageView so callers need no cast.
     */
    public ShapeableImageView getRoot_2() {
        return this.rootView;
    }
}
