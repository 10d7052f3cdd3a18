/*
 * Three display choices: delivery, pickup with a map, and plain pickup.
 */
package ca.lorsazo.customer.shim.restaurant

enum class DisplayMode {
    DELIVERY,
    PICKUP_WITH_MAP,
    PICKUP;
}
