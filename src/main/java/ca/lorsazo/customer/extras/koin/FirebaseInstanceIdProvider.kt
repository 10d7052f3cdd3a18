/*
 * Exposes the default FirebaseInstanceId instance to Koin as a dependency.
 */
package ca.lorsazo.customer.extras.koin

import com.google.firebase.iid.FirebaseInstanceId
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object FirebaseInstanceIdProvider :
    Function2<Scope, DefinitionParameters, FirebaseInstanceId> {
    /**
     * Neither scope nor parameters are used. getInstance() returns the SDK's default singleton,
     * which is bound to the default FirebaseApp.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): FirebaseInstanceId =
        FirebaseInstanceId.getInstance()
}
