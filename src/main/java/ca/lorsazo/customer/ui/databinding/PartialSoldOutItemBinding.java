/*
 * Wraps the partial_sold_out_item layout, whose root is also its only bound view. bind casts that
 * one root to TextView and stores it as both rootView and soldOut, so the two fields refer to the
 * same object.
 */
package ca.lorsazo.customer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.lorsazo.customer.ui.R;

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
    // No child lookup happens here, so the only check is on the root itself. A root that is not a
    // TextView fails the casts below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PartialSoldOutItemBinding((TextView) rootView, (TextView) rootView);
  }
}
