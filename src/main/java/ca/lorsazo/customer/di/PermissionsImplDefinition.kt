/*
 * Koin definition that builds PermissionsImpl around the graph's ActivityProvider.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.core_android.service.ActivityProvider
import ca.lorsazo.customer.features.permissions.notifications.data.PermissionsImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PermissionsImplDefinition : Function2<Scope, ParametersHolder, PermissionsImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): PermissionsImpl {
        // Looked up by the ActivityProvider interface type, so that type must be bound in the
        // graph or get fails when PermissionsImpl is created.
        return PermissionsImpl(scope.get<ActivityProvider>())
    }
}
