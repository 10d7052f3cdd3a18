/*
 * Fetches the device's last known location from the Google Play services fused location provider
 * and exposes it as a single suspending call. The location Task's success, cancel and failure
 * listeners all run on the main thread, and whichever fires resumes the coroutine. Cancel, failure
 * and any exception thrown while setting up the request all give null instead of an error.
 */
package com.garsatia.core.location

import android.annotation.SuppressLint
import android.app.Application
import android.location.Location
import androidx.annotation.Keep
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.TaskExecutors
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class LocationManager(
    private val appProvider: Application
) : LocationsContract {
    @Keep
    companion object {
        private val TAG = LocationManager::class.java.canonicalName
            ?: "LocationManager"
    }

    /**
     * Location permission is not checked here, so the caller must hold it before calling.
     */
    @SuppressLint("MissingPermission")
    override suspend fun getLastLocation(): Location? {
        return suspendCancellableCoroutine { cancellableContinuation ->
            if (!cancellableContinuation.isActive) return@suspendCancellableCoroutine

            try {
                LocationServices.getFusedLocationProviderClient(appProvider.applicationContext)
                    .lastLocation
                    .apply {
                        addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
                            cancellableContinuation.apply {
                                // The provider's result may itself be null when no location is
                                // cached.
                                resume(it)
                            }
                        }
                        addOnCanceledListener(TaskExecutors.MAIN_THREAD) {
                            cancellableContinuation.resume(null)
                        }
                        addOnFailureListener(TaskExecutors.MAIN_THREAD) {
                            cancellableContinuation.resume(null)
                        }
                    }
            } catch (_: Exception) {
                // An exception thrown while getting the client or its task also ends as null.
                cancellableContinuation.resume(null)
            }
        }
    }
}
