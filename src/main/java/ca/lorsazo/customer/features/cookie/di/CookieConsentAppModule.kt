/*
 * Registers the cookie consent feature in Koin as three private modules (data, domain, view) that
 * the public cookieConsentModule combines. Singles are built once and shared; factories build a
 * new object on each lookup. The data module sets up one java.net cookie store that accepts every
 * cookie and wraps it in an OkHttp CookieJar, so every OkHttpClient.Builder taken from the graph
 * shares that store.
 */
package ca.lorsazo.customer.features.cookie.di

import android.webkit.CookieManager
import ca.lorsazo.cookie.consent.data.preferences.CookieConsentSharedPrefsProvider
import ca.lorsazo.cookie.consent.data.provider.ICookieConsentRemoteConfigProvider
import ca.lorsazo.cookie.consent.data.remover.CookieRemoverImpl
import ca.lorsazo.cookie.consent.data.repository.CookieConsentRepository
import ca.lorsazo.cookie.consent.data.repository.ICookieConsentRepository
import ca.lorsazo.cookie.consent.data.webview.IWebviewPackageProvider
import ca.lorsazo.cookie.consent.data.webview.WebViewPackageProvider
import ca.lorsazo.cookie.consent.delegates.ICookieConsentAnalyticsDelegate
import ca.lorsazo.cookie.consent.delegates.ICookieConsentNavigationDelegate
import ca.lorsazo.cookie.consent.domain.usecase.CookieConsentInfoUseCase
import ca.lorsazo.cookie.consent.domain.usecase.CookieConsentPendingUseCase
import ca.lorsazo.cookie.consent.domain.usecase.CookieConsentSetTrackingUseCase
import ca.lorsazo.cookie.consent.navigation.notifier.CookieConsentSavedNotifier
import ca.lorsazo.cookie.consent.navigation.notifier.ICookieConsentSavedNotifier
import ca.lorsazo.cookie.consent.ui.banner.CookieConsentViewModel
import ca.lorsazo.cookie.consent.ui.banner.ICookieConsentViewModel
import ca.lorsazo.cookie.consent.ui.manage.IManageYourPreferencesViewModel
import ca.lorsazo.cookie.consent.ui.manage.ManageYourPreferencesViewModel
import ca.lorsazo.cookie.consent.ui.privacycontrol.IPrivacyControlScreenViewModel
import ca.lorsazo.cookie.consent.ui.privacycontrol.PrivacyControlScreenViewModel
import ca.lorsazo.customer.cookie.consent.api.data.IConsentDataCollectionInitializer
import ca.lorsazo.customer.cookie.consent.api.data.preferences.ICookieConsentSharedPrefsProvider
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentInfoUseCase
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentPendingUseCase
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentSetTrackingUseCase
import ca.lorsazo.customer.cookie.consent.api.data.remover.ICookieRemover
import ca.lorsazo.customer.features.cookie.ConsentDataCollectionInitializer
import ca.lorsazo.customer.features.cookie.analytics.CookieConsentAnalyticsDelegate
import ca.lorsazo.customer.features.cookie.data.ApplicationCookieConsentProvider
import ca.lorsazo.customer.features.cookie.data.CookieConsentRemoteConfigProvider
import ca.lorsazo.customer.features.cookie.data.IApplicationCookieConsentProvider
import ca.lorsazo.customer.features.cookie.navigation.CookieConsentNavigatorDelegate
import ca.lorsazo.customer.favourites.concrete.data.network.CookieConsentAPI
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import java.net.CookieHandler
import java.net.CookiePolicy
import okhttp3.CookieJar
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

