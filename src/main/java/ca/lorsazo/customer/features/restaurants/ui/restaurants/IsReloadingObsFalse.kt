/*
 * Maps any Unit signal to false; the input carries nothing to inspect.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

/** Rx Bindings **/
private object IsReloadingObsFalse : (Unit) -> Boolean {
 override fun invoke(it: Unit): Boolean = false
}
