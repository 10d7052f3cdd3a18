/*
 * Registers the age gate feature with Koin. A data module builds the remote config provider and a
 * Retrofit-backed repository, and a domain module exposes the should-show use case, which passes
 * straight through to that repository. ageGateModule includes both. All bindings are factories, so
 * each lookup builds new instances.
 */
package ca.lorsazo.customer.features.age.gate.di

import ca.lorsazo.age.gate.data.network.IAgeGateNetwork
import ca.lorsazo.age.gate.data.provider.IAgeGateModalRemoteConfigProvider
import ca.lorsazo.age.gate.data.repository.AgeGateRepository
import ca.lorsazo.age.gate.domain.IAgeGateRespository
import ca.lorsazo.age.gate.models.WebViewData
import ca.lorsazo.age.gate.models.WebViewError
import ca.lorsazo.age.gate.usecases.IShouldShowAgeGateModal
import ca.lorsazo.customer.features.age.gate.AgeGateModalRemoteConfigProvider
import ca.lorsazo.customer.kotlin.result.Result
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

private val dataModule = module {

    factory<IAgeGateModalRemoteConfigProvider> {
        AgeGateModalRemoteConfigProvider(get())
    }

    factory<IAgeGateRespository> {
        // Needs a Retrofit registered under this qualifier in some loaded module.
        val retrofit = get<Retrofit>(named("87DE8BCD-D782-496B-9CAD-3A0CE8F54EBD"))
        val network = retrofit.create(IAgeGateNetwork::class.java)
        AgeGateRepository(network)
    }
}

private val domainModule = module {

    factory<IShouldShowAgeGateModal> {
        object : IShouldShowAgeGateModal {
            override suspend fun invoke(sessionJwt: String): Result<WebViewError, WebViewData> {
                // The repository is resolved on each call, not once per use case.
                return get<IAgeGateRespository>().shouldShowAgeGateWebview(sessionJwt)
            }
        }
    }
}

val ageGateModule = module {
    includes(
        dataModule,
        domainModule,
    )
}
