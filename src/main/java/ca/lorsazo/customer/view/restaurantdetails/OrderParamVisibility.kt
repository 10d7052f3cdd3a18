/*
 * Shows the order parameters when they are already flagged visible or once the collapser position
 * reaches 0.6. For example, (false, 0.6) gives true and (false, 0.59) gives false.
 */
package ca.lorsazo.customer.view.restaurantdetails

import io.reactivex.functions.Function
import kotlin.Pair

object OrderParamVisibility : Function<Pair<Boolean, Float>, Boolean> {
  override fun apply(
    @Suppress("NAME_SHADOWING")
    value: Pair<Boolean, Float>
  ): Boolean {
    val (orderParamVisibility, collapserPosition) = value
    return orderParamVisibility || collapserPosition >= 0.6f
  }
}
