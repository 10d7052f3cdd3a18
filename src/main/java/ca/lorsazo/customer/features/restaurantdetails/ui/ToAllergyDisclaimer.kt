/*
 * Wraps the disclaimer text, unchanged, in an AllergyDisclaimer navigation event.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

internal object ToAllergyDisclaimer : (String) -> RestaurantDetailNavigation.AllergyDisclaimer {
  override fun invoke(text: String): RestaurantDetailNavigation.AllergyDisclaimer = RestaurantDetailNavigation.AllergyDisclaimer(text)
}
