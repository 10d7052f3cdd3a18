/*
 * Builds a RestaurantSearchFormatterImpl from a tile formatter and the app resources, which are
 * both resolved from the scope by type alone.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.RestaurantSearchFormatterImpl
import ca.lorsazo.customer.services.RestaurantTileFormatter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RestaurantSearchFormatterDefinition : (Scope, DefinitionParameters) -> RestaurantSearchFormatterImpl {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): RestaurantSearchFormatterImpl {
        val tileFormatter: RestaurantTileFormatter = scope.get()
        val resources: Resources = scope.get()
        // The tile formatter comes from another definition, so it must be registered in the same
        // Koin graph for this lookup to succeed.
        return RestaurantSearchFormatterImpl(tileFormatter, resources)
    }
}
