/*
 * Exposes the default FirebaseRemoteConfig instance to Koin as a dependency.
 */
package ca.lorsazo.customer.extras.koin

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object FirebaseRemoteConfigProvider :
    Function2<Scope, DefinitionParameters, FirebaseRemoteConfig> {
    /**
     * Neither scope nor parameters are used. getInstance() returns the SDK's default singleton,
     * which is bound to the default FirebaseApp.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): FirebaseRemoteConfig =
        FirebaseRemoteConfig.getInstance()
}
