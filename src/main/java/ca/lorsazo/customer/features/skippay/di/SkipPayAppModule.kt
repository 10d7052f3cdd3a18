/*
 * Registers the SkipPay feature with Koin in three private modules, which the public module at the
 * end groups together. The data module supplies the repository, the providers and the shared
 * preferences. The domain module builds use cases that resolve those bindings. The view module
 * builds the activation navigator, the state, the allowance factory and the view model on top of
 * them. Resolution is lazy, so each dependency fetched with get() only has to be registered in
 * some loaded module before its binding is first requested.
 */
package ca.lorsazo.customer.features.skippay.di

import androidx.appcompat.app.AppCompatActivity
import ca.lorsazo.customer.features.skippay.data.provider.SkipPayUserDataProvider
import ca.lorsazo.customer.features.skippay.navigation.SkipPayActivationNavigator
import ca.lorsazo.customer.features.skippay.network.ISkipPayHubRemoteConfigProvider
import ca.lorsazo.customer.features.skippay.network.SkipPayHubRemoteConfigProvider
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
import ca.lorsazo.customer.skippay.concrete.delegates.ISkipPayActivationDelegate
import ca.lorsazo.customer.skippay.concrete.domain.repository.ISkipPayRepository
import ca.lorsazo.customer.skippay.concrete.domain.usecase.GetSkipPayEmployeeAccountStatus
import ca.lorsazo.customer.skippay.concrete.domain.usecase.GetSkipPayEmployeeAllowanceComponentState
import ca.lorsazo.customer.skippay.concrete.domain.usecase.SkipPayActivationUseCase
import ca.lorsazo.customer.skippay.concrete.ui.activation.ISkipPayActivationViewModel
import ca.lorsazo.customer.skippay.concrete.ui.activation.SkipPayActivationState
import ca.lorsazo.customer.skippay.concrete.ui.activation.SkipPayActivationViewModel
import ca.lorsazo.customer.skippay.concrete.ui.allowance.SkipPayAllowanceFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import org.koin.core.qualifier.named

private val dataModule = module {
    // With single, both Retrofit services are created once, and every consumer shares one
    // repository.
    single<ISkipPayRepository> {
        val network = get<IRetrofitNetworkProvider>().provideRetrofit().create(ISkipPayNetwork::class.java)
        // This Retrofit is looked up by a named qualifier, so it is a different instance from the
        // one the network provider returns. Resolution fails on first use if nothing is registered
        // under that exact name.
        val bffNetwork = get<Retrofit>(named("87DE8BCD-D782-496B-9CAD-3A0CE8F54EBD")).create(ISkipPayBffNetwork::class.java)
        SkipPayRepository(network = network,bffNetwork = bffNetwork)

    }

    // Factory bindings build a new instance on every request, unlike the singletons around them.
    factory<ISkipPayUserDataProvider> { SkipPayUserDataProvider(get()) }
    factory<ISkipPayHubRemoteConfigProvider> { SkipPayHubRemoteConfigProvider(get()) }
    single<ISkipPaySharedPreferenceProvider> { SkipPaySharedPreferenceProvider() }
}

private val domainModule = module {
    // Each get() is resolved by the type of its constructor parameter.
    factory<GetSkipPayEmployeeAccountStatusUseCase> {
        GetSkipPayEmployeeAccountStatus(get(), get())
    }

    factory<GetSkipPayEmployeeAllowanceComponentStateUseCase> {
        GetSkipPayEmployeeAllowanceComponentState(get(), get())
    }

    factory<ISkipPayActivationUseCase> { SkipPayActivationUseCase(get()) }
}

private val view = module {
    // Callers must pass the activity as a parameter when requesting this binding, or resolution
    // fails.
    factory<ISkipPayActivationDelegate> { (activity: AppCompatActivity) -> SkipPayActivationNavigator(activity, get()) }
    factory<SkipPayActivationState> { SkipPayActivationState() }
    // factoryOf resolves each constructor parameter with get(), and bind also exposes the instance
    // under the interface type.
    factoryOf(::SkipPayAllowanceFactory) bind ISkipPayAllowanceFactory::class

    // Koin's viewModel ties the instance to its ViewModel store owner.
    viewModel<ISkipPayActivationViewModel> { SkipPayActivationViewModel(get(), get()) }
}

// Declared after the modules it includes so they are initialized first
val skipPayAppModule = module {
    // Only this module is public, so the three private modules are reachable only through this
    // includes call.
    includes(dataModule, domainModule, view)
}
