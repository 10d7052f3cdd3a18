/*
 * Wires the partners-and-offers feature into Koin by binding each interface to an implementation.
 * Three private modules split the bindings into data (network repositories), view (view models)
 * and domain (resource provider and use cases). The public partnersOffersModule adds provider and
 * delegate adapters and pulls in the other three through includes, so loading it alone registers
 * everything. Bindings outside viewModule are factories, so each resolution builds a new instance
 * rather than sharing one.
 */
package ca.lorsazo.customer.features.partnersandoffers.di

import androidx.appcompat.app.AppCompatActivity
import ca.lorsazo.customer.features.partnersandoffers.analytics.PartnersOffersAnalyticsDelegate
import ca.lorsazo.customer.features.partnersandoffers.navigation.PartnershipsOffersNavigator
import ca.lorsazo.customer.features.partnersandoffers.provider.FormatterProvider
import ca.lorsazo.customer.features.partnersandoffers.provider.PartnersOffersRemoteConfigProvider
import ca.lorsazo.customer.features.partnersandoffers.provider.PaymentServiceProvider
import ca.lorsazo.customer.features.partnersandoffers.provider.SavedCardDataProvider
import ca.lorsazo.customer.features.partnersandoffers.provider.SavingsPassInfoProvider
import ca.lorsazo.customer.partnersandoffers.api.data.IFormatterProvider
import ca.lorsazo.customer.partnersandoffers.api.data.IPartnersOffersRemoteConfigProvider
import ca.lorsazo.customer.partnersandoffers.api.data.ISavedCardProvider
import ca.lorsazo.customer.partnersandoffers.concrete.data.network.EligibleCardsListAPI
import ca.lorsazo.customer.partnersandoffers.concrete.data.network.PartnersListAPI
import ca.lorsazo.customer.partnersandoffers.concrete.data.repository.EligibleCardsRepository
import ca.lorsazo.customer.partnersandoffers.concrete.data.repository.PartnersListRepository
import ca.lorsazo.customer.partnersandoffers.concrete.delegates.IPartnersOffersAnalyticsDelegate
import ca.lorsazo.customer.partnersandoffers.concrete.delegates.IPartnersOffersNavigationDelegate
import ca.lorsazo.customer.partnersandoffers.concrete.domain.repository.IEligibleCardsRepository
import ca.lorsazo.customer.partnersandoffers.concrete.domain.repository.IPartnersListRepository
import ca.lorsazo.customer.partnersandoffers.concrete.domain.usecase.AndroidResourceProvider
import ca.lorsazo.customer.partnersandoffers.concrete.domain.usecase.EligibleCardsFixturesUseCase
import ca.lorsazo.customer.partnersandoffers.concrete.domain.usecase.IEligibleCardsUseCase
import ca.lorsazo.customer.partnersandoffers.concrete.domain.usecase.ILinkedCardsUseCase
import ca.lorsazo.customer.partnersandoffers.concrete.domain.usecase.IPartnersOffersUseCase
import ca.lorsazo.customer.partnersandoffers.concrete.domain.usecase.LinkedCardFixturesUseCase
import ca.lorsazo.customer.partnersandoffers.concrete.domain.usecase.PartnersandOffersUseCase
import ca.lorsazo.customer.partnersandoffers.concrete.domain.usecase.ResourceProvider
import ca.lorsazo.customer.partnersandoffers.concrete.provider.ISavingsPassServiceProvider
import ca.lorsazo.customer.partnersandoffers.concrete.provider.ITokenizeServiceProvider
import ca.lorsazo.customer.partnersandoffers.concrete.ui.addlinkcard.AddLinkCreditCardViewModel
import ca.lorsazo.customer.partnersandoffers.concrete.ui.addlinkcard.IAddLinkCreditCardViewModel
import ca.lorsazo.customer.partnersandoffers.concrete.ui.linkedcard.ILinkedCardViewModel
import ca.lorsazo.customer.partnersandoffers.concrete.ui.linkedcard.LinkedCardViewModel
import ca.lorsazo.customer.partnersandoffers.concrete.ui.partnerdetails.IPartnerDetailViewModel
import ca.lorsazo.customer.partnersandoffers.concrete.ui.partnerdetails.PartnersDetailsViewModel
import ca.lorsazo.customer.partnersandoffers.concrete.ui.partnershipsandoffers.IPartnershipOffersModel
import ca.lorsazo.customer.partnersandoffers.concrete.ui.partnershipsandoffers.PartnersOffersViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Each repository's API interface is created from the Retrofit instance registered under the
 * "GatewayApi" qualifier; resolution fails if no Retrofit is bound under that name.
 */
