/*
 * Builds a MarketingTilesImpl for Koin from Appboy, the restaurant, remote-config, preference and
 * deep-link services, plus a Scheduler and a CompositeDisposable chosen by named qualifiers.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.MarketingTilesImpl
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.RemoteConfigService
import ca.lorsazo.customer.services.RestaurantService

import com.appboy.Appboy

import common.services.DeepLinkService

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The Scheduler is looked up by the computation qualifier, so an unnamed or differently named
 * Scheduler in the scope is not used here, and the arguments must follow the constructor's order.
 */
internal val ServiceModuleMarketingTiles =
    { scope: Scope, _: DefinitionParameters ->
        MarketingTilesImpl(
            scope.get<Appboy>(),
            scope.get<Scheduler>(Names.computation),
            scope.get<CompositeDisposable>(Names.applicationDisposable),
            scope.get<RestaurantService>(),
            scope.get<RemoteConfigService>(),
            scope.get<Preferences>(),
            scope.get<DeepLinkService>(),
        )
    }
