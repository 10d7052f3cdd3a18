/*
 * Registers the order tracker feature's Koin bindings in three private modules (data providers,
 * view models, navigation and banner factories), and exposes them through one public module.
 * Factories build a new instance on every request. The view models are obtained through Koin's
 * viewModel DSL. The two navigation delegates and the controller view model need a value passed in
 * by the caller when they are resolved.
 */
package ca.lorsazo.customer.features.order.di

import androidx.appcompat.app.AppCompatActivity

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.order.analytics.OrderTrackerAnalyticsDelegate
import ca.lorsazo.customer.features.order.data.tracker.IOrderTrackerProvider
import ca.lorsazo.customer.features.order.data.tracker.IOrderTrackerRemoteConfigProvider
import ca.lorsazo.customer.features.order.data.tracker.OrderTrackerProvider
import ca.lorsazo.customer.features.order.data.tracker.OrderTrackerRemoteConfigProvider
import ca.lorsazo.customer.features.order.ui.tracker.OrderTrackerAndroidViewModel
import ca.lorsazo.customer.features.order.ui.tracker.OrderTrackerAndroidViewModelImpl
import ca.lorsazo.customer.features.order.ui.tracker.controller.IOrderTrackerControllerNavigationDelegate
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerNavigator
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerViewModel
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerViewModelImpl
import ca.lorsazo.customer.features.order.ui.tracker.navigation.IOrderTrackerNavigationDelegate
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerNavigator
import ca.lorsazo.customer.order.tracker.api.factory.IMultiPoolingBannerFactory
import ca.lorsazo.customer.order.tracker.concrete.delegates.IOrderTrackerAnalyticsDelegate
import ca.lorsazo.customer.order.tracker.concrete.factory.MultiPoolingBannerFactory

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Each binding here is a factory, so every get() builds a fresh provider. Their constructor
 * arguments are resolved by type from other loaded modules.
 */
private val orderTrackerDataModule : Module = module {
    factory<IOrderTrackerRemoteConfigProvider> {
        OrderTrackerRemoteConfigProvider(
            commonService = get()
        )
    }
    factory<IOrderTrackerProvider> {
        OrderTrackerProvider(
            skipApi = get(),
            legacyNetwork = get(),
            authentication = get(),
        )
    }
    // Bound to the interface type, which the tracker view model below resolves with get().
    factory<IOrderTrackerAnalyticsDelegate> { OrderTrackerAnalyticsDelegate(analytics = get()) }

}

private val orderViewModelModule : Module = module {
    // Every argument is resolved by type, except the scheduler, which is looked up under the
    // Names.androidMain qualifier. If no scheduler is registered under that name, creating the
    // view model fails.
    viewModel<OrderTrackerAndroidViewModel> {
        OrderTrackerAndroidViewModelImpl(
            commonVM = get(),
            environment = get(),
            provider = get(),
            orderTrackerRemoteConfigProvider = get(),
            networkLoadManager = get(),
            orderTrackerThemeProvider = get(),
            scheduler = get(Names.androidMain),
            getChatChannelStatusUseCase = get(),
            shouldOpenChatChannelUseCase = get(),
            getCourierChatChannelIdUseCase = get(),
            courierNameUseCase = get(),
            courierChatUnreadMessageUseCase = get(),
            shouldAskUserConsent = get(),
            orderTrackerAnalyticsDelegate = get(),
        )
    }
    // The destructured parameter means callers must supply an OrderTrackerControllerParams, for
    // example through parametersOf. If it is missing, resolution fails.
    viewModel<OrderTrackerControllerViewModel> { (orderTrackerControllerParams: OrderTrackerControllerParams) ->
        OrderTrackerControllerViewModelImpl(
            scheduler = get(Names.androidMain),
            provider = get(),
            params = orderTrackerControllerParams
        )
    }

}

private val orderTrackerRouterModule : Module = module {
    // The activity comes from the injection parameters, so each request must pass the current
    // AppCompatActivity.
    factory<IOrderTrackerNavigationDelegate> { (context:AppCompatActivity) -> OrderTrackerNavigator(context) }
    // factoryOf builds the object from its constructor with arguments resolved by type, and bind
    // also exposes it as IMultiPoolingBannerFactory.
    factoryOf(::MultiPoolingBannerFactory) bind IMultiPoolingBannerFactory::class
    factory<IOrderTrackerControllerNavigationDelegate> { (context : AppCompatActivity) -> OrderTrackerControllerNavigator(context)}

}

// Declared last: module {} runs its block at once, so the included modules must already be set.
val orderTrackerModule = module {
    // Only this module is public, so loading it brings in all three private modules.
    includes(orderTrackerDataModule, orderViewModelModule, orderTrackerRouterModule)
}
