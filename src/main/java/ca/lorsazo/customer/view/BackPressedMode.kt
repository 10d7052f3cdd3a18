/*
 * Returns the mode half of a pair whose first half is a Unit, dropping that Unit.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.view.AddressSelectionViewModelImpl.Mode

import io.reactivex.functions.Function

internal object BackPressedMode :
  Function<Pair<Unit, Mode>, Mode> {
  override fun apply(
    pair : Pair<Unit, Mode>
  ) : Mode {
    val (_, mode) = pair
    return mode
  }
}
