package ca.lorsazo.customer.menu.groceries.concrete.ui

internal suspend fun GroceriesMenuFragment.collectFreeItemModalParams() {
    // Suspends while the flow is active, and each emission opens another free item bottom sheet.
    viewModel.freeItemModalParamsFlow.collect {
        navigationDelegate.displayFreeItemBottomSheet(it)
    }
}
