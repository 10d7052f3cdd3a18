/*
 * Closed set of groceries list states in which every subtype carries its screen information, so
 * callers can read it from the base type without a when.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import androidx.compose.runtime.Immutable

/**
 * Each subtype overrides groceriesScreen in its constructor, so data-class equality and copy cover
 * it.
 */
sealed class GroceriesListViewState(open val groceriesScreen: GroceriesCurrentScreenInformation) {

    @Immutable
    data class CategorizedList(override val groceriesScreen: GroceriesCurrentScreenInformation) :
        GroceriesListViewState(groceriesScreen)

    @Immutable
    data class ProductList(override val groceriesScreen: GroceriesCurrentScreenInformation) :
        GroceriesListViewState(groceriesScreen)

    @Immutable
    data class Error(override val groceriesScreen: GroceriesCurrentScreenInformation) :
        GroceriesListViewState(groceriesScreen)
}
