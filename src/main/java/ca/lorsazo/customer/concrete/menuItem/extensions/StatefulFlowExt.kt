/*
 * Turns the success state of a menu-item list flow into scroll-sync signals: the category title at
 * or above a scrolled position, and the list index a selected category tab should scroll to. Both
 * drop non-success states, and mapLatest restarts on each new list.
 */
package ca.lorsazo.customer.concrete.menuItem.extensions

import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter
import ca.lorsazo.customer.kotlin.MutableStatefulFlow
import ca.lorsazo.customer.kotlin.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapLatest

fun MutableStatefulFlow<List<MenuItemsAdapter>>.onScrolled(position: Int): Flow<String?> {
    val filteredFlow = filterIsInstance<State.Success<List<MenuItemsAdapter>>>()

    return filteredFlow.mapLatest { state ->
        val itemAdapter = state.data.slice(0..position)
        itemAdapter.filterIsInstance<MenuItemsAdapter.CategoryHeader>().lastOrNull()?.categoryTitle
    }
}

fun MutableStatefulFlow<List<MenuItemsAdapter>>.scrollOnTabSelected(categoryId: String): Flow<Int> {
    val filteredFlow = filterIsInstance<State.Success<List<MenuItemsAdapter>>>()

    return filteredFlow.mapLatest { state ->
        state.data.indexOfFirst { it is MenuItemsAdapter.CategoryHeader && it.id == categoryId }
    }
}
