/*
 * Exposes the SDK's shared instance as an Arrow Option, so a null instance becomes None rather
 * than a nullable value.
 */
package ca.lorsazo.customer.extras.koin

import arrow.core.Option
import arrow.core.toOption
import com.garsatia.core.GarsatiaSDK
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GarsatiaSdkDefinition : (Scope, DefinitionParameters) -> Option<GarsatiaSDK> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): Option<GarsatiaSDK> {
        return GarsatiaSDK.getSharedInstance().toOption()
    }
}
