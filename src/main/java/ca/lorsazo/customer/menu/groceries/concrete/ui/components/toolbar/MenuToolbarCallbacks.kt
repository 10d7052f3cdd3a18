/*
 * Bundles the menu toolbar's handlers for search text, cancel, clear, categories and two
 * boolean-valued signals into one value.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.toolbar

data class MenuToolbarCallbacks(
    val searchQueryChanged: (String) -> Unit,
    val cancelButtonClicked: () -> Unit,
    val clearButtonClicked: () -> Unit,
    val categoriesButtonClicked: () -> Unit,
    val onSearchFocusCallback: (Boolean) -> Unit,
    val onIsSearchCallback: (Boolean) -> Unit,
)
