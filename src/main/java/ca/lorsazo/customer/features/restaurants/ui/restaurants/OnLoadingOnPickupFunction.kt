/*
 * Returns the Boolean it receives as is, an identity mapping.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

/** Rx Bindings **/
private object OnLoadingOnPickupFunction : (Boolean) -> Boolean {
 override fun invoke(it: Boolean): Boolean = it
}
