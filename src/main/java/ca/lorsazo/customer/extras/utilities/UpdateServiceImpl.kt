/*
 * Decides whether the app must update by combining remote config flags with Play in-app update
 * info, and relays Play install progress as FeedBackInstallState. getUpdateStatus fetches the
 * update info on each subscription and maps it to an UpdateStatus without ever emitting an error.
 * The constructor registers an install-state listener whose events pass through a private relay,
 * get mapped, and land in feedbackInstallStateRelay, which replays its latest value to new
 * getInstallState subscribers. The injected CompositeDisposable owns these subscriptions, so
 * clearing it stops the install-state mapping and any pending completeUpdate.
 */
package ca.lorsazo.customer.extras.utilities

import arrow.core.Try
import ca.lorsazo.customer.extras.extensions.toSingle
import ca.lorsazo.customer.remote.config.RemoteConfigService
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

	// AppUpdate State

	private val feedbackInstallStateRelay = BehaviorRelay.create<FeedBackInstallState>()

	// Definitions

	private fun isAskingForUpdate(): Boolean {
		return (remoteConfigService.isUpdateSuggested() || remoteConfigService.isUpdateMandatory())
	}

	private fun isUpdateAvailable(appUpdateInfo: AppUpdateInfo): Boolean {
		// Play must report UPDATE_AVAILABLE and remote config must also suggest or mandate an
		// update; availability alone gives false.
		return appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && isAskingForUpdate()
	}

	private fun isUpdateForced(): Boolean {
		return remoteConfigService.isUpdateMandatory()
	}

	override fun getInstallState(): Observable<FeedBackInstallState> {
		return feedbackInstallStateRelay
	}

	override fun getUpdateStatus(): Single<UpdateStatus> {
		return appUpdateManager
			.appUpdateInfo
			.toSingle()
			.map { result ->
				// A mandatory update wins even when the update info could not be fetched
				if (isUpdateForced()) {
					UpdateStatus.UpdateRequired.Regular(true)
				} else when (result) {
					is Try.Success<AppUpdateInfo> -> {
						when {
							// Example: suggested but not mandatory with an update on Play gives
							// InApp; suggested with none on Play gives Regular(false); neither
							// flag gives NotRequired.
							isUpdateAvailable(result.value) -> UpdateStatus.UpdateRequired.InApp(result.value)
							isAskingForUpdate() -> UpdateStatus.UpdateRequired.Regular(false)
							else -> UpdateStatus.NotRequired
						}
					}
					is Try.Failure -> {
						// Without the mandatory flag, a failed fetch counts as no update, even
						// when an update is suggested.
						UpdateStatus.NotRequired
					}
				}
			}
			.onErrorReturn { UpdateStatus.NotRequired }
	}

	/**
	 * The Single's result is discarded.
	 */
	override fun runUpdate() {
		disposable += appUpdateManager
			.completeUpdate()
			.toSingle()
			.subscribe {}
	}

	init {
		val installStateRelay = BehaviorRelay.create<InstallState>()
		appUpdateManager.registerListener(InstallStateUpdatedListener { state -> installStateRelay.accept(state) })

		// Repeated equal InstallState events are dropped; CANCELED and FAILED both map to Error
		// with Play's error code.
		disposable += installStateRelay.distinctUntilChanged()
			.map {
				when (it.installStatus()) {
					InstallStatus.CANCELED,
					InstallStatus.FAILED -> FeedBackInstallState.Error(it.installErrorCode())
					InstallStatus.DOWNLOADED -> FeedBackInstallState.Ready
					else -> FeedBackInstallState.NotHandled
				}
			}
			.subscribe(feedbackInstallStateRelay)
	}
}
