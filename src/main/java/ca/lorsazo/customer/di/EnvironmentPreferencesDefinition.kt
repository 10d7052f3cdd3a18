/*
 * Koin factory building EnvironmentPreferences over the scope's shared preferences, resolved by
 * type; the scheduler must be bound under the Names.IO qualifier, since an unqualified scheduler
 * binding would not satisfy this lookup, and parameters are ignored.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.services.preferences.EnvironmentPreferences
import ca.lorsazo.customer.services.preferences.IEnvironmentPreferences

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EnvironmentPreferencesDefinition : Function2<Scope, ParametersHolder, IEnvironmentPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IEnvironmentPreferences =
        EnvironmentPreferences(
            sharedPreferences = scope.get(),
            scheduler = scope.get(Names.IO),
        )
}
