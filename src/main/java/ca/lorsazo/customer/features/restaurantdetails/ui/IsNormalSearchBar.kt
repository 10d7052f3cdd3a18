/*
 * True only for the NORMAL search bar mode; every other mode gives false.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

internal object IsNormalSearchBar : (SearchBarViewModes) -> Boolean {
  override fun invoke(mode: SearchBarViewModes): Boolean {
    return mode == SearchBarViewModes.NORMAL
  }
}
