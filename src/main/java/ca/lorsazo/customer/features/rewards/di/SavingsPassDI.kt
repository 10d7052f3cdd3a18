/*
 * Registers Koin factory bindings for the savings pass repository, built over a Retrofit service,
 * and for its use case; each injection builds new instances.
 */
package ca.lorsazo.customer.features.rewards.di

import ca.lorsazo.customer.features.rewards.network.ISavingsPassNetwork
import ca.lorsazo.customer.features.savings.pass.repository.ISavingsPassRepository
import ca.lorsazo.customer.features.savings.pass.repository.SavingsPassRepository
import ca.lorsazo.customer.features.savings.pass.usecase.GetSavingsPassUseCase
import ca.lorsazo.customer.features.savings.pass.usecase.IGetSavingsPassUseCase
import ca.lorsazo.customer.network.providers.IRetrofitNetworkProvider
import org.koin.dsl.module

val savingsPassModule = module {

    factory<ISavingsPassRepository> {
        // The Retrofit API interface is created again on every repository resolution.
        val network = get<IRetrofitNetworkProvider>().provideRetrofit().create(ISavingsPassNetwork::class.java)
        SavingsPassRepository(network)
    }

    factory<IGetSavingsPassUseCase> {
        // All three constructor arguments are resolved from the Koin graph by type.
        GetSavingsPassUseCase(get(), get(), get())
    }

}
