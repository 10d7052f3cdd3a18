/*
 * Wraps the Garsatia SDK. The constructor starts creating the SDK instance with the configured
 * key, and every later call reads GarsatiaSDK.getSharedInstance() and skips the SDK when that
 * returns null. Each SDK callback is logged through Timber and reported as a GarsatiaTracking
 * event through Analytics. trackFingerprint subscribes at once and adds its subscription to the
 * injected CompositeDisposable, whereas trackLogIn and trackLogout run only when subscribed.
 */
package ca.lorsazo.customer.analytics.garsatia

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.bridge.AnalyticsBuildConfigBridge
import ca.lorsazo.customer.analytics.bridge.AnalyticsPreferencesBridge
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.logging.Timber
import ca.lorsazo.customer.reactive.toSingle
import com.garsatia.core.GarsatiaSDK
import com.garsatia.core.callback.GarsatiaCallback
import com.garsatia.core.callback.GarsatiaRequestCallback
import com.garsatia.core.model.GarsatiaError
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class GarsatiaImpl(
        private val application: Application,
        private val preferences: AnalyticsPreferencesBridge,
        private val analytics: Analytics,
        private val disposable: CompositeDisposable,
        buildConfigBridge: AnalyticsBuildConfigBridge,
) : Garsatia {

    init {
        // Creation is asynchronous: its outcome arrives only through this callback, which reports
        // success or failure and keeps no reference to the created instance.
        GarsatiaSDK.createInstance(
                application,
                buildConfigBridge.garsatiaKey,
                object : GarsatiaCallback<GarsatiaSDK> {
                    override fun success(result: GarsatiaSDK) {
                        analytics.trackGTMEvent(GoogleTagManager.GarsatiaTracking.CreateInstanceSucceeded)
                    }

                    override fun failure(error: GarsatiaError) {
                        Timber.e("Garsatia setup failed: ${error.message}")
                        analytics.trackGTMEvent(GoogleTagManager.GarsatiaTracking.CreateInstanceFailed(error.message))
                    }
                }
        )
    }

    override val deviceId: Option<String>
        get() {
            // The instance is queried on each read: toOption turns a null shared instance into
            // None, and otherwise its deviceId is wrapped in Some.
            val tempDeviceId = GarsatiaSDK.getSharedInstance().toOption()
                .let {
                    when (it) {
                        is Some -> Some(it.t.deviceId)
                        None -> None
                    }
                }

            // The Exception is built only so that the log carries a stack trace; the None is still
            // returned.
            if (tempDeviceId is None) Timber.e(Exception("Garsatia init failed"), "has Empty device ID")

            return tempDeviceId
        }

    override fun trackFingerprint() {
        disposable += preferences.getCustomerIdLive().toSingle(None).subscribe mapEach@{
            // This returns from the lambda only: with no shared instance, neither the customer ID
            // nor the fingerprint is sent.
            val garsatiaInstance = GarsatiaSDK.getSharedInstance() ?: return@mapEach
            // set the customer id
            when (it) {
                is Some -> garsatiaInstance.customerId = it.t
                // Without a stored customer ID, the instance keeps whatever customerId it already
                // had before fingerprinting.
                None -> Unit
            }
            // track the data to the device
            garsatiaInstance.trackDevice()
        }
    }

    override fun trackLogIn(customerId: String): Observable<Unit> {
        return Observable.fromCallable {
            GarsatiaSDK.getSharedInstance()?.apply {
                trackLogIn(customerId, callback = object : GarsatiaRequestCallback() {
                    override fun success() {
                        Timber.d("Garsatia trackLogIn success")
                        analytics.trackGTMEvent(GoogleTagManager.GarsatiaTracking.LogInSucceeded)
                    }

                    override fun failure(error: GarsatiaError) {
                        Timber.e("Garsatia trackLogIn failed: ${error.message}")
                        analytics.trackGTMEvent(GoogleTagManager.GarsatiaTracking.LogInFailed(error.message))
                    }
                })
                // This is set after the log-in request is issued and before trackDevice, so the
                // fingerprint sent next carries this customer ID.
                this.customerId = customerId
                trackDevice()
            }
            // fromCallable emits this single Unit and completes whether or not an instance
            // existed, so subscribers cannot tell a skipped call from a sent one.
            Unit
        }
    }

    override fun trackLogout(): Observable<Unit> {
        return Observable.fromCallable {
            // Unlike log-in, logout neither clears customerId nor sends a fingerprint.
            GarsatiaSDK.getSharedInstance()?.apply {
                trackLogOut(callback = object : GarsatiaRequestCallback() {
                    override fun success() {
                        Timber.d("Garsatia trackLogout success")
                        analytics.trackGTMEvent(GoogleTagManager.GarsatiaTracking.LogoutSucceeded)
                    }

                    override fun failure(error: GarsatiaError) {
                        Timber.e("Garsatia trackLogout failed: ${error.message}")
                        analytics.trackGTMEvent(GoogleTagManager.GarsatiaTracking.LogoutFailed(error.message))
                    }
                })
            }
            Unit
        }
    }

    private fun GarsatiaSDK.trackDevice() {
        trackFingerprint(object : GarsatiaRequestCallback() {
            override fun success() {
                Timber.d("Garsatia trackFingerprint success")
                analytics.trackGTMEvent(GoogleTagManager.GarsatiaTracking.FingerprintSucceeded)
            }

            override fun failure(error: GarsatiaError) {
                // gather some information about why the call could have failed
                val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val capability = cm.getNetworkCapabilities(cm.activeNetwork)
                // With no capabilities, both flags fall back to false.
                val isConnected = capability?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                val isMetered = capability?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)?.not() ?: false
                val errorMsg = "isConnected=$isConnected::isMetered=$isMetered::${error.message}"
                // Only a failure on a connected, unmetered network is logged as an error with an
                // exception. For example, an unmetered internet connection gives
                // isConnected=true::isMetered=false and an error, while no network gives false for
                // both and only a warning.
                if (isConnected && !isMetered) {
                    Timber.e(Exception("Garsatia trackFingerprint failed: $errorMsg"))
                } else {
                    Timber.w("Garsatia trackFingerprint failed: $errorMsg")
                }
                analytics.trackGTMEvent(GoogleTagManager.GarsatiaTracking.FingerprintFailed(errorMsg))
            }
        })
    }
}
