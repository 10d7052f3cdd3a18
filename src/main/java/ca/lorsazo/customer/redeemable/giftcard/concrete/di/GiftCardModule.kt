/*
 * Registers the gift card feature with Koin, so that the view model gets a redeem use case, which
 * gets a repository backed by a remote data source built on a Retrofit API. The repository and
 * data source are singletons, the use case is new on each request, and the view model follows
 * Koin's view model scoping. Only giftCardModule is public and it bundles the three private
 * modules.
 */
package ca.lorsazo.customer.redeemable.giftcard.concrete.di

import ca.lorsazo.customer.redeemable.giftcard.concrete.data.network.IGiftCardNetwork
import ca.lorsazo.customer.redeemable.giftcard.concrete.data.repository.GiftCardRepository
import ca.lorsazo.customer.redeemable.giftcard.concrete.data.source.IRemoteDataSource
import ca.lorsazo.customer.redeemable.giftcard.concrete.data.source.RemoteDataSource
import ca.lorsazo.customer.redeemable.giftcard.concrete.domain.repository.IGiftCardRepository
import ca.lorsazo.customer.redeemable.giftcard.concrete.domain.usecase.RedeemGiftCardUseCase
import ca.lorsazo.customer.redeemable.giftcard.concrete.ui.GiftCardViewModel
import ca.lorsazo.customer.redeemable.giftcard.concrete.ui.IGiftCardViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

private val dataModule = module {
    // Created lazily on first get, so its data source dependency can be declared below it.
    single<IGiftCardRepository> {
        GiftCardRepository(
            dataSource = get(),
        )
    }
    single<IRemoteDataSource> {
        // This needs a Retrofit registered under exactly this named qualifier, and an unqualified
        // Retrofit will not match.
        val retrofit: Retrofit = get(named("4d0f62cb-9ff1-4a9f-a7e1-d8f5214eceb0"))
        val api = retrofit.create(IGiftCardNetwork::class.java)
        RemoteDataSource(
            network = api,
            userDataProvider = get(),
        )
    }
}

private val domainModule = module {
    // A factory gives each get a new use case, which shares the singleton repository.
    factory {
        RedeemGiftCardUseCase(
            repository = get<IGiftCardRepository>(),
        )
    }
}

private val viewModule = module {
    // Bound to the interface type, so callers must ask for IGiftCardViewModel, and the user data
    // provider and analytics must be resolvable in the same container.
    viewModel<IGiftCardViewModel> {
        GiftCardViewModel(
            redeemGiftCardUseCase = get(),
            userDataProvider = get(),
            giftCardAnalytics = get(),
        )
    }
}

// Declared after the modules it includes so they are initialized first
val giftCardModule = module {
    includes(
        dataModule,
        domainModule,
        viewModule,
    )
}
