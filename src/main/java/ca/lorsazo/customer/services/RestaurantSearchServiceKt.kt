/*
 * Decides whether a restaurant matches a query by a substring search of its normalized name, then
 * of its normalized cuisines.
 */
@file:JvmName("RestaurantSearchServiceKt")

package ca.lorsazo.customer.services

import ca.lorsazo.customer.extras.extensions.normalize
import ca.lorsazo.customer.model.RestaurantSummary

fun RestaurantSummary.matches(query: String): Boolean {
    return doesNameMatch(query)
            || doesCuisinesMatch(query)
}

/**
 * matches calls this without strict, so a cuisine counts when it merely contains the query.
 */
private fun RestaurantSummary.doesCuisinesMatch(query: String, strict: Boolean = false): Boolean {
    return cuisines.any {
        if (strict) {
            it.normalize() == query.normalize()
        } else {
            it.normalize().contains(query.normalize())
        }
    }
}

private fun RestaurantSummary.doesNameMatch(query: String): Boolean {
    return name.normalize().contains(query.normalize())
}
