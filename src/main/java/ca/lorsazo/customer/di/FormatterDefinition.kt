/*
 * Koin factory returning FormatterImpl as Formatter, built from whatever the scope resolves by
 * type for its resources argument; lookup parameters are ignored.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.extras.utilities.FormatterImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormatterDefinition : Function2<Scope, ParametersHolder, Formatter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Formatter =
        FormatterImpl(
            resources = scope.get(),
        )
}
