/*
 * Supplies the platform formatter with no constructor dependencies; the formatter and restaurant
 * formatter definitions in this package resolve it by type from Koin.
 */
package ca.lorsazo.customer.features.restaurants.di

import ca.lorsazo.customer.features.restaurants.data.PlatformFormatter
import ca.lorsazo.customer.features.restaurants.data.PlatformFormatterImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlatformFormatterDefinition {
    operator fun Scope.invoke(parameters: ParametersHolder): PlatformFormatter {
        return PlatformFormatterImpl()
    }
}
