/*
 * Holds one category row: the id reported when it is tapped and the name it displays.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.categories

data class ViewAllCategoriesTitle(val id: String, val name: String)
