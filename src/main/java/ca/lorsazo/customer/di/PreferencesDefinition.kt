package ca.lorsazo.customer.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.services.preferences.PreferencesImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for Preferences; parameters are ignored, and io must resolve under the Names.IO
 * qualifier, not an unqualified binding.
 */
internal object PreferencesDefinition : Function2<Scope, ParametersHolder, Preferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Preferences =
        PreferencesImpl(
            sharedPreferences = scope.get(),
            api = scope.get(),
            orderManager = scope.get(),
            io = scope.get(Names.IO),
        )
}
