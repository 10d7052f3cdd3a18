/*
 * Registers a Koin module whose factory builds a new FakeWebViewFactoryProvider per request and
 * whose single shares CookieManager's instance.
 */
@file:JvmName("WebViewModuleKt")

package ca.lorsazo.customer.webview.di

import android.webkit.CookieManager
import ca.lorsazo.customer.webview.fake.FakeWebViewFactoryProvider
import ca.lorsazo.customer.webview.provider.IWebViewFactoryProvider
import org.koin.dsl.module

val webViewFakeModule = module {
    factory<IWebViewFactoryProvider> { FakeWebViewFactoryProvider() }
    single<CookieManager> { CookieManager.getInstance() }
}
