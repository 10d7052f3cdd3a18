/*
 * Registers the gift card feature's Koin bindings, grouped into data, domain and view modules that
 * giftCardModule merges. Each binding is cast to its interface, so Koin registers it under that
 * interface type and other bindings' get() calls resolve it by interface. Singles are shared per
 * Koin context, while factories build a new instance on every request.
 */
package ca.lorsazo.customer.features.giftcard.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.giftcard.analytics.GiftCardAnalyticsDelegate
import ca.lorsazo.customer.features.giftcard.data.provider.GiftCardRemoteConfigProvider
import ca.lorsazo.customer.features.giftcard.data.provider.GiftCardUserDataProvider
import ca.lorsazo.customer.features.giftcard.ui.GiftCardsViewModel
import ca.lorsazo.customer.features.giftcard.ui.GiftCardsViewModelImpl
import ca.lorsazo.customer.redeemable.giftcard.concrete.analytics.IGiftCardAnalyticsDelegate
import ca.lorsazo.customer.redeemable.giftcard.concrete.data.network.IGiftCardNetwork
import ca.lorsazo.customer.redeemable.giftcard.concrete.data.provider.IGiftCardRemoteConfigProvider
import ca.lorsazo.customer.redeemable.giftcard.concrete.data.provider.IGiftCardUserDataProvider
import ca.lorsazo.customer.redeemable.giftcard.concrete.data.repository.GiftCardRepository
import ca.lorsazo.customer.redeemable.giftcard.concrete.data.source.IRemoteDataSource
import ca.lorsazo.customer.redeemable.giftcard.concrete.data.source.RemoteDataSource
import ca.lorsazo.customer.redeemable.giftcard.concrete.domain.repository.IGiftCardRepository
import ca.lorsazo.customer.redeemable.giftcard.concrete.domain.usecase.RedeemGiftCardUseCase
import ca.lorsazo.customer.redeemable.giftcard.concrete.ui.GiftCardViewModel
import ca.lorsazo.customer.redeemable.giftcard.concrete.ui.IGiftCardViewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import org.koin.core.qualifier.named

private val giftCardDataModule = module {
    single {
        // The Retrofit instance is picked by a named qualifier, so a Retrofit must be registered
        // under that exact name or resolution fails when this single is first created.
        val remoteApi = get<Retrofit>(named("4d0f62cb-9ff1-4a9f-a7e1-d8f5214eceb0"))
        RemoteDataSource(
            network = remoteApi.create(IGiftCardNetwork::class.java),
            userDataProvider = get()
        ) as IRemoteDataSource
    }

    // The constructor argument is resolved by its parameter type at first request, so a binding of
    // that type must exist in the loaded modules.
    single {
        GiftCardRepository(get()) as IGiftCardRepository
    }

    factory {
        GiftCardUserDataProvider(
            preferences = get(),
            authentication = get()
        ) as IGiftCardUserDataProvider
    }

    factory {
        GiftCardRemoteConfigProvider(featureConfigService = get()) as IGiftCardRemoteConfigProvider
    }
}

private val domainModule = module {
    factory {
        RedeemGiftCardUseCase(get())
    }
}

private val giftCardViewModule = module {
    factory { GiftCardViewModel(get(), get(), get()) as IGiftCardViewModel }
    // Only the scheduler takes a qualifier (Names.androidMain); every other argument resolves by
    // its unqualified type.
    factory {
        GiftCardsViewModelImpl(
            formatter = get(),
            phoneFormatter = get(),
            validator = get(),
            preferences = get(),
            authentication = get(),
            resources = get(),
            remoteConfigService = get(),
            braze = get(),
            scheduler = get(qualifier = Names.androidMain)
        ) as GiftCardsViewModel
    }
    factory { GiftCardAnalyticsDelegate(get()) as IGiftCardAnalyticsDelegate }
}

/**
 * Loading this public module through includes registers all three private modules at once.
 */
val giftCardModule = module {
    includes(
        giftCardDataModule,
        domainModule,
        giftCardViewModule
    )
}