private val dataModule = module {

    // As a factory, every injection calls Retrofit.create again and returns a fresh repository
    // holding its own service proxy.
    factory<IPartnersListRepository> {
        PartnersListRepository(
            api = get<Retrofit>(named("GatewayApi")).create(PartnersListAPI::class.java),
            userFactory = get(),
            useCase = get()
        )
    }

    // Built the same way as the partners repository, from the same qualified Retrofit instance but
    // a different API interface.
    factory<IEligibleCardsRepository> {
        EligibleCardsRepository(
            api = get<Retrofit>(named("GatewayApi")).create(EligibleCardsListAPI::class.java),
            userFactory = get(),
            tokenizeApi = get()
        )
    }
}

/**
 * Koin viewModel bindings scope each instance to the ViewModelStore of the requesting screen, so
 * it survives configuration changes instead of being rebuilt on every get.
 */
private val viewModule = module {
    // Each of the four positional get() calls is resolved by the type of its constructor
    // parameter, so adding a constructor parameter also needs another get() here.
    viewModel<IAddLinkCreditCardViewModel> {
        AddLinkCreditCardViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel<ILinkedCardViewModel> {
        LinkedCardViewModel(
            useCase = get(),
        )
    }

    // Receives a repository from the dataModule factory, so each view model holds its own
    // repository instance.
    viewModel<IPartnershipOffersModel> {
        PartnersOffersViewModel(
            partnersListRepository = get()
        )
    }

    viewModel<IPartnerDetailViewModel> {
        PartnersDetailsViewModel(
            savingsPassServiceProvider = get()
        )
    }
}

private val domainModule = module {
    // androidContext() works only if Koin was started with androidContext(...); otherwise
    // resolving this binding throws.
    factory<ResourceProvider> {
        AndroidResourceProvider(
            context = androidContext()
        )
    }
    // Both arguments are positional and resolved by their parameter types.
    factory<IPartnersOffersUseCase> { PartnersandOffersUseCase(get(), get()) }

    // Any consumer that injects IEligibleCardsUseCase receives this class, so changing the
    // eligible-cards source means changing only this binding.
    factory<IEligibleCardsUseCase> {
        EligibleCardsFixturesUseCase(
            resourceProvider = get(),
            carddetails = get(),
            formatter = get(),
        )
    }

    factory<ILinkedCardsUseCase> {
        LinkedCardFixturesUseCase(
            resourceProvider = get(),
            formatter = get()
        )
    }

}

/**
 * Public entry point for the feature's dependency graph.
 */
val partnersOffersModule = module {

    // Wraps the bound paymentService behind the ITokenizeServiceProvider interface.
    factory<ITokenizeServiceProvider> {
        PaymentServiceProvider(
            paymentService = get()
        )
    }

    factory<ISavingsPassServiceProvider> {
        SavingsPassInfoProvider(
            repository = get()
        )
    }

    factory<IFormatterProvider> {
        FormatterProvider(
            formatter = get()
        )
    }
    factory<ISavedCardProvider> {
        SavedCardDataProvider(
            authentication = get()
        )
    }

    factory<IPartnersOffersRemoteConfigProvider> {
        PartnersOffersRemoteConfigProvider(
            featureConfigService = get()
        )
    }

    factory<IPartnersOffersAnalyticsDelegate> {
        PartnersOffersAnalyticsDelegate(analytics = get())
    }

    // The container cannot supply the activity, so callers must pass it as a parameter, for
    // example with parametersOf(activity); resolving without one fails.
    factory<IPartnersOffersNavigationDelegate> { (activity: AppCompatActivity) ->
        PartnershipsOffersNavigator(activity = activity)
    }

    // Koin resolves definitions lazily, so placing includes last does not break bindings above
    // that depend on these modules.
    includes(dataModule, viewModule, domainModule)
}
