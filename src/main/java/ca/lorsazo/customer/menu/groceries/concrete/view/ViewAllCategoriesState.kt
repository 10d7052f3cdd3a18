/*
 * Holds the breadcrumb trail and the category titles carried by categoriesFlow on success. A new
 * instance is built for each update.
 */
package ca.lorsazo.customer.menu.groceries.concrete.view

import ca.lorsazo.customer.menu.groceries.concrete.ui.GroceriesCurrentScreenInformation
import ca.lorsazo.customer.menu.groceries.concrete.ui.categories.ViewAllCategoriesTitle

data class ViewAllCategoriesState(
    val breadcrumbs: List<GroceriesCurrentScreenInformation>,
    val categoriesList : List<ViewAllCategoriesTitle>
)
