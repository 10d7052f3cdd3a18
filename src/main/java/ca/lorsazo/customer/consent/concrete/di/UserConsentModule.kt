/*
 * Registers Koin definitions for user consent and bundles them into userConsentModule. The
 * repository wraps a Retrofit service built from the instance qualified GatewayApi, and
 * IShouldAskUserConsent forwards to that repository. Both are factories, so each lookup creates a
 * new instance.
 */
package ca.lorsazo.customer.consent.concrete.di

import ca.lorsazo.customer.consent.api.domain.models.WebViewData
import ca.lorsazo.customer.consent.api.domain.models.WebViewError
import ca.lorsazo.customer.consent.api.domain.usecases.IShouldAskUserConsent
import ca.lorsazo.customer.consent.concrete.data.network.IUserConsentNetwork
import ca.lorsazo.customer.consent.concrete.data.repository.UserConsentRepository
import ca.lorsazo.customer.consent.concrete.domain.repository.IUserConsentRepository
import ca.lorsazo.customer.kotlin.result.Result
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

private val dataModule = module {
    factory<IUserConsentRepository> {
        val retrofit = get<Retrofit>(named("GatewayApi"))
        val api = retrofit.create(IUserConsentNetwork::class.java)
        UserConsentRepository(api)
    }
}

private val domainModule = module {
    factory<IShouldAskUserConsent> {
        object : IShouldAskUserConsent {
            /**
             * The repository is resolved inside invoke, so every call gets a new repository
             * instead of one captured when the use case was created.
             */
            override suspend operator fun invoke(env: String): Result<WebViewError, WebViewData> =
                get<IUserConsentRepository>().shouldAskUserConsent(env)
        }
    }
}

val userConsentModule = module {
    includes(
        dataModule,
        domainModule
    )
}
