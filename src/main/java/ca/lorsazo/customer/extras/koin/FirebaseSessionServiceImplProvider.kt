/*
 * Gives Koin a FirebaseSessionServiceImpl, which is built with no dependencies from the scope.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.analytics.tools.FirebaseSessionServiceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object FirebaseSessionServiceImplProvider :
    Function2<Scope, DefinitionParameters, FirebaseSessionServiceImpl> {
    /**
     * The scope and parameters are both ignored. Each invocation constructs a fresh
     * FirebaseSessionServiceImpl, so any sharing depends on how the definition is registered.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): FirebaseSessionServiceImpl =
        FirebaseSessionServiceImpl()
}
