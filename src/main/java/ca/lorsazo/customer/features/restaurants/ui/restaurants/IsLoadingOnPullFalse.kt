/*
 * Ignores its Boolean input and always yields false.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

/** Rx Bindings **/
private object IsLoadingOnPullFalse : (Boolean) -> Boolean {
 override fun invoke(it: Boolean): Boolean = false
}
