/*
 * Sealed parent of the list rows, so a when over rows in this module can be exhaustive.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item

sealed class GroceriesStep3Item
