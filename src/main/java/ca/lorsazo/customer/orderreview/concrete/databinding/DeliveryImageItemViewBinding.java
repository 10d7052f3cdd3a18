/*
 * Inflates the delivery image item layout and keeps typed references to its views, so callers
 * reach the status tile without repeated id lookups. Both inflate overloads build the view tree
 * and pass its root to bind, which looks up the tile and throws if it is absent.
 */
package ca.lorsazo.customer.orderreview.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.orderreview.concrete.R;
import ca.lorsazo.customer.orderreview.concrete.ui.deliveryimage.statustile.OrderDeliveryImageStatusTileView;

public final class DeliveryImageItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OrderDeliveryImageStatusTileView deliveryImageTile;

  /**
   * Same object as the root view, because bind casts rootView itself instead of searching for a
   * child.
   */
  @NonNull
  public final FrameLayout deliveryImageTileContainer;

  private DeliveryImageItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull OrderDeliveryImageStatusTileView deliveryImageTile,
      @NonNull FrameLayout deliveryImageTileContainer) {
    this.rootView = rootView;
    this.deliveryImageTile = deliveryImageTile;
    this.deliveryImageTileContainer = deliveryImageTileContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the layout's root produce no LayoutParams until the
   * view is added somewhere.
   */
  @NonNull
  public static DeliveryImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The parent, if given, only shapes the layout params, and
    // attaching is left to addView below. So attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.delivery_image_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryImageItemViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.delivery_image_tile;
      OrderDeliveryImageStatusTileView deliveryImageTile =
          (OrderDeliveryImageStatusTileView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryImageTile == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Otherwise this cast throws ClassCastException after the
      // tile has already been found.
      FrameLayout deliveryImageTileContainer = (FrameLayout) rootView;

      return new DeliveryImageItemViewBinding((FrameLayout) rootView, deliveryImageTile,
          deliveryImageTileContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
