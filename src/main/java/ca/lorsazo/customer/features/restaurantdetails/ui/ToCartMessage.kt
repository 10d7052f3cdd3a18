/*
 * Wraps a list of strings in a CartMessage dialog value.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

private object ToCartMessage : (List<String>) -> RestaurantDetailDialogs.CartMessage by { RestaurantDetailDialogs.CartMessage(it) }
