/*
 * Pairs a clicked category id with the part of the screen that produced it.
 */
package ca.lorsazo.customer.menu.groceries.concrete.view

data class ViewAllCategoriesClick(
    val categoryId: String,
    val source : ViewAllCategoriesClickSource
)
