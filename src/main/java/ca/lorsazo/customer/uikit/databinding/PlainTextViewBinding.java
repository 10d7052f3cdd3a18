/*
 * Binds the plain_text_view layout, which consists of one MaterialTextView that is also its root,
 * so getRoot is the only accessor. Each inflate call inflates detached, attaches the view when
 * asked, and finishes in bind, which rejects null and casts the root.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.lorsazo.customer.uikit.R;

import com.google.android.material.textview.MaterialTextView;

public final class PlainTextViewBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private PlainTextViewBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlainTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlainTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plain_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlainTextViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the view passed in is not a MaterialTextView, for
    // example a root taken from some other layout.
    return new PlainTextViewBinding((MaterialTextView) rootView);
  }
}
