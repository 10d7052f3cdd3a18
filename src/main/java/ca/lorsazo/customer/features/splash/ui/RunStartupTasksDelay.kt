/*
 * Suspends until the view model's marketing tiles finish delaySyncWithBraze.
 */
package ca.lorsazo.customer.features.splash.ui

suspend fun runStartupTasksDelay(viewModel: SplashViewModelImpl) {
    viewModel.marketingTiles.delaySyncWithBraze()
}
