/*
 * Koin factory that builds a MarketingTileOfferViewModelImpl from scoped services plus a value
 * supplied at injection time.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.MarketingTileOfferViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MarketingTileOfferViewModelDefinition : Function2<Scope, DefinitionParameters, MarketingTileOfferViewModelImpl> {
    override fun invoke(scope: Scope, params: DefinitionParameters): MarketingTileOfferViewModelImpl {
        // params.component1() is the first parameter passed by whoever injects this view model, so
        // every injection must supply it.
        return MarketingTileOfferViewModelImpl(
            network = scope.get(),
            scheduler = scope.get(Names.androidMain),
            params = params.component1()
        )
    }
}
