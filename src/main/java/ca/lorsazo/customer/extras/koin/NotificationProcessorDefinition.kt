/*
 * Koin definition that builds NotificationProcessorImpl from the QueuedActions and Analytics
 * bindings found in the scope.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.QueuedActions
import ca.lorsazo.customer.services.analytics.Analytics
import ca.lorsazo.customer.services.notification.NotificationProcessorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationProcessorDefinition : Function2<Scope, DefinitionParameters, NotificationProcessorImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationProcessorImpl {
        // Both lookups run on every invoke call, and Koin raises an error if either type has no
        // binding in the scope, so nothing is constructed.
        return NotificationProcessorImpl(
            scope.get<QueuedActions>(),
            scope.get<Analytics>()
        )
    }
}
