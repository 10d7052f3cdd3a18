/*
 * Wires the partners-and-offers feature into Koin: repositories built on a shared Retrofit
 * instance, use cases backed by Android resources, and view models that consume both. The three
 * private modules are merged into one public module, so startup code loads only
 * PartnersAndOffersModule. Definitions depend on each other across modules, since repositories
 * pull use cases and view models pull repositories, so the three are loaded together. Retrofit,
 * UserIdProvider and the card, formatter, tokenize and savings pass providers are not defined here
 * and must come from other loaded modules.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.di

import ca.lorsazo.customer.network.interceptors.userId.UserIdProvider
import ca.lorsazo.customer.partnersandoffers.concrete.data.network.EligibleCardsListAPI
import ca.lorsazo.customer.partnersandoffers.concrete.data.network.PartnersListAPI
import ca.lorsazo.customer.partnersandoffers.concrete.data.repository.EligibleCardsRepository
import ca.lorsazo.customer.partnersandoffers.concrete.data.repository.PartnersListRepository
import ca.lorsazo.customer.partnersandoffers.concrete.delegates.IPartnersOffersAnalyticsDelegate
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
import ca.lorsazo.customer.partnersandoffers.api.data.IFormatterProvider
import ca.lorsazo.customer.partnersandoffers.api.data.ISavedCardProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Each factory builds a new Retrofit service proxy and repository on every injection. The Retrofit
 * instance must be registered elsewhere under the qualifier "GatewayApi", or resolution fails at
 * runtime.
 */
private val dataModule: Module = module {
    factory<IPartnersListRepository> {
        val api = get<Retrofit>(named("GatewayApi")).create(PartnersListAPI::class.java)
        // The repository takes the partners use case from domainModule, so a data-layer object
        // depends on a domain-layer definition.
        PartnersListRepository(api, get<UserIdProvider>(), get<IPartnersOffersUseCase>())
    }
    factory<IEligibleCardsRepository> {
        val api = get<Retrofit>(named("GatewayApi")).create(EligibleCardsListAPI::class.java)
        EligibleCardsRepository(api, get<UserIdProvider>(), get<ITokenizeServiceProvider>())
    }
}

/**
 * viewModel definitions tie each instance to the requesting ViewModelStoreOwner, so the same
 * instance is returned while that owner lives, unlike the factories above.
 */
private val viewModule: Module = module {
    viewModel<IAddLinkCreditCardViewModel> {
        // The third argument uses an untyped get(), so Koin resolves whatever type the constructor
        // parameter declares. Changing that parameter's type changes which definition is looked
        // up.
        AddLinkCreditCardViewModel(
            get<IEligibleCardsRepository>(),
            get<IEligibleCardsUseCase>(),
            get(),
            get<IPartnersOffersAnalyticsDelegate>(),
        )
    }
    viewModel<ILinkedCardViewModel> { LinkedCardViewModel(get<ILinkedCardsUseCase>()) }
    viewModel<IPartnershipOffersModel> {
        PartnersOffersViewModel(
            get<IPartnersListRepository>()
        )
    }
    viewModel<IPartnerDetailViewModel> {
        PartnersDetailsViewModel(
            get<ISavingsPassServiceProvider>()
        )
    }
}

private val domainModule: Module = module {
    // androidContext() only works if a context was supplied when Koin was started; otherwise
    // resolving ResourceProvider throws.
    factory<ResourceProvider> { AndroidResourceProvider(androidContext()) }
    // The second argument is resolved by the constructor's declared parameter type, as in the
    // add-card view model.
    factory<IPartnersOffersUseCase> { PartnersandOffersUseCase(get<ResourceProvider>(), get()) }
    factory<IEligibleCardsUseCase> {
        EligibleCardsFixturesUseCase(
            get<ResourceProvider>(),
            get<ISavedCardProvider>(),
            get<IFormatterProvider>(),
        )
    }
    factory<ILinkedCardsUseCase> {
        LinkedCardFixturesUseCase(
            get<ResourceProvider>(),
            get<IFormatterProvider>(),
        )
    }
}

/**
 * Public entry point for the feature; includes only merges the definitions, so the order of the
 * listed modules does not affect resolution.
 */
val PartnersAndOffersModule: Module = module {
    includes(
        dataModule,
        viewModule,
        domainModule,
    )
}
