/*
 * Koin factory that builds a MeetWithCourierViewModelImpl from preferences, resources, remote
 * config and the Names.androidMain scheduler, all resolved from the calling scope.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.checkout.MeetWithCourierViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MeetWithCourierViewModelDefinition : Function2<Scope, DefinitionParameters, MeetWithCourierViewModelImpl> {
    override fun invoke(scope: Scope, params: DefinitionParameters): MeetWithCourierViewModelImpl {
        // Every argument is looked up by its type, except the scheduler, which also needs its
        // qualifier.
        return MeetWithCourierViewModelImpl(
            preferences = scope.get(),
            resources = scope.get(),
            remoteConfigService = scope.get(),
            scheduler = scope.get(Names.androidMain)
        )
    }
}
