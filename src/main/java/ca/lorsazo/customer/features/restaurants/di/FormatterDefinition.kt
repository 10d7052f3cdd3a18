/*
 * Supplies the general formatter, built on a platform formatter resolved by type from the calling
 * Koin scope, which must therefore already hold that binding.
 */
package ca.lorsazo.customer.features.restaurants.di

import ca.lorsazo.customer.features.restaurants.data.Formatter
import ca.lorsazo.customer.features.restaurants.data.FormatterImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormatterDefinition {
    operator fun Scope.invoke(parameters: ParametersHolder): Formatter {
        return FormatterImpl(platformFormatter = get())
    }
}
