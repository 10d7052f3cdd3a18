/*
 * Wraps the chip_component layout so callers get typed references to its chip, its progress bar
 * and the progress container, without repeated id lookups. Both inflate overloads inflate the
 * layout, attach it only if asked, and then hand the root to bind. bind looks up each child by id
 * and fails fast if any of them is absent. The root must be a ConstraintLayout, because bind casts
 * it to one.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.uikit.R;

import com.google.android.material.chip.Chip;

public final class ChipComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipComponent;

  @NonNull
  public final ProgressBar chipProgress;

  @NonNull
  public final ConstraintLayout chipProgressLayout;

  private ChipComponentBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipComponent,
      @NonNull ProgressBar chipProgress, @NonNull ConstraintLayout chipProgressLayout) {
    this.rootView = rootView;
    this.chipComponent = chipComponent;
    this.chipProgress = chipProgress;
    this.chipProgressLayout = chipProgressLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately keeps the returned value as the inflated root
    // rather than the parent, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.chip_component, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipComponentBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be reported
    int id;
    // Any failed lookup breaks out of this block with id still holding the missing view's id, so
    // only a complete set of views reaches the return.
    missingId: {
      id = R.id.chipComponent;
      Chip chipComponent = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipComponent == null) {
        break missingId;
      }

      id = R.id.chipProgress;
      ProgressBar chipProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (chipProgress == null) {
        break missingId;
      }

      id = R.id.chipProgressLayout;
      ConstraintLayout chipProgressLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (chipProgressLayout == null) {
        break missingId;
      }

      return new ChipComponentBinding((ConstraintLayout) rootView, chipComponent, chipProgress,
          chipProgressLayout);
    }
    // Converts the numeric id into its resource name, of the form package:id/chipProgress, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
