/*
 * Lists the services SharedScope exposes: sixteen factory functions and one property, shareInfo.
 */
package common.di

import common.feature.loadingAnimation.LoadingAnimationThemeProvider
import common.feature.menuitem.network.MenuItemService
import common.feature.menuitem.state.MenuItemStateMachineFactory
import common.feature.orderTracker.services.OrderTrackerThemeProvider
import common.feature.orderTracker.view.OrderTrackerViewModel
import common.feature.payments.services.PaymentsEventReporter
import common.services.DeepLinkParser
import common.services.RestaurantFormatter
import common.services.config.FeatureConfigService
import common.services.config.providers.LocalFeatureConfigProvider
import common.services.devOptions.ShareInfo
import common.services.logz.LogzLogger
import common.services.rewards.RewardsChallengesService
import common.services.rewards.RewardsServices
import common.services.rfo.RfoService
import common.services.taxInformation.TaxInformationUseCase
import common.services.validation.ValidationService

interface SharedScopeInterface {
    /**
     * In SharedScope this and every other function here returns a new instance per call, except
     * localConfigProvider(), which returns one shared object.
     */
    fun configService(): FeatureConfigService
    fun deepLinkParser(): DeepLinkParser
    fun loadingAnimationThemeProvider(): LoadingAnimationThemeProvider
    fun localConfigProvider(): LocalFeatureConfigProvider
    fun logzLogger(): LogzLogger
    fun menuItemService(): MenuItemService
    fun menuItemStateMachineFactory(): MenuItemStateMachineFactory
    fun orderTrackerThemeProvider(): OrderTrackerThemeProvider
    /**
     * SharedScope builds a new view model each time, but all of them share one order tracker.
     */
    fun orderTrackerViewModel(): OrderTrackerViewModel
    fun paymentsEventReporter(): PaymentsEventReporter
    fun restaurantFormatter(): RestaurantFormatter
    fun rewardsChallengesService(): RewardsChallengesService
    fun rewardsServices(): RewardsServices
    fun rfoService(): RfoService
    fun taxInformationUseCase(): TaxInformationUseCase
    /**
     * Declared as a property, yet SharedScope computes it on every read, so repeated reads give
     * distinct objects.
     */
    val shareInfo: ShareInfo
    fun validationService(): ValidationService
}
