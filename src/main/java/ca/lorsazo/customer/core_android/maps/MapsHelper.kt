/*
 * Opens an address in the Google Maps app. If that launch throws, it shows a dialog offering the
 * store listing for the app instead. A null context does nothing. The positive button starts the
 * store intent and ignores ActivityNotFoundException when no store handler exists. The negative
 * button only dismisses the dialog.
 */
package ca.lorsazo.customer.core_android.maps

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import ca.lorsazo.customer.core_android.R

import com.google.android.material.dialog.MaterialAlertDialogBuilder

private const val GOOGLE_MAPS_URL = "market://details?id=com.google.android.apps.maps"

fun openDirections(context: Context?, address: String) {
    if (context != null) {
        try {
            context.openInGoogleMaps(address)
        } catch (t: Throwable) {
            val downloadMapsIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(GOOGLE_MAPS_URL)
            )

            MaterialAlertDialogBuilder(context).apply {
                setTitle(R.string.alert_directions_title)
                setMessage(R.string.alert_google_maps_msg)
                setPositiveButton(R.string.alert_download_maps_btn) { _, _ ->
                    try {
                        context.startActivity(downloadMapsIntent)
                    } catch (ignored: ActivityNotFoundException) {
                    }
                }
                setNegativeButton(R.string.alert_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                show()
            }
        }
    }
}
