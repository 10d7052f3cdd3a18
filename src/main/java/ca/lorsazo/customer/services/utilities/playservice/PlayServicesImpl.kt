/*
 * Reports Play services availability by asking GoogleApiAvailability again on every read of
 * status. SUCCESS maps to Available, and any other result code is kept inside NotValid for the
 * caller.
 */
package ca.lorsazo.customer.services.utilities.playservice

import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class PlayServicesImpl(val context: Context) : PlayServices {

    override val status: PlayServicesStatus
        get() {
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            return when (val result = googleApiAvailability.isGooglePlayServicesAvailable(context)) {
                ConnectionResult.SUCCESS -> PlayServicesStatus.Available
                else -> PlayServicesStatus.NotValid(result)
            }
        }
}
