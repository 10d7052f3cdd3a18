/*
 * Reduces a Unit-and-mode pair to its mode, passing the mode on unchanged.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.view.AddressSelectionViewModelImpl.Mode

import io.reactivex.functions.Function

internal object ConfirmedMode :
  Function<Pair<Unit, Mode>, Mode> {
  override fun apply(
    pair : Pair<Unit, Mode>
  ) : Mode {
    val (_, mode) = pair
    return mode
  }
}
