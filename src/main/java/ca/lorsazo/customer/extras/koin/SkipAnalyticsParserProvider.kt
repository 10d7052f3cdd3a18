/*
 * Gives Koin a SkipAnalyticsParser that needs nothing from the scope.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.SkipAnalyticsParser
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object SkipAnalyticsParserProvider : Function2<Scope, DefinitionParameters, SkipAnalyticsParser> {
    /**
     * The scope and parameters are both ignored. Each invocation creates a new SkipAnalyticsParser
     * with its no-argument constructor.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): SkipAnalyticsParser =
        SkipAnalyticsParser()
}
