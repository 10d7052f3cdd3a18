/*
 * Lets a list view holder receive its typed row data through bind.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.adapter

interface  Bindable<T> {
    fun bind(data : T)
}
