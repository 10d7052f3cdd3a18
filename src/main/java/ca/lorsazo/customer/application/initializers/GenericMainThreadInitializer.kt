/*
 * Runs the startup steps that must happen on the main thread. It sets up global preferences,
 * installs a crash handler that wraps the existing default handler, routes kttp errors to Timber,
 * and constructs a WebView once.
 */
package ca.lorsazo.customer.application.initializers

import ca.lorsazo.customer.kotlin.result.Result
import android.app.Application
import android.content.Context
import android.webkit.WebView

import ca.lorsazo.customer.application.RadiographyUncaughtExceptionHandler
import ca.lorsazo.customer.application.base.IMainThreadInitializer
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.logging.logs.logAsExceptionOnCrashlytics
import ca.lorsazo.customer.preferences.GlobalSharedPreferences

import kttp.errorHandler

import org.koin.core.component.get

internal class GenericMainThreadInitializer : IMainThreadInitializer {
    override fun initialize(context: Application, resultCallback: (Result<String, Unit>) -> Unit) {
        GlobalSharedPreferences.initialize(context.getSharedPreferences(null as String?, Context.MODE_PRIVATE))

        // The current default handler is read before being replaced and passed in as
        // defaultHandler, so the new handler can chain to it. Crashlytics comes from Koin, so Koin
        // must already be started.
        Thread.setDefaultUncaughtExceptionHandler(
            RadiographyUncaughtExceptionHandler(
                application = context,
                crashlytics = get(),
                defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            )
        )

        // Any throwable that kttp reports is logged through Timber as an error.
        errorHandler = { throwable ->
            Timber.e(throwable)
        }

        initializeUnusedWebView(context)
    }

    /**
     * The WebView instance is discarded right away; only constructing it matters. A failure is
     * logged to Crashlytics instead of stopping startup, and Unit makes both branches share one
     * type.
     */
    private fun initializeUnusedWebView(applicationContext: Context) = try {
        WebView(applicationContext)
    } catch (error: Exception) {
        error.message.logAsExceptionOnCrashlytics()
        Unit
    }
}
