/*
 * A single shared object with no fields, so every list that holds it holds the same instance.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item

internal object GroceriesBottomSpacer : GroceriesStep3Item()
