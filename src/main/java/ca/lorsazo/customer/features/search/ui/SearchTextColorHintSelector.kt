/*
 * Reads the possibly null hint color from a search bar state.
 */
package ca.lorsazo.customer.features.search.ui

internal object SearchTextColorHintSelector : Function1<SearchBarState, Int?> {
  override fun invoke(it: SearchBarState): Int? {
    return it.hintColor
  }
}
