/*
 * True only when the search bar is in NORMAL mode.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

private object IsNormalSearchMode : (SearchBarViewModes) -> Boolean by { it == SearchBarViewModes.NORMAL }
