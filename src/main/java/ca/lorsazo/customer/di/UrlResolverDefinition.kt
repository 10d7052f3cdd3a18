/*
 * Koin factory returning a UrlResolver as IUrlResolver, built from the context the scope resolves
 * by type with no qualifier; lookup parameters are ignored.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.extras.utilities.url.IUrlResolver
import ca.lorsazo.customer.extras.utilities.url.UrlResolver

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UrlResolverDefinition : Function2<Scope, ParametersHolder, IUrlResolver> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IUrlResolver =
        UrlResolver(
            context = scope.get(),
        )
}
