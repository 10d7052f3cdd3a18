/*
 * Returns its Boolean input unchanged: true stays true, and false stays false.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

/** Rx Bindings **/
private object OnEmptyOrErrorObsSecond : (Boolean) -> Boolean {
 override fun invoke(it: Boolean): Boolean = it
}
