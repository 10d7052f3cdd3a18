/*
 * Derives scroll positions only from successful menu screen states, so the category tabs and the
 * list position stay in step. mapLatest drops any unfinished mapping when a newer state arrives.
 */
package ca.lorsazo.customer.concrete.menuItem.extensions

import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter.CategoryHeader
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuScreenSummary
import ca.lorsazo.customer.kotlin.MutableStatefulFlow
import ca.lorsazo.customer.kotlin.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapLatest

/**
 * Finds the last category header strictly before position and returns its tab index. Null tabs
 * give 0, and a header with no matching tab gives -1.
 */
fun MutableStatefulFlow<MenuScreenSummary>.onScrolled(position: Int): Flow<Int> {
    return this.filterIsInstance<State.Success<MenuScreenSummary>>()
        .mapLatest { e1 ->
            val header = e1.data.adapterItems.subList(0, position).filterIsInstance<CategoryHeader>().lastOrNull()?.id
            e1.data.categories.tabs?.indexOfFirst { header == it.second } ?: 0
    }
}

/**
 * Emits the adapter index of the header with this id, or -1 if there is none.
 */
fun MutableStatefulFlow<MenuScreenSummary>.scrollOnTabSelected(categoryId: String): Flow<Int> {
    return this.filterIsInstance<State.Success<MenuScreenSummary>>()
        .mapLatest { e1 ->
            e1.data.adapterItems.indexOfFirst { it is CategoryHeader && it.id == categoryId }
        }
}
