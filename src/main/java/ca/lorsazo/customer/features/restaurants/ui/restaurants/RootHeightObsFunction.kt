/*
 * Gives true only for a strictly positive Int; zero and negatives give false.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

/** Rx Bindings **/
private object RootHeightObsFunction : (Int) -> Boolean {
 override fun invoke(it: Int): Boolean = it > 0
}
