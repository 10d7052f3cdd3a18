/*
 * Supplies Koin with an Appboy instance by handing the Context resolved from the requesting scope
 * to Appboy.getInstance.
 */
package ca.lorsazo.customer.extras.koin

import android.content.Context
import com.appboy.Appboy
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppboyDefinition : (Scope, DefinitionParameters) -> Appboy {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): Appboy {
        return Appboy.getInstance(scope.get<Context>())
    }

}
