/*
 * Registers the delivery-image feature with Koin: a repository built on a Retrofit-created network
 * interface, a use case that hands order numbers to that repository, and a status-tile view model.
 * Only the combined module at the end is public.
 */
package ca.lorsazo.customer.orderreview.concrete.di

import ca.lorsazo.customer.network.providers.IRetrofitNetworkProvider
import ca.lorsazo.customer.orderreview.concrete.data.network.IDeliveryImageNetwork
import ca.lorsazo.customer.orderreview.concrete.data.repository.DeliveryImageRepository
import ca.lorsazo.customer.orderreview.concrete.domain.repository.IDeliveryImageRepository
import ca.lorsazo.customer.orderreview.concrete.domain.usecase.IGetDeliveryImageUseCase
import ca.lorsazo.customer.orderreview.concrete.ui.deliveryimage.statustile.IOrderDeliveryImageStatusTileViewModel
import ca.lorsazo.customer.orderreview.concrete.ui.deliveryimage.statustile.OrderDeliveryImageStatusTileViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val dataModule = module {
    // single makes every injection share one repository and therefore one Retrofit network
    // instance.
    single<IDeliveryImageRepository> {
        val network = get<IRetrofitNetworkProvider>()
            .provideRetrofit()
            .create(IDeliveryImageNetwork::class.java)
        DeliveryImageRepository(network)
    }
}

private val domainModule = module {
    // factory builds a new anonymous use case on each injection, each wrapping the same shared
    // repository.
    factory<IGetDeliveryImageUseCase> {
        val repo = get<IDeliveryImageRepository>()
        object : IGetDeliveryImageUseCase {
            override suspend fun invoke(orderNumber: String) = repo.getDeliveryImage(orderNumber)
        }
    }
}

private val view = module {
    viewModel<IOrderDeliveryImageStatusTileViewModel> {
        // Built with no arguments, so it receives nothing from the data or domain modules.
        OrderDeliveryImageStatusTileViewModel()
    }
}

val deliveryImageModule: Module = module {
    includes(dataModule, domainModule, view)
}
