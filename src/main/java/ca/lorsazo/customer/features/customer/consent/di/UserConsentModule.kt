/*
 * Koin wiring for the user-consent check. dataModule builds the repository from a Retrofit
 * service, domainModule exposes IShouldAskUserConsent by delegating to that repository, and
 * userConsentModule bundles both.
 */
package ca.lorsazo.customer.features.customer.consent.di

import ca.lorsazo.customer.consent.api.domain.models.WebViewData
import ca.lorsazo.customer.consent.api.domain.models.WebViewError
import ca.lorsazo.customer.consent.api.domain.usecases.IShouldAskUserConsent
import ca.lorsazo.customer.consent.concrete.data.network.IUserConsentNetwork
import ca.lorsazo.customer.consent.concrete.data.repository.UserConsentRepository
import ca.lorsazo.customer.consent.concrete.domain.repository.IUserConsentRepository
import ca.lorsazo.customer.kotlin.result.Result

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit

private val dataModule = module {
    factory<IUserConsentRepository> {
        // Resolution requires a Retrofit instance registered under this exact qualifier in a
        // loaded module, otherwise it fails at runtime.
        val retrofit: Retrofit = get(named("87DE8BCD-D782-496B-9CAD-3A0CE8F54EBD"))
        val network = retrofit.create(IUserConsentNetwork::class.java)
        UserConsentRepository(network)
    }
}

private val domainModule = module {
    factory<IShouldAskUserConsent> {
        // get runs inside invoke, so each call resolves a new factory repository and Retrofit
        // service.
        object : IShouldAskUserConsent {
            override suspend fun invoke(request: String): Result<WebViewError, WebViewData> =
                get<IUserConsentRepository>().shouldAskUserConsent(request)
        }
    }
}

/**
 * Loading this single module registers both the data and domain bindings.
 */
val userConsentModule = module {
    includes(
        dataModule,
        domainModule,
    )
}

/**
 * JvmName gives Java callers the name userConsentModuleOf.
 */
@JvmName("userConsentModuleOf")
fun getUserConsentModule(): Module = userConsentModule
