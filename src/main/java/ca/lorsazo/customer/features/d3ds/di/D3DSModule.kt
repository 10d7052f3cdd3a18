/*
 * Koin module that builds a new web client on each request. The view client resolves its analytics
 * and listener helper from the container. The chrome client takes both of its dependencies only
 * from the injection parameters passed where it is requested.
 */
package ca.lorsazo.customer.features.d3ds.di

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.features.d3ds.D3DSViewAuthorizationListener
import ca.lorsazo.customer.features.d3ds.webclients.D3DSWebChromeClient
import ca.lorsazo.customer.features.d3ds.webclients.D3DSWebViewClient
import ca.lorsazo.customer.features.d3ds.webclients.ID3DSWebChromeClient
import ca.lorsazo.customer.features.d3ds.webclients.ID3DSWebViewClient
import ca.lorsazo.customer.features.d3ds.webclients.OnReloadRequested
import ca.lorsazo.customer.kotlin.ListenerHelper
import org.koin.core.error.DefinitionParameterException
import org.koin.dsl.module
import org.koin.ext.getFullName

val d3dsModule = module {
    factory<ID3DSWebViewClient> { D3DSWebViewClient(get<Analytics>(), get<ListenerHelper<D3DSViewAuthorizationListener>>()) }
    factory<ID3DSWebChromeClient> {
        // Both dependencies must be passed as injection parameters.
        val requested = it.getOrNull<OnReloadRequested>(OnReloadRequested::class)
            ?: throw DefinitionParameterException(
                "No value found for type '" + OnReloadRequested::class.getFullName() + "'",
            )
        // This lookup uses the raw ListenerHelper class, so the generic type argument is not
        // checked. If no such parameter was passed, resolution fails with
        // DefinitionParameterException, as the OnReloadRequested lookup above does.
        val helper = it.getOrNull<ListenerHelper<D3DSViewAuthorizationListener>>(ListenerHelper::class)
            ?: throw DefinitionParameterException(
                "No value found for type '" + ListenerHelper::class.getFullName() + "'",
            )
        D3DSWebChromeClient(requested, helper)
    }
}
