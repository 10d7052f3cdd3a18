/*
 * Maps a view mode to true only for ViewMode.NORMAL.
 */
package ca.lorsazo.customer.view.restaurantdetails

import io.reactivex.functions.Function

internal object NestedScrollEnabledMapper : Function<ViewMode, Boolean> {
    override fun apply(it: ViewMode) = it == ViewMode.NORMAL
}
