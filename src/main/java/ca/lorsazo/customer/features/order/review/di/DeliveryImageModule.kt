/*
 * Koin wiring for fetching order delivery images. It provides a singleton repository over a
 * Retrofit-created network interface, a use case built per resolution that delegates to that
 * repository, and a status tile view model. The three modules are combined into
 * deliveryImageModule, the only public one. dataModule is private and the other two are internal.
 */
package ca.lorsazo.customer.features.order.review.di

import ca.lorsazo.customer.network.providers.IRetrofitNetworkProvider
import ca.lorsazo.customer.orderreview.concrete.data.network.IDeliveryImageNetwork
import ca.lorsazo.customer.orderreview.concrete.data.repository.DeliveryImageRepository
import ca.lorsazo.customer.orderreview.concrete.domain.repository.IDeliveryImageRepository
import ca.lorsazo.customer.orderreview.concrete.domain.usecase.IGetDeliveryImageUseCase
import ca.lorsazo.customer.orderreview.concrete.ui.deliveryimage.statustile.IOrderDeliveryImageStatusTileViewModel
import ca.lorsazo.customer.orderreview.concrete.ui.deliveryimage.statustile.OrderDeliveryImageStatusTileViewModel
import org.koin.dsl.module

private val dataModule = module {
    single<IDeliveryImageRepository> {
        // Because the repository is single, this Retrofit service is created once and shared by
        // every resolution.
        val network = get<IRetrofitNetworkProvider>().provideRetrofit()
            .create(IDeliveryImageNetwork::class.java)

        DeliveryImageRepository(network)
    }
}

internal val domainModule = module {
    factory<IGetDeliveryImageUseCase> {
        val repository = get<IDeliveryImageRepository>()
        // Each factory resolution returns a new anonymous use case, but all of them reuse the
        // single repository. invoke passes the order number through unchanged.
        object : IGetDeliveryImageUseCase {
            override suspend fun invoke(orderNumber: String) = repository.getDeliveryImage(orderNumber)
        }
    }
}

internal val view = module {
    factory<IOrderDeliveryImageStatusTileViewModel> {
        OrderDeliveryImageStatusTileViewModel()
    }
}

val deliveryImageModule = module {
    includes(
        dataModule, domainModule,view
    )
}
