/*
 * Registers a Koin factory, so each injection builds a new WebViewFactoryProvider from an injected
 * dependency and the Configuration.
 */
package ca.lorsazo.customer.services.webview.di

import ca.lorsazo.customer.services.environment.Configuration
import ca.lorsazo.customer.services.webview.providers.WebViewFactoryProvider
import ca.lorsazo.customer.webview.provider.IWebViewFactoryProvider

import org.koin.dsl.module

val webViewAppModule = module {
    factory<IWebViewFactoryProvider> { WebViewFactoryProvider(get(), get<Configuration>()) }
}
