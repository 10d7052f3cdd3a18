package ca.lorsazo.customer.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.features.profile.model.CustomerConfigCacheable
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.services.preferences.PreferencesImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for Preferences; parameters are ignored, the scheduler must resolve under the Names.IO
 * qualifier, not an unqualified binding, and the Listener is the container's shared one.
 */
internal object PreferencesDefinition : Function2<Scope, ParametersHolder, Preferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Preferences =
        PreferencesImpl(
            sharedPreferences = scope.get(),
            skipApi = scope.get(),
            scheduler = scope.get(Names.IO),
            listener = scope.get(),
            customerConfigCacheableInstance = CustomerConfigCacheable,
        )
}
