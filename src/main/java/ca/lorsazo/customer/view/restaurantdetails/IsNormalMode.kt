/*
 * Maps a view mode to true only for NORMAL, and to false for every other mode.
 */
package ca.lorsazo.customer.view.restaurantdetails

import io.reactivex.functions.Function

object IsNormalMode : Function<ViewMode, Boolean> {
  override fun apply(
    @Suppress("NAME_SHADOWING")
    value: ViewMode
  ): Boolean = value == ViewMode.NORMAL
}
