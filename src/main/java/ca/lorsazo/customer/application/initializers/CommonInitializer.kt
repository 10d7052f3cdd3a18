/*
 * Calls startCommon and never calls resultCallback, so no result is recorded for it.
 * ApplicationInitializer runs it just before GarsatiaInitializer.
 */
package ca.lorsazo.customer.application.initializers

import android.app.Application
import ca.lorsazo.customer.application.base.IMainThreadInitializer
import ca.lorsazo.customer.di.startCommon
import ca.lorsazo.customer.kotlin.result.Result

class CommonInitializer : IMainThreadInitializer {
    override fun initialize(context: Application, resultCallback: (Result<String, Unit>) -> Unit) {
        startCommon()
    }
}
