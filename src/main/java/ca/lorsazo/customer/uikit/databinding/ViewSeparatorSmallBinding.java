/*
 * Wraps the small separator layout, which has no children to resolve, so the binding keeps only
 * the root view. Both inflate overloads pass their result to bind, which rejects only a null root.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.lorsazo.customer.uikit.R;

public final class ViewSeparatorSmallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewSeparatorSmallBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeparatorSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeparatorSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params here; the view joins it below only when attachToParent
    // is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.view_separator_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeparatorSmallBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSeparatorSmallBinding(rootView);
  }
}
