/*
 * Finds the nearest group header before a row position, or None if no header comes before it.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption

private object LastGroupHeaderBefore : (Pair<Int, List<RestaurantDetailRow>>) -> Option<RestaurantDetailRow.GroupHeaderRow> by {
    val (startPosition, rows) = it
    /**
     * subList needs 0 <= startPosition <= rows.size, and the row at startPosition is not searched.
     */
    rows
        .subList(0, startPosition)
        .findLast { row -> row is RestaurantDetailRow.GroupHeaderRow }
        .toOption()
        .flatMap { row -> Some(row as RestaurantDetailRow.GroupHeaderRow) }
}
