/*
 * Binds the toggle-image layout, whose root is the only view it exposes: a CheckedImageView. With
 * no child views to look up, bind only guards against a null root and casts it. getRoot() then
 * returns that same view.
 */
package ca.lorsazo.customer.orderreview.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.lorsazo.customer.orderreview.concrete.R;
import ca.lorsazo.customer.orderreview.concrete.ui.customview.CheckedImageView;

public final class ViewToggleImageBinding implements ViewBinding {
  @NonNull
  private final CheckedImageView rootView;

  private ViewToggleImageBinding(@NonNull CheckedImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToggleImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the returned view unattached, so the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToggleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_toggle_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToggleImageBinding bind(@NonNull View rootView) {
    // This explicit check is the only failure path in bind, since no child lookup can report a
    // missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not a CheckedImageView.
    return new ViewToggleImageBinding((CheckedImageView) rootView);
  }
}
