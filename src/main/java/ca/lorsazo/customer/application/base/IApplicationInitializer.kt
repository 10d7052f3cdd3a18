/*
 * Contract for initializers that receive the Application; the default callback builds a Success
 * value and discards it.
 */
package ca.lorsazo.customer.application.base

import android.app.Application
import ca.lorsazo.customer.kotlin.result.Result
import org.koin.core.component.KoinComponent

interface IApplicationInitializer : KoinComponent {
    fun initialize(
        context: Application,
        resultCallback: (Result<String, Unit>) -> Unit = { Result.Success(Unit) }
    )
}
