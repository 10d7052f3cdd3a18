/*
 * Wraps a device fingerprinting SDK. The SDK instance is created asynchronously at construction
 * and held in an Option. Until the creation callback succeeds, and for good if it fails, every
 * tracking call does nothing and getDeviceId returns None. Login and fingerprint calls end in the
 * private trackDevice request. The results of that request and of the logout request only go to
 * Timber and Crashlytics; callers never see them.
 */
package ca.lorsazo.customer.services

import android.app.Application
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.extras.extensions.toSingle
import com.crashlytics.android.Crashlytics
import com.garsatia.core.callback.GarsatiaCallback
import com.garsatia.core.model.GarsatiaError
import com.garsatia.core.callback.GarsatiaRequestCallback
import com.garsatia.core.GarsatiaSDK
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

class GarsatiaImpl(
        application: Application,
        private val preferences: Preferences,
        private val disposable: CompositeDisposable
) : Garsatia {
    /**
     * Set only by the success callback, so reads before setup finishes see None.
     */
    var garsatia: Option<GarsatiaSDK> = None

    init {
        GarsatiaSDK.createInstance(
                application,
                "GARSATIA_PUBLISHABLE_KEY_PLACEHOLDER",
                object : GarsatiaCallback<GarsatiaSDK> {
                    override fun success(result: GarsatiaSDK) {
                        garsatia = Some(result)
                        // Fingerprints the device as soon as the SDK exists, attaching the stored
                        // login id if one is present.
                        trackFingerprint()
                    }

                    override fun failure(error: GarsatiaError) {
                        Crashlytics.logException(Throwable(error.message))
                        Timber.e("Garsatia Setup Error %s", error.message)
                    }
                }
        )
    }

    override fun trackFingerprint() {
        // The subscription joins the shared CompositeDisposable so it is disposed with it. The
        // device is fingerprinted whether or not a login id is stored.
        disposable += preferences.loginId.toSingle(None)
                .subscribe { customerId ->
                    this@GarsatiaImpl.garsatia
                            .ifPresent { garsatia ->
                                customerId
                                        .ifPresent { garsatia.customerId = it }
                                garsatia.trackDevice()
                            }
                }
    }

    override fun trackLogIn(customerId: String): Observable<Unit> {
        return Observable.fromCallable {
            garsatia.ifPresent {
                it.trackLogIn(customerId)
                // Set before trackDevice, so the fingerprint request is made after the SDK already
                // holds the new id.
                it.customerId = customerId
                it.trackDevice()
            }
        }
    }

    override fun trackLogout(): Observable<Unit> {
        // The callable returns as soon as the logout request is issued, so the Observable emits
        // without waiting for the SDK callback.
        return Observable.fromCallable {
            garsatia.ifPresent { garsatia ->
                garsatia.trackLogOut(callback = object : GarsatiaRequestCallback() {
                    override fun success() {
                        Timber.d("Garsatia trackLogout success")
                    }

                    override fun failure(error: GarsatiaError) {
                        Crashlytics.logException(Throwable(error.message))
                        Timber.e("Garsatia trackLogout failed " + error.message)
                    }
                })
            }
        }
    }

    override fun getDeviceId(): Option<String> {
        return garsatia.map {
            it.deviceId
        }
    }

    private fun GarsatiaSDK.trackDevice() {
        this.trackFingerprint(object : GarsatiaRequestCallback() {
            override fun success() {
                Timber.d("Garsatia trackFingerprint success")
            }

            override fun failure(error: GarsatiaError) {
                Crashlytics.logException(Throwable(error.message))
                Timber.e("Garsatia trackFingerprint failed " + error.message)
            }
        })
    }
}