private val dataModule = module {

    // Each get() is matched by parameter type against the whole graph, including the other two
    // modules, when the factory runs.
    factory<IConsentDataCollectionInitializer> {
        ConsentDataCollectionInitializer(
            get(),
            get(),
            get()
        )
    }

    factory<ICookieConsentRemoteConfigProvider> {
        CookieConsentRemoteConfigProvider(
            get()
        )
    }

    factory<ICookieRemover> { CookieRemoverImpl(get()) }

    single<IWebviewPackageProvider> { WebViewPackageProvider() }

    // Passing null makes java.net.CookieManager use its default in-memory store, and ACCEPT_ALL
    // keeps cookies from any domain. As a single, it is the one store that the CookieJar below
    // reads and writes.
    single<CookieHandler> {
        java.net.CookieManager(null, CookiePolicy.ACCEPT_ALL)
    }

    // This is the process-wide WebView cookie manager from android.webkit, which is separate from
    // the java.net store above.
    single<CookieManager> { CookieManager.getInstance() }

    // Resolving this needs a Retrofit registered under the "GatewayWithoutAuthApi" qualifier, or
    // the lookup fails. Because this is a single, create() runs once.
    single<ICookieConsentRepository> {
        val cookieMessageAPI: CookieConsentAPI = get<Retrofit>(named("GatewayWithoutAuthApi")).create(
            CookieConsentAPI::class.java
        )
        CookieConsentRepository(cookieMessageAPI, get())
    }

    // Each lookup gets a new builder, so one caller's settings do not leak into another's, but all
    // of them share the single cookie jar.
    factory<OkHttpClient.Builder> {
        OkHttpClient.Builder()
            .cookieJar(get())
    }

    // Declaring this after the builder factory is fine, because Koin resolves get() only when the
    // builder is requested.
    single<CookieJar> { JavaNetCookieJar(get<CookieHandler>()) }

    // bind makes the concrete class and the interface resolve to the same instance.
    singleOf(::CookieConsentSharedPrefsProvider) { bind<ICookieConsentSharedPrefsProvider>() }

    // As a single, whatever sends the saved event and whatever listens for it share one notifier.
    single<ICookieConsentSavedNotifier> { CookieConsentSavedNotifier() }

    single<IApplicationCookieConsentProvider> { ApplicationCookieConsentProvider(get(), get()) }

}

private val domainModule = module {
    singleOf(::CookieConsentInfoUseCase) { bind<ICookieConsentInfoUseCase>() }

    single<ICookieConsentPendingUseCase> {
        CookieConsentPendingUseCase(get(), get())
    }

    single<ICookieConsentSetTrackingUseCase> {
        CookieConsentSetTrackingUseCase(get(), get())
    }
}

private val viewModule = module {

    // Binding to the interface lets a screen ask for the interface type while the ViewModel still
    // follows its owner's lifecycle.
    viewModelOf(::ManageYourPreferencesViewModel) bind IManageYourPreferencesViewModel::class

    viewModelOf(::PrivacyControlScreenViewModel) bind IPrivacyControlScreenViewModel::class

    viewModelOf(::CookieConsentViewModel) bind ICookieConsentViewModel::class

    // The same class is registered under two delegate interfaces, and each factory builds its own
    // object, so the two share no state.
    factory<ICookieConsentAnalyticsDelegate> { CookieConsentAnalyticsDelegate(get(), get()) }

    // CookieConsentInitializer asks for the api delegate type.
    factory<ca.lorsazo.customer.cookie.consent.api.delegates.ICookieConsentAnalyticsDelegate> { CookieConsentAnalyticsDelegate(get(), get()) }

    // This needs the consent screen's fragment passed as a parameter at injection time (the navigation fragments
    // pass themselves); the delegate navigates in the fragment's activity. Resolving it without one fails.
    factory<ICookieConsentNavigationDelegate> { (fragment: Fragment) -> CookieConsentNavigatorDelegate(fragment.requireActivity() as AppCompatActivity, get()) }

}

// Declared after the included modules so they are initialized before use.
val cookieConsentModule = module {
    // Any missing dependency shows up only when it is first resolved, not when these modules are
    // included.
    includes(
        dataModule, domainModule, viewModule
    )
}
