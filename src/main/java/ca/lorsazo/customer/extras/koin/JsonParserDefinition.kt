package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.JsonParserImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition to create a new [JsonParserImpl] instance.
 */
internal object JsonParserDefinition : (Scope, DefinitionParameters) -> JsonParserImpl {
    /**
     * Creates a fresh JsonParserImpl with no dependencies each time Koin invokes it; scope and
     * parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): JsonParserImpl {
        return JsonParserImpl()
    }
}
