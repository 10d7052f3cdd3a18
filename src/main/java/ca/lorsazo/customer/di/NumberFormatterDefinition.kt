/*
 * Koin factory returning a new NumberFormatter as INumberFormatter; it takes nothing from the
 * scope or the lookup parameters, so it depends on no other binding.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.core_android.formatters.number.INumberFormatter
import ca.lorsazo.customer.core_android.formatters.number.NumberFormatter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NumberFormatterDefinition : Function2<Scope, ParametersHolder, INumberFormatter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): INumberFormatter =
        NumberFormatter()
}
