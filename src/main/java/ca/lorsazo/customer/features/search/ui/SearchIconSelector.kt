/*
 * Reads the possibly null icon value from a search bar state.
 */
package ca.lorsazo.customer.features.search.ui

internal object SearchIconSelector : Function1<SearchBarState, Int?> {
  override fun invoke(it: SearchBarState): Int? {
    return it.icon
  }
}
