/*
 * Koin definition that builds a MarketingTilesViewModelImpl from five scope-resolved dependencies,
 * ignoring the definition parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.MarketingTilesViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MarketingTilesViewModelDefinition : Function2<Scope, DefinitionParameters, MarketingTilesViewModelImpl> {
    /**
     * braze, formatter, marketingTiles and orderManager resolve by type; androidMain needs the
     * Names.androidMain qualifier.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): MarketingTilesViewModelImpl = MarketingTilesViewModelImpl(
        braze = scope.get(),
        formatter = scope.get(),
        marketingTiles = scope.get(),
        orderManager = scope.get(),
        androidMain = scope.get(Names.androidMain)
    )
}
