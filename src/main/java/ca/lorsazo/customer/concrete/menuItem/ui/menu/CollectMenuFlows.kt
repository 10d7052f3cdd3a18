/*
 * Starts each of the fragment's flow collectors in the given scope, then asks the view model
 * whether the cart must be wiped.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu

import kotlinx.coroutines.CoroutineScope

internal suspend fun MenuFragment.collectMenuFlows(coroutineScope: CoroutineScope) {
    coroutineScope.collectRequiredCartWipeError()
    coroutineScope.collectCartWarnings()
    coroutineScope.collectNavigationEventsFlow()
    coroutineScope.collectDataFlow()
    coroutineScope.collectHeaderFlow()
    coroutineScope.collectTabEventsAndThenScrollToListSectionFlow()
    coroutineScope.collectAddToCartSaveButtonEventsFlow()
    // Called only after every collector call above has returned.
    viewModel.checkForCartWipeRequired()
}
