/*
 * Koin definition function that obtains SkipApi by calling SkipApi.initialize with the scope's
 * Context each time the definition runs.
 */
package ca.lorsazo.customer.extras.koin

import android.content.Context
import com.lorretor.lorsazo_android.api.SkipApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SkipApiFactory : (Scope, DefinitionParameters) -> SkipApi {
    override fun invoke(scope: Scope, it: DefinitionParameters): SkipApi =
        SkipApi.initialize(scope.get<Context>())
}
