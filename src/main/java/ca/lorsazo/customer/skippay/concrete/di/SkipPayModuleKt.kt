/*
 * Registers the skip-pay feature with Koin in three layers. The data module builds one shared
 * repository from two Retrofit clients and adds a shared-preference provider. The domain module
 * creates use cases over that repository, and the view module creates the activation state, the
 * allowance factory and the activation view model. skipPayModule bundles the three so that the app
 * loads only one module.
 */
package ca.lorsazo.customer.skippay.concrete.di

import ca.lorsazo.customer.network.providers.IRetrofitNetworkProvider
import ca.lorsazo.customer.skippay.api.data.provider.ISkipPaySharedPreferenceProvider
import ca.lorsazo.customer.skippay.api.domain.usecase.GetSkipPayEmployeeAccountStatusUseCase
import ca.lorsazo.customer.skippay.api.domain.usecase.GetSkipPayEmployeeAllowanceComponentStateUseCase
import ca.lorsazo.customer.skippay.api.domain.usecase.ISkipPayActivationUseCase
import ca.lorsazo.customer.skippay.api.ui.factory.ISkipPayAllowanceFactory
import ca.lorsazo.customer.skippay.concrete.data.network.ISkipPayBffNetwork
import ca.lorsazo.customer.skippay.concrete.data.network.ISkipPayNetwork
import ca.lorsazo.customer.skippay.concrete.data.provider.ISkipPayUserDataProvider
import ca.lorsazo.customer.skippay.concrete.data.provider.SkipPaySharedPreferenceProvider
import ca.lorsazo.customer.skippay.concrete.data.repository.SkipPayRepository
import ca.lorsazo.customer.skippay.concrete.domain.repository.ISkipPayRepository
import ca.lorsazo.customer.skippay.concrete.domain.usecase.GetSkipPayEmployeeAccountStatus
import ca.lorsazo.customer.skippay.concrete.domain.usecase.GetSkipPayEmployeeAllowanceComponentState
import ca.lorsazo.customer.skippay.concrete.domain.usecase.SkipPayActivationUseCase
import ca.lorsazo.customer.skippay.concrete.ui.activation.ISkipPayActivationViewModel
import ca.lorsazo.customer.skippay.concrete.ui.activation.SkipPayActivationState
import ca.lorsazo.customer.skippay.concrete.ui.activation.SkipPayActivationViewModel
import ca.lorsazo.customer.skippay.concrete.ui.allowance.SkipPayAllowanceFactory
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

internal val dataModule = module {
    // As a single, one repository instance backs every use case. The BFF client comes from a
    // Retrofit resolved by its named qualifier, so it can differ in configuration from the
    // provider's default Retrofit.
    single<ISkipPayRepository> {
        SkipPayRepository(
            network = get<IRetrofitNetworkProvider>().provideRetrofit().create(ISkipPayNetwork::class.java),
            bffNetwork = get<Retrofit>(qualifier = named("87DE8BCD-D782-496B-9CAD-3A0CE8F54EBD")).create(ISkipPayBffNetwork::class.java),
        )
    }

    single<ISkipPaySharedPreferenceProvider> {
        SkipPaySharedPreferenceProvider()
    }
}

internal val domainModule = module {
    // Each use case is a factory, so every injection gets a new instance, but all instances wrap
    // the same singleton repository.
    factory<GetSkipPayEmployeeAccountStatusUseCase> {
        GetSkipPayEmployeeAccountStatus(
            userProvider = get<ISkipPayUserDataProvider>(),
            repository = get<ISkipPayRepository>()
        )
    }

    factory<GetSkipPayEmployeeAllowanceComponentStateUseCase> {
        GetSkipPayEmployeeAllowanceComponentState(
            userProvider = get<ISkipPayUserDataProvider>(),
            repository = get<ISkipPayRepository>()
        )
    }

    factory<ISkipPayActivationUseCase> {
        SkipPayActivationUseCase(
            repository = get<ISkipPayRepository>()
        )
    }
}

internal val view = module {
    // As a factory, each request gets a new activation state, so view models do not share it.
    factory { SkipPayActivationState() }
    // The bind call lets this definition resolve as either the concrete class or
    // ISkipPayAllowanceFactory.
    factory { SkipPayAllowanceFactory() } bind ISkipPayAllowanceFactory::class
    // Koin resolves both get() arguments by the constructor's parameter types, so each type needs
    // a matching definition.
    factory<ISkipPayActivationViewModel> { SkipPayActivationViewModel(get(), get()) }
}

val skipPayModule = module {
    includes(dataModule, domainModule, view)
}
