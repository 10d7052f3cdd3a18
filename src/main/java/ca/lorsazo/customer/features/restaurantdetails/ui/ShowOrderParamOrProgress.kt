/*
 * True when marked unavailable or when progress is at least 0.6.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

private object ShowOrderParamOrProgress : (Pair<Boolean, Float>) -> Boolean by {
    val (isUnavailable, progress) = it
    isUnavailable || progress >= 0.6f
}
