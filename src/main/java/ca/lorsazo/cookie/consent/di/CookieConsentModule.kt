/*
 * Registers the cookie-consent dependencies with Koin. Only dataModule declares bindings; the
 * shared, domain, view and cookie-consent declarations are empty, so their modules add nothing.
 * Each binding calls a separate definition lambda with the ParametersHolder that Koin passes in.
 * Inside dataModule, lookups chain together: an OkHttpClient.Builder pulls the single CookieJar,
 * which wraps the single CookieHandler, and the single use case is built from the interpreter and
 * remover factories.
 */
package ca.lorsazo.cookie.consent.di

import android.webkit.CookieManager
import ca.lorsazo.cookie.consent.data.policy.CookiePolicyInterpreterImpl
import ca.lorsazo.cookie.consent.data.preferences.CookieConsentSharedPrefsProvider
import ca.lorsazo.cookie.consent.data.remover.CookieRemoverImpl
import ca.lorsazo.cookie.consent.domain.usecase.CookieConsentInfoUseCaseImpl
import ca.lorsazo.cookie.consent.navigation.notifier.CookieConsentSavedNotifierImpl
import ca.lorsazo.cookie.consent.navigation.notifier.ICookieConsentSavedNotifier
import ca.lorsazo.customer.cookie.consent.api.data.policy.ICookiePolicyInterpreter
import ca.lorsazo.customer.cookie.consent.api.data.preferences.ICookieConsentSharedPrefsProvider
import ca.lorsazo.customer.cookie.consent.api.data.remover.ICookieRemover
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentInfoUseCase
import java.net.CookieHandler
import okhttp3.CookieJar
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

private val sharedModuleDeclaration: Module.() -> Unit = {
}

private val domainModuleDeclaration: Module.() -> Unit = {
}

private val viewModuleDeclaration: Module.() -> Unit = {
}

private val cookieConsentModuleDeclaration: Module.() -> Unit = {
}

private val cookiePolicyInterpreterDefinition: Scope.(ParametersHolder) -> ICookiePolicyInterpreter = {
    CookiePolicyInterpreterImpl(
        foodoraContentProvider = get(),
        sharedPrefsProvider = get(),
    )
}

private val cookieRemoverDefinition: Scope.(ParametersHolder) -> ICookieRemover = {
    CookieRemoverImpl(
        get(),
    )
}

/**
 * Kept as a single, so the JavaNetCookieJar below and every other consumer share the handler that
 * is the JVM default when this is first resolved.
 */
private val cookieHandlerDefinition: Scope.(ParametersHolder) -> CookieHandler = {
    CookieHandler.getDefault()
}

/**
 * Koin caches the WebView CookieManager process instance here, so every lookup returns the same
 * object.
 */
private val cookieManagerDefinition: Scope.(ParametersHolder) -> CookieManager = {
    CookieManager.getInstance()
}

private val cookieConsentInfoDefinition: Scope.(ParametersHolder) -> ICookieConsentInfoUseCase = {
    CookieConsentInfoUseCaseImpl(
        cookiePolicyInterpreter = get(),
        cookieRemover = get(),
    )
}

/**
 * get() resolves the CookieHandler single declared in dataModule, so HTTP cookies go through that
 * JVM default handler.
 */
private val cookieJarDefinition: Scope.(ParametersHolder) -> CookieJar = {
    JavaNetCookieJar(get())
}

private val sharedPrefsDefinition: Scope.(ParametersHolder) -> CookieConsentSharedPrefsProvider = {
    CookieConsentSharedPrefsProvider()
}

private val savedNotifierDefinition: Scope.(ParametersHolder) -> ICookieConsentSavedNotifier = {
    CookieConsentSavedNotifierImpl()
}

private val dataModuleDeclaration: Module.() -> Unit = {
    factory<ICookiePolicyInterpreter> {
        // Factories build a new interpreter and remover on every get(); the use-case single takes
        // one of each, once, when it is first resolved.
        cookiePolicyInterpreterDefinition(it)
    }
    factory<ICookieRemover> {
        cookieRemoverDefinition(it)
    }
    single<CookieHandler> {
        cookieHandlerDefinition(it)
    }
    single<CookieManager> {
        cookieManagerDefinition(it)
    }
    single<ICookieConsentInfoUseCase> {
        cookieConsentInfoDefinition(it)
    }
    factory<OkHttpClient.Builder> {
        okhttpDefinition(it)
    }
    single<CookieJar> {
        cookieJarDefinition(it)
    }
    single {
        // One instance serves both the concrete provider type and
        // ICookieConsentSharedPrefsProvider, so either lookup returns the same object.
        sharedPrefsDefinition(it)
    } bind ICookieConsentSharedPrefsProvider::class
    single<ICookieConsentSavedNotifier> {
        savedNotifierDefinition(it)
    }
}

val dataModule = module(moduleDeclaration = dataModuleDeclaration)

/**
 * Although declared after dataModule, this is read only when Koin runs the factory, which happens
 * after this file's top-level properties are initialised. Each call returns a new builder that
 * uses the shared CookieJar.
 */
private val okhttpDefinition: Scope.(ParametersHolder) -> OkHttpClient.Builder = {
    OkHttpClient.Builder().cookieJar(cookieJar = get<CookieJar>())
}

private val sharedModule = module(moduleDeclaration = sharedModuleDeclaration)

val domainModule = module(moduleDeclaration = domainModuleDeclaration)

val viewModule = module(moduleDeclaration = viewModuleDeclaration)

val cookieConsentModule = module(moduleDeclaration = cookieConsentModuleDeclaration)
