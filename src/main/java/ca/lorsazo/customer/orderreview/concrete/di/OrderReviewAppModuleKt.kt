/*
 * Registers the order review feature with Koin. UI helpers and the post-review use case are built
 * fresh on each request, and five screen view models are bound to their interfaces. One repository
 * is built once around a Retrofit service. Data flows from that service through the repository and
 * the use case into the main order review view model, while the restaurant and courier view models
 * draw on the helpers. Only orderReviewModule is public, so it is the value to load, and the other
 * two modules reach the container through its includes.
 */
package ca.lorsazo.customer.orderreview.concrete.di

import ca.lorsazo.customer.orderreview.api.domain.usecase.IPostOrderReviewUseCase
import ca.lorsazo.customer.orderreview.api.presentation.helper.IGetAdapterHeaderHelper
import ca.lorsazo.customer.orderreview.api.presentation.helper.IGetCourierReviewItemsHelper
import ca.lorsazo.customer.orderreview.api.presentation.helper.IGetReviewItemsHelper
import ca.lorsazo.customer.orderreview.api.presentation.helper.IGetSkipToReviewItemsHelper
import ca.lorsazo.customer.orderreview.concrete.data.network.IOrderReviewNetwork
import ca.lorsazo.customer.orderreview.concrete.data.provider.ICustomerNotificationService
import ca.lorsazo.customer.orderreview.concrete.data.provider.INetworkLoadManager
import ca.lorsazo.customer.orderreview.concrete.data.provider.IOrderReviewAnalyticsDelegate
import ca.lorsazo.customer.orderreview.concrete.data.provider.IRemoteConfigService
import ca.lorsazo.customer.orderreview.concrete.data.provider.IRequestPlayStoreReview
import ca.lorsazo.customer.orderreview.concrete.data.repository.OrderReviewRepository
import ca.lorsazo.customer.orderreview.concrete.delegates.IDeliveryImageAnalyticsDelegate
import ca.lorsazo.customer.orderreview.concrete.domain.repository.IOrderReviewRepository
import ca.lorsazo.customer.orderreview.concrete.domain.usecase.PostOrderReviewUseCase
import ca.lorsazo.customer.orderreview.concrete.ui.courier.CourierReviewViewModel
import ca.lorsazo.customer.orderreview.concrete.ui.courier.ICourierReviewViewModel
import ca.lorsazo.customer.orderreview.concrete.ui.helper.GetAdapterHeader
import ca.lorsazo.customer.orderreview.concrete.ui.helper.GetCourierReviewItem
import ca.lorsazo.customer.orderreview.concrete.ui.helper.GetReviewItem
import ca.lorsazo.customer.orderreview.concrete.ui.helper.GetSkipToReviewItems
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.IOrderReviewViewModel
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.OrderReviewViewModel
import ca.lorsazo.customer.orderreview.concrete.ui.restaurant.IRestaurantReviewViewModel
import ca.lorsazo.customer.orderreview.concrete.ui.restaurant.RestaurantReviewViewModel
import ca.lorsazo.customer.orderreview.concrete.ui.reviewcomplete.viewmodel.IReviewCompletedViewModel
import ca.lorsazo.customer.orderreview.concrete.ui.reviewcomplete.viewmodel.ReviewCompletedViewModel
import ca.lorsazo.customer.orderreview.concrete.ui.reward.viewmodel.IOrderRewardsViewModel
import ca.lorsazo.customer.orderreview.concrete.ui.reward.viewmodel.OrderRewardsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Presentation bindings, private to this file and registered only through orderReviewModule.
 */
private val view =
    module {

        /** Helpers */
        factory<IGetAdapterHeaderHelper> { GetAdapterHeader() }
        // A factory returns a new helper on every get, so each view model receives its own
        // instance rather than a shared one.
        factory<IGetSkipToReviewItemsHelper> { GetSkipToReviewItems() }
        factory<IGetReviewItemsHelper> { GetReviewItem() }
        factory<IGetCourierReviewItemsHelper> { GetCourierReviewItem() }

        /** Use Cases */
        factory<IPostOrderReviewUseCase> {
            // The repository is a single, so every use case created here wraps the same repository
            // instance.
            PostOrderReviewUseCase(get<IOrderReviewRepository>())
        }

        /** ViewModels */
        viewModel<IOrderReviewViewModel> {
            // A viewModel definition scopes the instance to its ViewModelStoreOwner, so it
            // survives configuration changes and is cleared with that owner.
            OrderReviewViewModel(
                get<IPostOrderReviewUseCase>(),
                get<ICustomerNotificationService>(),
                get<IOrderReviewAnalyticsDelegate>(),
                get<IRemoteConfigService>(),
                get<INetworkLoadManager>()
            )
        }
        // The restaurant and courier view models take the same constructor shape and differ only
        // in the items helper: GetReviewItem here, GetCourierReviewItem below.
        viewModel<IRestaurantReviewViewModel> {
            RestaurantReviewViewModel(
                get<IOrderReviewAnalyticsDelegate>(),
                get<IRemoteConfigService>(),
                get<IGetAdapterHeaderHelper>(),
                get<IGetSkipToReviewItemsHelper>(),
                get<IGetReviewItemsHelper>(),
                get<IDeliveryImageAnalyticsDelegate>()
            )
        }
        viewModel<ICourierReviewViewModel> {
            CourierReviewViewModel(
                get<IOrderReviewAnalyticsDelegate>(),
                get<IRemoteConfigService>(),
                get<IGetAdapterHeaderHelper>(),
                get<IGetSkipToReviewItemsHelper>(),
                get<IGetCourierReviewItemsHelper>(),
                get<IDeliveryImageAnalyticsDelegate>()
            )
        }
        viewModel<IReviewCompletedViewModel> {
            ReviewCompletedViewModel(
                get<IRequestPlayStoreReview>(),
                get<IOrderReviewAnalyticsDelegate>()
            )
        }
        // Takes no dependencies and is registered so screens obtain it the same way as the others.
        viewModel<IOrderRewardsViewModel> {
            OrderRewardsViewModel()
        }
    }

/**
 * Data-layer bindings, private to this file and registered only through orderReviewModule.
 */
private val dataModule =
    module {

        // A single is created lazily on first request and then reused for the life of the Koin
        // application, so the Retrofit proxy is built only once. The qualifier must exactly match
        // the name a Retrofit was registered under, and a mismatch fails when this definition is
        // first resolved, not at startup.
        single<IOrderReviewRepository> {
            // Retrofit instance registered under this qualifier
            val network =
                get<Retrofit>(named("4d0f62cb-9ff1-4a9f-a7e1-d8f5214eceb0")).create(
                    IOrderReviewNetwork::class.java
                )
            OrderReviewRepository(network)
        }

    }

val orderReviewModule = module {
    // Koin resolves definitions across included modules, so the use case declared in view can get
    // the repository declared in dataModule.
    includes(
        view,
        dataModule,
    )
}
