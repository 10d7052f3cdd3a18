/*
 * Exposes the default FirebaseDynamicLinks instance to Koin as a dependency.
 */
package ca.lorsazo.customer.extras.koin

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object FirebaseDynamicLinksProvider :
    Function2<Scope, DefinitionParameters, FirebaseDynamicLinks> {
    /**
     * Neither scope nor parameters are used. getInstance() returns the SDK's default singleton,
     * which is bound to the default FirebaseApp.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): FirebaseDynamicLinks =
        FirebaseDynamicLinks.getInstance()
}
