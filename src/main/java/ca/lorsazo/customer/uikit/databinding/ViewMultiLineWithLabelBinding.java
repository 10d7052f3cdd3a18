/*
 * Binds the multi-line-with-label layout, whose root must be a ConstraintLayout, to five required
 * child views: a PieRadioButton, three MaterialTextViews and an ImageView. Both inflate overloads
 * funnel into bind, which looks each child up by id and builds the binding only when all five are
 * found; otherwise it throws, naming the first missing id. Fields are final and set once, so one
 * instance always refers to the same views.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.uikit.R;
import ca.lorsazo.customer.uikit.pie.radiobutton.PieRadioButton;

import com.google.android.material.textview.MaterialTextView;

public final class ViewMultiLineWithLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PieRadioButton multiLineRadioButton;

  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final ImageView rightIconImage;

  @NonNull
  public final MaterialTextView secondaryText;

  @NonNull
  public final MaterialTextView verticalLabel;

  /**
   * Reached only from bind, once all five lookups have succeeded.
   */
  private ViewMultiLineWithLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull PieRadioButton multiLineRadioButton, @NonNull MaterialTextView primaryText,
      @NonNull ImageView rightIconImage, @NonNull MaterialTextView secondaryText,
      @NonNull MaterialTextView verticalLabel) {
    this.rootView = rootView;
    this.multiLineRadioButton = multiLineRadioButton;
    this.primaryText = primaryText;
    this.rightIconImage = rightIconImage;
    this.secondaryText = secondaryText;
    this.verticalLabel = verticalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiLineWithLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiLineWithLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so inflate returns the layout's own root, then adds it to parent only when
    // asked; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_multi_line_with_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiLineWithLabelBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one not found is reported by its resource name.
    int id;
    // Lookups run in field order; if right_icon_image and vertical_label are both absent, id still
    // holds right_icon_image when the block is left, so that is the name reported.
    missingId: {
      id = R.id.multi_line_radio_button;
      PieRadioButton multiLineRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (multiLineRadioButton == null) {
        break missingId;
      }

      id = R.id.primary_text;
      MaterialTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.right_icon_image;
      ImageView rightIconImage = ViewBindings.findChildViewById(rootView, id);
      if (rightIconImage == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.vertical_label;
      MaterialTextView verticalLabel = ViewBindings.findChildViewById(rootView, id);
      if (verticalLabel == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the bound view is not a ConstraintLayout.
      return new ViewMultiLineWithLabelBinding((ConstraintLayout) rootView, multiLineRadioButton,
          primaryText, rightIconImage, secondaryText, verticalLabel);
    }
    // Only reached by a break, with id set to the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
