/*
 * Declared as a functional interface, so a lambda can supply the reorder button reset.
 */
package ca.lorsazo.customer.features.order.ui.details.viewholders

fun interface ReorderResetListener {
    fun resetReorderButton()
}
