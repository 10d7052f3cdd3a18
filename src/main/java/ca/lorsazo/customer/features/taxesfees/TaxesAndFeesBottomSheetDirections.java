package ca.lorsazo.customer.features.taxesfees;

import androidx.annotation.NonNull;

import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails;

import com.lorretor.lorsazo_android.TaxesFeesNavGraphDirections;

/**
 * Static factory for opening the taxes and fees sheet. It forwards to TaxesFeesNavGraphDirections,
 * which defines the action.
 */
public class TaxesAndFeesBottomSheetDirections {
  private TaxesAndFeesBottomSheetDirections() {
  }

  @NonNull
  public static TaxesFeesNavGraphDirections.ActionOpenTaxesFeesBottomSheet actionOpenTaxesFeesBottomSheet(
      @NonNull TaxesAndFeesDetails taxesFeesModel) {
    return TaxesFeesNavGraphDirections.actionOpenTaxesFeesBottomSheet(taxesFeesModel);
  }
}
