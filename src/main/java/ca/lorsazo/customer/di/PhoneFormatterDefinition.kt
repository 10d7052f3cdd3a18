/*
 * Koin factory returning a PhoneFormatter as IPhoneFormatter; its scheduler must be bound under
 * the Names.computation qualifier, so an IO or unqualified scheduler binding would not satisfy it,
 * and parameters are ignored.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.core_android.formatters.phone.IPhoneFormatter
import ca.lorsazo.customer.core_android.formatters.phone.PhoneFormatter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PhoneFormatterDefinition : Function2<Scope, ParametersHolder, IPhoneFormatter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IPhoneFormatter =
        PhoneFormatter(
            scheduler = scope.get(Names.computation),
        )
}
