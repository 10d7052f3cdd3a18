/*
 * Koin factory assembling RemoteConfigServiceImpl from five dependencies, each resolved by type
 * with no qualifier, so every one of those types needs a single unqualified binding, or Koin fails
 * when this definition runs; lookup parameters are ignored.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.services.remoteconfig.RemoteConfigServiceImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoteConfigServiceDefinition : Function2<Scope, ParametersHolder, RemoteConfigService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoteConfigService =
        RemoteConfigServiceImpl(
            commonService = scope.get(),
            dynamicDeliveryOptionsHeaderUseCase = scope.get(),
            inAppReviewConfigUseCase = scope.get(),
            defaultSortV2UseCase = scope.get(),
            configuration = scope.get(),
        )
}
