/*
 * Binds the add-card payment row layout, with a ConstraintLayout root, to its two ImageViews and
 * one TextView. The inflate overloads inflate detached, optionally add the root to a parent, and
 * hand it to bind, which finds all three children by id or throws naming the first missing one.
 */
package ca.lorsazo.customer.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.uikit.R;

public final class ViewPaymentAddCardRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addForm;

  @NonNull
  public final ImageView cancelForm;

  @NonNull
  public final TextView titleView;

  /**
   * Reached only from bind once addForm, cancelForm and titleView are all found.
   */
  private ViewPaymentAddCardRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addForm, @NonNull ImageView cancelForm, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.addForm = addForm;
    this.cancelForm = cancelForm;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentAddCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentAddCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row root itself; a true attachToParent then
    // calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.view_payment_add_card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentAddCardRowBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one not found is reported by its resource name.
    int id;
    // Order is addForm, cancelForm, titleView; if cancelForm is missing, id holds cancelForm at
    // the break and titleView is never checked.
    missingId: {
      id = R.id.addForm;
      ImageView addForm = ViewBindings.findChildViewById(rootView, id);
      if (addForm == null) {
        break missingId;
      }

      id = R.id.cancelForm;
      ImageView cancelForm = ViewBindings.findChildViewById(rootView, id);
      if (cancelForm == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ViewPaymentAddCardRowBinding((ConstraintLayout) rootView, addForm, cancelForm,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
