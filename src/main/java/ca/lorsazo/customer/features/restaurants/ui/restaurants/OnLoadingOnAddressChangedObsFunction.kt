/*
 * Passes its Boolean input straight through, with no transformation.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

/** Rx Bindings **/
private object OnLoadingOnAddressChangedObsFunction : (Boolean) -> Boolean {
 override fun invoke(it: Boolean): Boolean = it
}
