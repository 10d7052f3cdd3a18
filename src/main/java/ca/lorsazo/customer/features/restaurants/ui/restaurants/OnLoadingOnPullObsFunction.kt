/*
 * Identity on Booleans: the output always equals the input.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

/** Rx Bindings **/
private object OnLoadingOnPullObsFunction : (Boolean) -> Boolean {
 override fun invoke(it: Boolean): Boolean = it
}
