/*
 * Single callback for a reorder action, taking no arguments and returning nothing.
 */
package ca.lorsazo.customer.features.order.ui.details.viewholders

interface ReorderClickListener {
    fun onReorderClick()
}
