/*
 * Builds a BrazeManagerImpl for Koin from the Android context, the Appboy client, marketing tiles,
 * the gateway network, preferences and the application-qualified CompositeDisposable.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.MarketingTiles
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.network.GatewayNetwork

import com.appboy.Appboy
import com.lorretor.lorsazo_android.managers.BrazeManagerImpl

import io.reactivex.disposables.CompositeDisposable

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each lookup runs when the lambda is invoked, so every listed type, and the Android context, must
 * already be available in the scope, or Koin fails the resolution.
 */
internal val ServiceModuleBrazeManager =
    { scope: Scope, _: DefinitionParameters ->
        BrazeManagerImpl(
            scope.androidContext(),
            scope.get<Appboy>(),
            scope.get<MarketingTiles>(),
            scope.get<GatewayNetwork>(),
            scope.get<Preferences>(),
            scope.get<CompositeDisposable>(Names.applicationDisposable),
        )
    }
