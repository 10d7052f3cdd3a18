/*
 * Converts a boolean to a float: true gives 1f, false gives 0f.
 */
package ca.lorsazo.customer.view.restaurantdetails

import io.reactivex.functions.Function

internal object ToolbarImageScrimMapper: Function<Boolean, Float> {
    override fun apply(it: Boolean) = if(it)1f else 0f
}
