/*
 * Fixed alerts for failed item searches, each pairing a title and a message string resource; the
 * connection alert takes strings from the uikit module, the unknown one from app resources.
 */
package ca.lorsazo.customer.features.search.ui

import androidx.annotation.StringRes
import ca.lorsazo.customer.uikit.R

internal sealed class ItemSearchAlerts(
    @StringRes val title: Int,
    @StringRes val message: Int
) {
    object ConnectionError : ItemSearchAlerts(
        R.string.default_alert_no_internet_error_title,
        R.string.default_alert_no_internet_error_message
    )

    object UnknownError : ItemSearchAlerts(
        com.lorretor.lorsazo_android.R.string.fsla_unknown_error_title,
        com.lorretor.lorsazo_android.R.string.fsla_unknown_error_message
    )
}
