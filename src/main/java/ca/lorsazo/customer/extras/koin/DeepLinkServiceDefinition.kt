/*
 * Builds a DeepLinkServiceImpl for Koin from two string resources read through the scope's Android
 * context.
 */
package ca.lorsazo.customer.extras.koin

import com.lorretor.lorsazo_android.R
import common.services.DeepLinkServiceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeepLinkServiceDefinition : (Scope, DefinitionParameters) -> DeepLinkServiceImpl {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeepLinkServiceImpl {
        // The protocol resource is wrapped in a one-element list, while the host resource is
        // passed as a plain string.
        return DeepLinkServiceImpl(
            listOf(scope.androidContext().resources.getString(R.string.skip_protocol)),
            scope.androidContext().resources.getString(R.string.skip_host)
        )
    }

}
