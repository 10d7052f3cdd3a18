package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.viewholders

import ca.lorsazo.customer.menu.groceries.api.navigation.GroceriesMenuParams

/**
 * The carousel row's click callbacks, as GroceriesListAdapter passes them: the category id behind
 * "see all", and the product's menu parameters.
 */
typealias GroceriesListOnItemSeeAllClick = (categoryId: String) -> Unit

typealias GroceriesListOnProductClick = (GroceriesMenuParams) -> Unit
