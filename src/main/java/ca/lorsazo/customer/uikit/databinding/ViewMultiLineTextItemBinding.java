/*
 * Binds the multi-line text item layout to typed references for its fourteen required child views,
 * held under a ConstraintLayout root. Callers either use one of the two inflate methods, which
 * both end in bind, or hand an already inflated view straight to bind. bind looks each child up by
 * id in a fixed order and builds an instance only when every one is present, so each public field
 * refers to a found view once a binding exists. All fields are final and set once by the private
 * constructor, and the class keeps no other state.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.uikit.R;

import com.google.android.material.textview.MaterialTextView;

public final class ViewMultiLineTextItemBinding implements ViewBinding {
  /**
   * Root of the layout, typed as ConstraintLayout because bind casts the root view to that class
   * before passing it here; reached from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that takes its position from the views it references
   * and draws nothing; the four barriers here are bound like any other child and must exist for
   * bind to succeed.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout leadingIcon;

  /**
   * ComposeView hosts Compose content set through setContent; both it and the FrameLayout
   * leadingIcon are required, as are the trailing pair below.
   */
  @NonNull
  public final ComposeView leadingIconCompose;

  @NonNull
  public final MaterialTextView metaText;

  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final MaterialTextView secondaryText;

  @NonNull
  public final Barrier separatorBarrier;

  @NonNull
  public final Barrier textLeftBarrier;

  @NonNull
  public final Barrier textTopBarrier;

  @NonNull
  public final FrameLayout thumbnailIcon;

  @NonNull
  public final FrameLayout trailingIcon;

  @NonNull
  public final ComposeView trailingIconCompose;

  @NonNull
  public final MaterialTextView verticalLabel;

  /**
   * Called only from bind after every lookup has returned non-null, which is what backs the
   * NonNull annotations on the fields.
   */
  private ViewMultiLineTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View divider, @NonNull FrameLayout leadingIcon,
      @NonNull ComposeView leadingIconCompose, @NonNull MaterialTextView metaText,
      @NonNull MaterialTextView primaryText, @NonNull MaterialTextView secondaryText,
      @NonNull Barrier separatorBarrier, @NonNull Barrier textLeftBarrier,
      @NonNull Barrier textTopBarrier, @NonNull FrameLayout thumbnailIcon,
      @NonNull FrameLayout trailingIcon, @NonNull ComposeView trailingIconCompose,
      @NonNull MaterialTextView verticalLabel) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.leadingIcon = leadingIcon;
    this.leadingIconCompose = leadingIconCompose;
    this.metaText = metaText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.separatorBarrier = separatorBarrier;
    this.textLeftBarrier = textLeftBarrier;
    this.textTopBarrier = textTopBarrier;
    this.thumbnailIcon = thumbnailIcon;
    this.trailingIcon = trailingIcon;
    this.trailingIconCompose = trailingIconCompose;
    this.verticalLabel = verticalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes get no layout params from a container, and
   * the caller must attach the returned root itself.
   */
  @NonNull
  public static ViewMultiLineTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiLineTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done here: passing true would make inflate return parent rather than the
    // layout's own root, so any attaching is left to addView below and bind always receives the
    // real root.
    View root = inflater.inflate(R.layout.view_multi_line_text_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiLineTextItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one not found is reported by its resource name.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was not
    // found, while returning from inside the block skips the throw below. With divider and
    // metaText both absent, the break happens at divider, so only divider is reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.leading_icon;
      FrameLayout leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.leading_icon_compose;
      ComposeView leadingIconCompose = ViewBindings.findChildViewById(rootView, id);
      if (leadingIconCompose == null) {
        break missingId;
      }

      id = R.id.metaText;
      MaterialTextView metaText = ViewBindings.findChildViewById(rootView, id);
      if (metaText == null) {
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

      id = R.id.separator_barrier;
      Barrier separatorBarrier = ViewBindings.findChildViewById(rootView, id);
      if (separatorBarrier == null) {
        break missingId;
      }

      id = R.id.text_left_barrier;
      Barrier textLeftBarrier = ViewBindings.findChildViewById(rootView, id);
      if (textLeftBarrier == null) {
        break missingId;
      }

      id = R.id.text_top_barrier;
      Barrier textTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (textTopBarrier == null) {
        break missingId;
      }

      id = R.id.thumbnail_icon;
      FrameLayout thumbnailIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailIcon == null) {
        break missingId;
      }

      id = R.id.trailing_icon;
      FrameLayout trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.trailing_icon_compose;
      ComposeView trailingIconCompose = ViewBindings.findChildViewById(rootView, id);
      if (trailingIconCompose == null) {
        break missingId;
      }

      id = R.id.vertical_label;
      MaterialTextView verticalLabel = ViewBindings.findChildViewById(rootView, id);
      if (verticalLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a ConstraintLayout;
      // it is reached only after all fourteen lookups succeed.
      return new ViewMultiLineTextItemBinding((ConstraintLayout) rootView, barrier, divider,
          leadingIcon, leadingIconCompose, metaText, primaryText, secondaryText, separatorBarrier,
          textLeftBarrier, textTopBarrier, thumbnailIcon, trailingIcon, trailingIconCompose,
          verticalLabel);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // one ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never holds a binding with an absent
    // child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
