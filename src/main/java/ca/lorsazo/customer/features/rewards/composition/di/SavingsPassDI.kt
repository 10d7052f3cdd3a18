/*
 * Registers a Koin module that wires the savings pass feature: a repository built on a Retrofit
 * service, a navigation delegate tied to an activity, and a use case that joins the repository
 * with date formatting and resources. Every binding is a factory, so each lookup builds new
 * instances.
 */
package ca.lorsazo.customer.features.rewards.composition.di

import androidx.appcompat.app.AppCompatActivity

import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.rewards.composition.delegates.SavingsPassNavigator
import ca.lorsazo.customer.network.providers.IRetrofitNetworkProvider
import ca.lorsazo.customer.rewardsold.pass.data.repository.SavingsPassRepository
import ca.lorsazo.customer.rewardsold.pass.data.service.ISavingsPassNetwork
import ca.lorsazo.customer.rewardsold.pass.domain.repository.ISavingsPassRepository
import ca.lorsazo.customer.rewardsold.pass.domain.usecase.GetSavingsPassUseCase
import ca.lorsazo.customer.domain.usecase.IGetSavingsPassUseCase
import ca.lorsazo.customer.rewardsold.rewards.delegates.ISavingsPassNavigationDelegate

import org.koin.dsl.module

val savingsPassModule = module {
    factory<ISavingsPassRepository> {
        val networkProvider: IRetrofitNetworkProvider = get()
        // A new Retrofit service is created from the shared provider every time a repository is
        // requested.
        val network = networkProvider.provideRetrofit().create(ISavingsPassNetwork::class.java)
        SavingsPassRepository(network)
    }
    // Callers must pass the activity as a lookup parameter, because the lambda destructures it
    // from the parameters.
    factory<ISavingsPassNavigationDelegate> { (activity: AppCompatActivity) -> SavingsPassNavigator(activity) }
    factory<IGetSavingsPassUseCase> {
        GetSavingsPassUseCase(
            get<ISavingsPassRepository>(),
            get<IDateFormatter>(),
            get<Resources>()
        )
    }
}
