/*
 * Binds the partial_sold_out_item layout, whose root is itself a TextView, so soldOut and the root
 * are the same view. Inflation optionally attaches the view and then goes through bind, which
 * casts the root instead of searching for children.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.lorsazo.customer.uikit.R;

public final class PartialSoldOutItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView soldOut;

  private PartialSoldOutItemBinding(@NonNull TextView rootView, @NonNull TextView soldOut) {
    this.rootView = rootView;
    this.soldOut = soldOut;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialSoldOutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialSoldOutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_sold_out_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialSoldOutItemBinding bind(@NonNull View rootView) {
    // Checks for null explicitly despite the annotation, since Java callers can still pass null,
    // and names the parameter in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's only view is its root, so no id lookup is needed; a root of any other type
    // fails here with a ClassCastException.
    TextView soldOut = (TextView) rootView;

    return new PartialSoldOutItemBinding((TextView) rootView, soldOut);
  }
}
