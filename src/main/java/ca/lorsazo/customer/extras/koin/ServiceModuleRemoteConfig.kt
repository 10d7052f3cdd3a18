/*
 * Builds a RemoteConfigServiceImpl for Koin from Firebase Remote Config, the app Configuration, a
 * JSON parser and the application-qualified CompositeDisposable.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Configuration
import ca.lorsazo.customer.services.JsonParser
import ca.lorsazo.customer.services.RemoteConfigServiceImpl

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import io.reactivex.disposables.CompositeDisposable

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The arguments are positional, so their order must follow the constructor, and definition
 * parameters are ignored.
 */
internal val ServiceModuleRemoteConfig =
    { scope: Scope, _: DefinitionParameters ->
        RemoteConfigServiceImpl(
            scope.get<FirebaseRemoteConfig>(),
            scope.get<Configuration>(),
            scope.get<CompositeDisposable>(Names.applicationDisposable),
            scope.get<JsonParser>(),
        )
    }
