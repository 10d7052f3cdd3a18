/*
 * Binds the quick-add layout: a background view, a count text, minus and plus images and a
 * progress bar inside a ConstraintLayout root. inflate creates the root and passes it to bind.
 * bind finds each child by id, throws on the first missing one, and otherwise builds the binding,
 * whose fields give callers direct access to those views.
 */
package ca.lorsazo.customer.menu.groceries.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.menu.groceries.concrete.R;

public final class ViewQuickAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so bind needs no cast for it and accepts any view type found under
   * this id.
   */
  @NonNull
  public final View quickAddBackground;

  @NonNull
  public final AppCompatTextView quickAddCount;

  @NonNull
  public final AppCompatImageView quickAddMinus;

  @NonNull
  public final AppCompatImageView quickAddPlus;

  @NonNull
  public final ProgressBar quickAddProgress;

  /**
   * Same object as rootView and getRoot; bind takes it from the root by cast rather than by
   * lookup, so it is always present.
   */
  @NonNull
  public final ConstraintLayout root;

  private ViewQuickAddBinding(@NonNull ConstraintLayout rootView, @NonNull View quickAddBackground,
      @NonNull AppCompatTextView quickAddCount, @NonNull AppCompatImageView quickAddMinus,
      @NonNull AppCompatImageView quickAddPlus, @NonNull ProgressBar quickAddProgress,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.quickAddBackground = quickAddBackground;
    this.quickAddCount = quickAddCount;
    this.quickAddMinus = quickAddMinus;
    this.quickAddPlus = quickAddPlus;
    this.quickAddProgress = quickAddProgress;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuickAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuickAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater's return value the layout's own root, which bind
    // needs; the parent, if given, only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.view_quick_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuickAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quick_add_background;
      View quickAddBackground = ViewBindings.findChildViewById(rootView, id);
      if (quickAddBackground == null) {
        break missingId;
      }

      id = R.id.quick_add_count;
      AppCompatTextView quickAddCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (quickAddCount == null) {
        break missingId;
      }

      id = R.id.quick_add_minus;
      AppCompatImageView quickAddMinus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (quickAddMinus == null) {
        break missingId;
      }

      id = R.id.quick_add_plus;
      AppCompatImageView quickAddPlus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (quickAddPlus == null) {
        break missingId;
      }

      id = R.id.quick_add_progress;
      ProgressBar quickAddProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (quickAddProgress == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ViewQuickAddBinding((ConstraintLayout) rootView, quickAddBackground,
          quickAddCount, quickAddMinus, quickAddPlus, quickAddProgress, root);
    }
    // id still holds the lookup that failed, for example quick_add_plus when the count and minus
    // were found but the plus was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
