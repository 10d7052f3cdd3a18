/*
 * Returns its Boolean input unchanged, as an identity mapping.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

/** Rx Bindings **/
private object OnEmptyOrErrorObsFirst : (Boolean) -> Boolean {
 override fun invoke(it: Boolean): Boolean = it
}
