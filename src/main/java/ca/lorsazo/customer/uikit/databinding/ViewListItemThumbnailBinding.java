/*
 * Binds the view_list_item_thumbnail layout, whose single view is a ShapeableImageView root
 * returned by getRoot. The inflate overloads inflate detached, attach the view when asked, and
 * hand it to bind, which rejects null and casts the root to the image view type.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.lorsazo.customer.uikit.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ViewListItemThumbnailBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  private ViewListItemThumbnailBinding(@NonNull ShapeableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_list_item_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemThumbnailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShapeableImageView throws a ClassCastException here, so the view must
    // come from this layout.
    return new ViewListItemThumbnailBinding((ShapeableImageView) rootView);
  }
}
