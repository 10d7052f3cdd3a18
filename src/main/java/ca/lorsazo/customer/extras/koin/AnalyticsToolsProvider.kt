/*
 * Supplies Koin with an AnalyticsTools that wraps one FirebaseAnalyticsTool taken from the scope.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.analytics.tools.AnalyticsTools
import ca.lorsazo.customer.services.analytics.tools.FirebaseAnalyticsTool
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object AnalyticsToolsProvider : Function2<Scope, DefinitionParameters, AnalyticsTools> {
    /**
     * Definition parameters are unused. Each call constructs a new AnalyticsTools around whatever
     * FirebaseAnalyticsTool the scope resolves.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): AnalyticsTools =
        AnalyticsTools(
            firebaseAnalyticsTool = scope.get<FirebaseAnalyticsTool>()
        )
}
