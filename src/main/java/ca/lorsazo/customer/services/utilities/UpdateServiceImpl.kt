/*
 * Decides whether the app needs an update and reports in-app install progress, using remote config
 * flags and the Play Core update manager. The init block registers a listener on the manager. It
 * feeds each InstallState into a relay, drops consecutive repeats and maps them into the relay
 * behind getInstallState, so a late subscriber gets the latest state. getUpdateStatus checks the
 * mandatory flag before it looks at the Play info. The install and completeUpdate subscriptions go
 * into the injected CompositeDisposable, so whoever owns it controls when they end.
 */
package ca.lorsazo.customer.services.utilities

import arrow.core.Either
import ca.lorsazo.customer.extras.extensions.toSingle
import ca.lorsazo.customer.services.remoteconfig.RemoteConfigService
import ca.lorsazo.customer.services.utilities.UpdateStatus.UpdateRequired
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

internal class UpdateServiceImpl(
    private val remoteConfigService: RemoteConfigService,
    private val appUpdateManager: AppUpdateManager,
    private val disposable: CompositeDisposable
) : UpdateService {

    /**
     * This is a BehaviorRelay, so it replays the last mapped install state to each new subscriber
     * of getInstallState.
     */
    private val feedbackInstallStateRelay = BehaviorRelay.create<FeedBackInstallState>()

    private fun isUpdateAvailable(appUpdateInfo: AppUpdateInfo): Boolean =
        appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            isAskingForUpdate()

    init {
        val updateRelay = BehaviorRelay.create<InstallState>()
        appUpdateManager.registerListener { updateRelay.accept(it) }
        disposable += updateRelay
            .distinctUntilChanged()
            .map {
                // DOWNLOADED maps to Ready. FAILED and CANCELED carry the manager's error code.
                // Every other status becomes NotHandled.
                when (it.installStatus()) {
                    InstallStatus.DOWNLOADED ->
                        FeedBackInstallState.Ready
                    InstallStatus.FAILED,
                    InstallStatus.CANCELED ->
                        FeedBackInstallState.Error(it.installErrorCode())
                    else ->
                        FeedBackInstallState.NotHandled
                }
            }.subscribe(feedbackInstallStateRelay)
    }

    /**
     * Any error in the stream becomes NotRequired through onErrorReturn, so callers never see a
     * failing Single.
     */
    override fun getUpdateStatus(): Single<UpdateStatus> =
        appUpdateManager.appUpdateInfo
            .toSingle().map { result ->
                if (isUpdateForced()) {
                    // The mandatory flag wins even when the Play lookup returned Left or reports
                    // no update.
                    UpdateRequired.Regular(isForced = true)
                } else {
                    when (result) {
                        is Either.Right ->
                            when {
                                // InApp needs both Play's UPDATE_AVAILABLE and a config flag. For
                                // example, if the suggested flag is on but Play reports no update,
                                // the result falls through to Regular(false).
                                isUpdateAvailable(result.b) ->
                                    UpdateRequired.InApp(result.b)
                                isAskingForUpdate() ->
                                    UpdateRequired.Regular(false)
                                else ->
                                    UpdateStatus.NotRequired
                            }
                        is Either.Left ->
                            UpdateStatus.NotRequired
                    }
                }
            }.onErrorReturn { UpdateStatus.NotRequired }

    private fun isAskingForUpdate(): Boolean =
        remoteConfigService.isUpdateSuggested || remoteConfigService.isUpdateMandatory

    private fun isUpdateForced() = remoteConfigService.isUpdateMandatory

    override fun getInstallState(): Observable<FeedBackInstallState> =
        feedbackInstallStateRelay

    /**
     * The completion call is subscribed with no handlers, and its result is not passed back to the
     * caller.
     */
    override fun runUpdate() {
        disposable += appUpdateManager
            .completeUpdate().toSingle()
            .subscribe()
    }
}
