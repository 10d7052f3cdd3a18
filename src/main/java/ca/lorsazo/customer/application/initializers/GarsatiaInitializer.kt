package ca.lorsazo.customer.application.initializers

import ca.lorsazo.customer.kotlin.result.Result
import android.app.Application
import ca.lorsazo.customer.analytics.garsatia.Garsatia
import ca.lorsazo.customer.application.base.IMainThreadInitializer
import org.koin.core.component.get

class GarsatiaInitializer : IMainThreadInitializer {
    /**
     * Only the construction side effect matters, and the returned instance is discarded.
     */
    override fun initialize(context: Application, resultCallback: (Result<String, Unit>) -> Unit) {
        // Resolving Garsatia from Koin creates it eagerly on the main thread.
        this.get<Garsatia>()
    }
}
