/*
 * Starts the Koin container with the app's modules. Other initializers that call get() or inject()
 * depend on this having run first.
 */
package ca.lorsazo.customer.application.initializers

import ca.lorsazo.customer.kotlin.result.Result
import android.app.Application

import ca.lorsazo.customer.application.base.IMainThreadInitializer
import ca.lorsazo.customer.di.appModules

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.logger.EmptyLogger

internal class KoinInitializer : IMainThreadInitializer {
    override fun initialize(context: Application, resultCallback: (Result<String, Unit>) -> Unit) {
        startKoin {

            // EmptyLogger keeps Koin's own log output silent.
            logger(EmptyLogger())

            // Registers the Application so module definitions can resolve an Android Context.
            androidContext(context)

            modules(appModules)
        }

    }
}
