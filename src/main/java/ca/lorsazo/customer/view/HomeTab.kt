/*
 * Tabs the home screen can open on; search may carry preset text.
 */
package ca.lorsazo.customer.view

import arrow.core.Option

sealed class HomeTab {
    data class Search(val search: Option<String>) : HomeTab()
    object Restaurants : HomeTab()
    object OrderHistory : HomeTab()
}
