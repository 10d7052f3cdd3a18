/*
 * Binds the multi-line-with-tag layout to its seven required children under a ConstraintLayout
 * root: a divider View, two Barriers, three MaterialTextViews and a ComposeView for the tag. Both
 * inflate overloads end in bind, which finds every child by id before building the instance and
 * throws, naming the first missing id, if any lookup comes back null. Nothing is mutable after
 * construction.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.uikit.R;

import com.google.android.material.textview.MaterialTextView;

public final class ViewMultiLineWithTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * endBarrier and separatorBarrier are ConstraintLayout helpers that draw nothing; bind still
   * requires both.
   */
  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final MaterialTextView secondaryText;

  @NonNull
  public final MaterialTextView selectionText;

  @NonNull
  public final Barrier separatorBarrier;

  /**
   * tagView is a ComposeView, so whatever fills it is set as Compose UI through setContent.
   */
  @NonNull
  public final ComposeView tagView;

  /**
   * Only bind calls this, after all seven lookups succeed.
   */
  private ViewMultiLineWithTagBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Barrier endBarrier, @NonNull MaterialTextView primaryText,
      @NonNull MaterialTextView secondaryText, @NonNull MaterialTextView selectionText,
      @NonNull Barrier separatorBarrier, @NonNull ComposeView tagView) {
    this.rootView = rootView;
    this.divider = divider;
    this.endBarrier = endBarrier;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.selectionText = selectionText;
    this.separatorBarrier = separatorBarrier;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container until the caller adds
   * it somewhere.
   */
  @NonNull
  public static ViewMultiLineWithTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiLineWithTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent; attaching happens
    // by addView, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_multi_line_with_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiLineWithTagBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one not found is reported by its resource name.
    int id;
    // A break leaves id at the failed lookup. For example, a missing selection_text stops the scan
    // before separator_barrier and tag_view are checked, so only selection_text is named even if
    // they are absent too.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.end_barrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.primary_text;
      MaterialTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.selection_text;
      MaterialTextView selectionText = ViewBindings.findChildViewById(rootView, id);
      if (selectionText == null) {
        break missingId;
      }

      id = R.id.separator_barrier;
      Barrier separatorBarrier = ViewBindings.findChildViewById(rootView, id);
      if (separatorBarrier == null) {
        break missingId;
      }

      id = R.id.tag_view;
      ComposeView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a wrong root type shows up only once all children
      // were found.
      return new ViewMultiLineWithTagBinding((ConstraintLayout) rootView, divider, endBarrier,
          primaryText, secondaryText, selectionText, separatorBarrier, tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
