/*
 * Builds a FirebaseAnalyticsTool for Koin by resolving a FirebaseWrapper and a
 * FirebaseSessionService from the calling scope and passing both to the constructor; the
 * definition parameters are not used.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.analytics.tools.FirebaseAnalyticsTool
import ca.lorsazo.customer.services.analytics.tools.FirebaseSessionService
import ca.lorsazo.customer.services.analytics.tools.FirebaseWrapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition to create a new [FirebaseAnalyticsTool] instance.
 */
internal object FirebaseAnalyticsToolDefinition : (Scope, DefinitionParameters) -> FirebaseAnalyticsTool {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FirebaseAnalyticsTool {
        val firebaseWrapper : FirebaseWrapper = scope.get()
        val firebaseSessionService : FirebaseSessionService = scope.get()
        // Argument order follows the constructor: the wrapper comes first, then the session
        // service.
        return FirebaseAnalyticsTool(firebaseWrapper, firebaseSessionService)
    }
}
