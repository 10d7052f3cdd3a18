/*
 * Registers the order review feature's dependencies with Koin. The data module binds the provider
 * interfaces and the repository; the view module binds helpers, the post-review use case, the
 * navigator and the screen view models. The view module's bindings resolve their constructor
 * arguments with get() from the same container, so the use case gets the repository singleton and
 * the view models get the helpers and providers. Types that are resolved here but never declared
 * here, such as the rewards service, analytics and Retrofit, must come from another loaded module,
 * or resolution fails when the binding is first requested.
 */
package ca.lorsazo.customer.features.order.review.di

import androidx.appcompat.app.AppCompatActivity
import ca.lorsazo.customer.features.order.review.data.provider.HandleCustomerNotification
import ca.lorsazo.customer.features.order.review.data.provider.OrderReviewAnalyticsDelegate
import ca.lorsazo.customer.features.order.review.data.provider.OrderReviewRewardsService
import ca.lorsazo.customer.features.order.review.data.provider.RequestPlayStoreReview
import ca.lorsazo.customer.features.order.review.data.provider.RewardServiceProvider
import ca.lorsazo.customer.features.order.review.navigation.OrderReviewNavigatorDelegate
import ca.lorsazo.customer.orderreview.api.domain.usecase.IPostOrderReviewUseCase
import ca.lorsazo.customer.orderreview.api.presentation.helper.IGetAdapterHeaderHelper
import ca.lorsazo.customer.orderreview.api.presentation.helper.IGetCourierReviewItemsHelper
import ca.lorsazo.customer.orderreview.api.presentation.helper.IGetReviewItemsHelper
import ca.lorsazo.customer.orderreview.api.presentation.helper.IGetSkipToReviewItemsHelper
import ca.lorsazo.customer.orderreview.concrete.data.network.IOrderReviewNetwork
import ca.lorsazo.customer.orderreview.concrete.data.provider.ICustomerNotificationService
import ca.lorsazo.customer.orderreview.concrete.data.provider.IOrderReviewAnalyticsDelegate
import ca.lorsazo.customer.orderreview.concrete.data.provider.IOrderRewardsService
import ca.lorsazo.customer.orderreview.concrete.data.provider.IRequestPlayStoreReview
import ca.lorsazo.customer.orderreview.concrete.data.provider.IRewardServiceProvider
import ca.lorsazo.customer.orderreview.concrete.data.repository.OrderReviewRepository
import ca.lorsazo.customer.orderreview.concrete.domain.repository.IOrderReviewRepository
import ca.lorsazo.customer.orderreview.concrete.domain.usecase.PostOrderReviewUseCase
import ca.lorsazo.customer.orderreview.concrete.navigation.IOrderReviewNavigatorDelegate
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
import org.koin.dsl.module
import retrofit2.Retrofit
import org.koin.core.qualifier.named

private val dataModule =
    module {
        // A factory builds a new instance on every resolution, so each consumer gets its own
        // provider wrapper around the shared dependency.
        factory<IRewardServiceProvider> { RewardServiceProvider(rewardsService = get()) }
        factory<IOrderReviewAnalyticsDelegate> { OrderReviewAnalyticsDelegate(analytics = get()) }
        factory<ICustomerNotificationService> {
            HandleCustomerNotification(get(), get())
        }
        factory<IRequestPlayStoreReview> { RequestPlayStoreReview(get()) }
        factory<IOrderRewardsService> { OrderReviewRewardsService(get()) }
        // A single binding gives one repository for the container's lifetime, so the
        // Retrofit-created network proxy is built once and reused.
        single<IOrderReviewRepository> {
            OrderReviewRepository(
                get<Retrofit>(named("4d0f62cb-9ff1-4a9f-a7e1-d8f5214eceb0")).create(IOrderReviewNetwork::class.java)
            )
        }
    }

private val viewModule =
    module {
        // This factory takes the activity as a runtime parameter, so callers must pass it, for
        // example with parametersOf(activity); resolving without it fails.
        factory<IOrderReviewNavigatorDelegate> { (activity: AppCompatActivity) ->
            OrderReviewNavigatorDelegate(
                activity,
                get(),
            )
        }
        // These helpers take no constructor arguments, so each injection gets a fresh instance.
        factory<IGetAdapterHeaderHelper> { GetAdapterHeader() }
        factory<IGetSkipToReviewItemsHelper> { GetSkipToReviewItems() }
        factory<IGetReviewItemsHelper> { GetReviewItem() }
        factory<IGetCourierReviewItemsHelper> { GetCourierReviewItem() }
        // The use case receives the repository singleton, so every use case instance shares one
        // repository.
        factory<IPostOrderReviewUseCase> {
            PostOrderReviewUseCase(repository = get())
        }

        // Arguments are positional get() calls whose types Koin infers from the constructor, so
        // adding or reordering constructor parameters needs a matching get() here.
        viewModel<IOrderReviewViewModel> {
            OrderReviewViewModel(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        // Six dependencies are resolved for this view model, each from a binding in this container
        // or one loaded alongside it.
        viewModel<IRestaurantReviewViewModel> {
            RestaurantReviewViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        viewModel<ICourierReviewViewModel> {
            CourierReviewViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }
        viewModel<IReviewCompletedViewModel> {
            ReviewCompletedViewModel(
                get(),
                get(),
            )
        }
        // This view model has no injected dependencies.
        viewModel<IOrderRewardsViewModel> { OrderRewardsViewModel() }
    }

/**
 * Only this module is public: loading it registers both private modules through includes.
 */
val orderReviewModule =
    module {
        includes(viewModule, dataModule)
    }
