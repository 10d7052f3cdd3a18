/*
 * Builds UpdateServiceImpl from three scope lookups: RemoteConfigService, the Play Core
 * AppUpdateManager and the CompositeDisposable qualified as Names.applicationDisposable;
 * parameters are ignored.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.extras.utilities.UpdateService
import ca.lorsazo.customer.extras.utilities.UpdateServiceImpl
import ca.lorsazo.customer.remote.config.RemoteConfigService
import com.google.android.play.core.appupdate.AppUpdateManager
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The disposable is looked up under the same Names.applicationDisposable qualifier that
 * ApplicationBehaviourServiceDefinition resolves, and the arguments follow the constructor's
 * positional order.
 */
internal val UpdateServiceDefinition: (Scope, ParametersHolder) -> UpdateService = { s: Scope, _: ParametersHolder ->
    UpdateServiceImpl(
        s.get<RemoteConfigService>(),
        s.get<AppUpdateManager>(),
        s.get<CompositeDisposable>(Names.applicationDisposable),
    )
}
