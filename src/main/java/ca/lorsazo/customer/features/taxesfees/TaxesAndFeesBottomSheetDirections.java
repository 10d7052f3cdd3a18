package ca.lorsazo.customer.features.taxesfees;

import androidx.annotation.NonNull;

import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails;

import com.lorretor.lorsazo_android.WelcomeNavDirections;

/**
 * Static factory for opening the taxes and fees sheet. It forwards to WelcomeNavDirections,
 * which defines the action.
 */
public class TaxesAndFeesBottomSheetDirections {
  private TaxesAndFeesBottomSheetDirections() {
  }

  @NonNull
  public static WelcomeNavDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(
      @NonNull TaxesAndFeesDetails taxesFeesModel) {
    return WelcomeNavDirections.actionOpenTaxesFeesBottomSheet(taxesFeesModel);
  }
}
