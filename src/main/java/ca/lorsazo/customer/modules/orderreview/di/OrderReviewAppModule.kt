/*
 * Koin definitions that bind the order-review API interfaces to this app's implementations. A
 * router module builds the navigator from a caller-supplied activity, and a private composition
 * module adapts app services to the API providers. The app module combines these with the concrete
 * order-review module, so loading it registers all three.
 */
package ca.lorsazo.customer.modules.orderreview.di

import androidx.appcompat.app.AppCompatActivity
import ca.lorsazo.customer.modules.orderreview.data.provider.HandleCustomerNotification
import ca.lorsazo.customer.modules.orderreview.data.provider.OrderReviewAnalyticsDelegate
import ca.lorsazo.customer.modules.orderreview.data.provider.OrderReviewRewardsService
import ca.lorsazo.customer.modules.orderreview.data.provider.RequestPlayStoreReview
import ca.lorsazo.customer.modules.orderreview.data.provider.RewardServiceProvider
import ca.lorsazo.customer.modules.orderreview.navigation.OrderReviewNavigatorDelegate
import ca.lorsazo.customer.orderreview.api.data.provider.ICustomerNotificationService
import ca.lorsazo.customer.orderreview.api.data.provider.IOrderReviewAnalyticsDelegate
import ca.lorsazo.customer.orderreview.api.data.provider.IOrderRewardsService
import ca.lorsazo.customer.orderreview.api.data.provider.IRequestPlayStoreReview
import ca.lorsazo.customer.orderreview.api.data.provider.IRewardServiceProvider
import ca.lorsazo.customer.orderreview.api.navigation.IOrderReviewNavigatorDelegate
import ca.lorsazo.customer.orderreview.concrete.di.orderReviewModule
import org.koin.dsl.module

/**
 * Each resolution creates a new navigator for the activity given at that call, while orderManager
 * comes from the container.
 */
val orderReviewRouterModule = module {
    // The activity is passed as the first definition parameter
    factory<IOrderReviewNavigatorDelegate> { (activity: AppCompatActivity) ->
        OrderReviewNavigatorDelegate(
            activity = activity,
            orderManager = get(),
        )
    }
}

/**
 * Being private, these bindings reach Koin only through orderReviewAppModule.
 */
private val orderReviewCompositionModule = module {
    // Because these are factories, every request builds a fresh wrapper, and each get() resolves
    // its dependency by type.
    factory<IRewardServiceProvider> { RewardServiceProvider(rewardsService = get()) }
    factory<IOrderReviewAnalyticsDelegate> { OrderReviewAnalyticsDelegate(analytics = get()) }
    factory<ICustomerNotificationService> {
        HandleCustomerNotification(
            customerNotificationService = get(),
            rewardsLevelUpDataFactory = get(),
        )
    }
    factory<IRequestPlayStoreReview> { RequestPlayStoreReview(playStoreReview = get()) }
    factory<IOrderRewardsService> { OrderReviewRewardsService(rewardsService = get()) }
}

/**
 * Apps load this single module instead of its three parts.
 */
val orderReviewAppModule = module {
    includes(
        orderReviewCompositionModule,
        orderReviewModule,
        orderReviewRouterModule,
    )
}
