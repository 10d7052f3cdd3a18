/*
 * Builds an UpdateServiceImpl from the remote config service, the Play Core AppUpdateManager and
 * the application-qualified disposable container.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.RemoteConfigService
import ca.lorsazo.customer.services.UpdateServiceImpl
import com.google.android.play.core.appupdate.AppUpdateManager
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateServiceDefinition : (Scope, DefinitionParameters) -> UpdateServiceImpl {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): UpdateServiceImpl {
        val remoteConfigService: RemoteConfigService = scope.get()
        val appUpdateManager: AppUpdateManager = scope.get()
        // The disposable container is fetched with the applicationDisposable qualifier, not by
        // type alone.
        val disposables: CompositeDisposable = scope.get(qualifier = Names.applicationDisposable)

        // The disposables go last here, unlike most of the other definitions, so this order must
        // follow the constructor's parameter list.
        return UpdateServiceImpl(remoteConfigService, appUpdateManager, disposables)
    }

}
