/*
 * Koin factory returning a CurrencyFormatter as ICurrencyFormatter, built from whatever the scope
 * resolves by type for its resources argument; any parameters passed at lookup are ignored.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.core_android.formatters.currency.CurrencyFormatter
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CurrencyFormatterDefinition : Function2<Scope, ParametersHolder, ICurrencyFormatter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ICurrencyFormatter =
        CurrencyFormatter(
            resources = scope.get(),
        )
}
