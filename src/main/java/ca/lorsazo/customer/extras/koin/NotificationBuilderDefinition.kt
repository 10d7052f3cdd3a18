/*
 * Koin definition that constructs a NotificationBuilderImpl with no dependencies; it reads neither
 * the scope nor the parameters, so each call yields a new object.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.notification.NotificationBuilderImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationBuilderDefinition : Function2<Scope, DefinitionParameters, NotificationBuilderImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationBuilderImpl {
        return NotificationBuilderImpl()
    }
}
