/*
 * Asks GoogleApiAvailability for a Play services check on the given context and maps the result
 * code to a PlayServicesStatus.
 */
package ca.lorsazo.customer.services.playservice

import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class PlayServicesImpl(
    val context: Context
) : PlayServices {
    override fun getStatus(): PlayServicesStatus {
        val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        // Any code other than ConnectionResult.SUCCESS is passed through unchanged inside
        // NotValid.
        return if (status == ConnectionResult.SUCCESS) PlayServicesStatus.Available
        else PlayServicesStatus.NotValid(status)
    }
}
