/*
 * Returns the mode half of a Unit-and-mode pair; the Unit carries no data and is dropped.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.view.AddressSelectionViewModelImpl.Mode

import io.reactivex.functions.Function

internal object ToolbarClickedMode : Function<Pair<Unit, Mode>, Mode> {
  override fun apply(
    pair : Pair<Unit, Mode>
  ) : Mode {
    val (_, mode) = pair
    return mode
  }
}
