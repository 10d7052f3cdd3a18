/*
 * Koin factory returning a DateFormatter as IDateFormatter; its clock comes from the scope by type
 * alone, so that type needs one unqualified binding, and lookup parameters are ignored.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.core_android.formatters.date.DateFormatter
import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DateFormatterDefinition : Function2<Scope, ParametersHolder, IDateFormatter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IDateFormatter =
        DateFormatter(
            clock = scope.get(),
        )
}
