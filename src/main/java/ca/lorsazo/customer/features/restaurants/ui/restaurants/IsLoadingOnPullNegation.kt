/*
 * Inverts its Boolean input: true becomes false, and false becomes true.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

/** Rx Bindings **/
private object IsLoadingOnPullNegation : (Boolean) -> Boolean {
 override fun invoke(it: Boolean): Boolean = !it
}
