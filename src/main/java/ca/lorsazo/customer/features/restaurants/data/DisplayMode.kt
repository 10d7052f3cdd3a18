/*
 * Enumerates three display modes: delivery, pickup with a map, and pickup.
 */
package ca.lorsazo.customer.features.restaurants.data

enum class DisplayMode {
    DELIVERY, PICKUP_WITH_MAP, PICKUP
}
