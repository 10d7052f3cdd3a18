/*
 * Supplies a Koin definition that builds BrazeImpl from preferences, the Braze manager and the
 * CompositeDisposable registered under the application qualifier.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.analytics.BrazeImpl

import com.lorretor.lorsazo_android.managers.BrazeManager

import io.reactivex.disposables.CompositeDisposable

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are ignored, so callers cannot override any of these dependencies.
 */
internal val ServiceModuleBraze =
    { scope: Scope, _: DefinitionParameters ->
        BrazeImpl(
            scope.get<Preferences>(),
            scope.get<BrazeManager>(),
            scope.get<CompositeDisposable>(Names.applicationDisposable),
        )
    }
