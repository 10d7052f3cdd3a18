/*
 * Reports true only when the tab layout's scroll state is IDLE and the collapser position is
 * exactly 0. Any nonzero position, however small, gives false.
 */
package ca.lorsazo.customer.view.restaurantdetails

import ca.lorsazo.customer.ui.views.CustomTabLayout
import io.reactivex.functions.Function
import kotlin.Pair

object TabScrollIdle : Function<Pair<CustomTabLayout.ScrollState, Float>, Boolean> {
  override fun apply(
    @Suppress("NAME_SHADOWING")
    value: Pair<CustomTabLayout.ScrollState, Float>
  ): Boolean {
    val (scrollState, collapserPosition) = value
    return collapserPosition == 0f && scrollState == CustomTabLayout.ScrollState.IDLE
  }
}
