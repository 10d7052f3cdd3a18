/*
 * Registers the variable service fee dependencies with Koin: one shared repository that wraps a
 * Retrofit-generated network service, and a use case that is built fresh each time it is injected.
 */
package ca.lorsazo.customer.features.variableservicefee.di

import ca.lorsazo.customer.features.variableservicefee.data.repository.IVariableServiceFeeRepository
import ca.lorsazo.customer.features.variableservicefee.domain.repository.VariableServiceFeeRepository
import ca.lorsazo.customer.features.variableservicefee.domain.usecase.GetVariableServiceFeeUseCase
import ca.lorsazo.customer.features.variableservicefee.domain.usecase.IGetVariableServiceFeeUseCase
import ca.lorsazo.customer.features.variableservicefee.network.IVariableServiceFeeNetwork
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val variableServiceFeeModule = module {
    // A Retrofit instance registered under this qualifier must already be in the Koin graph, or
    // resolving the repository fails; because this is a single, the network interface is created
    // only once.
    single<IVariableServiceFeeRepository> { VariableServiceFeeRepository(get<Retrofit>(named("4d0f62cb-9ff1-4a9f-a7e1-d8f5214eceb0")).create(
        IVariableServiceFeeNetwork::class.java)) }

    // Koin resolves this use case's constructor dependency by type from the graph.
    factory<IGetVariableServiceFeeUseCase> { GetVariableServiceFeeUseCase(get()) }
}
