/*
 * Decides whether the app needs an update by combining remote config flags with Play update info,
 * and turns Play install-state callbacks into a simpler feedback stream. The constructor registers
 * a listener whose states are mapped into a replaying relay that backs installState. updateStatus
 * runs a fresh check on each read, and runUpdate asks Play to complete a downloaded update.
 * Subscriptions go into the injected CompositeDisposable, so clearing it stops the state mapping.
 */
package ca.lorsazo.customer.services

import arrow.core.Try
import arrow.core.identity
import ca.lorsazo.customer.extras.extensions.toSingle
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class UpdateServiceImpl(
    private val remoteConfigService: RemoteConfigService,
    private val appUpdateManager: AppUpdateManager,
    private val disposable: CompositeDisposable
) : UpdateService {

    /**
     * Keeps the latest mapped state, so a late subscriber to installState receives it at once.
     */
    private val feedbackInstallStateRelay: BehaviorRelay<FeedBackInstallState> = BehaviorRelay.create()

    init {
        val installStateRelay = BehaviorRelay.create<InstallState>()
        val updatedListener = InstallStateUpdatedListener {
            installStateRelay.accept(it)
        }

        appUpdateManager.registerListener(updatedListener)

        // Identical consecutive states are dropped; FAILED and CANCELED both become Error with the
        // Play error code, DOWNLOADED becomes Ready, and any other status becomes NotHandled.
        disposable += installStateRelay
            .distinctUntilChanged()
            .map {
                when (it.installStatus()) {
                    InstallStatus.FAILED, InstallStatus.CANCELED -> FeedBackInstallState.Error(it.installErrorCode())
                    InstallStatus.DOWNLOADED -> FeedBackInstallState.Ready
                    else -> FeedBackInstallState.NotHandled
                }
            }
            .subscribe(feedbackInstallStateRelay)
    }

    override val updateStatus: Single<UpdateStatus> get() {
        return appUpdateManager
            .appUpdateInfo
            .toSingle()
            .map {
                when {
                    // The mandatory flag is checked before the update info is used. Example: with
                    // mandatory off, suggested on and an update available, the result is
                    // InApp(info); with no update available it is Regular(false); with both flags
                    // off it is NotRequired.
                    isUpdateForced() -> UpdateStatus.UpdateRequired.Regular(true)
                    else -> it.filter { info -> info.isUpdateAvailable() }
                        .map(UpdateStatus.UpdateRequired::InApp)
                        .fold(
                            ifSuccess = ::identity,
                            ifFailure = {
                                if (isAskingForUpdate()) {
                                    UpdateStatus.UpdateRequired.Regular(false)
                                } else {
                                    UpdateStatus.NotRequired
                                }
                            }
                        )
                }
            }
            .onErrorReturn {
                // An error from the check becomes NotRequired, so callers get a status rather than
                // an error.
                UpdateStatus.NotRequired
            }
    }

    override val installState: Observable<FeedBackInstallState> get() {
        return feedbackInstallStateRelay
    }

    override fun runUpdate() {
        disposable += appUpdateManager.completeUpdate().toSingle().subscribe()
    }

    internal fun isAskingForUpdate(): Boolean {
        return remoteConfigService.isUpdateSuggested() || remoteConfigService.isUpdateMandatory()
    }

    internal fun isUpdateForced(): Boolean {
        return remoteConfigService.isUpdateMandatory()
    }

    /**
     * Play must report an available update, and remote config must also suggest or require one.
     */
    internal fun AppUpdateInfo.isUpdateAvailable(): Boolean {
        return updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && isAskingForUpdate()
    }
}
