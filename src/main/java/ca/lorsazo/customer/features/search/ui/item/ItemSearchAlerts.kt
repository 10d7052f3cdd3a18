/*
 * Pairs of string resource ids, a title and a message, for the alerts item search can raise. Both
 * cases are singletons: the connection error uses the ui-kit strings and the unknown error uses
 * the app module's strings.
 */
package ca.lorsazo.customer.features.search.ui.item

import androidx.annotation.StringRes
import ca.lorsazo.customer.uikit.R

sealed class ItemSearchAlerts(@param:StringRes val title: Int,
                              @param:StringRes val message: Int) {

    object ConnectionError : ItemSearchAlerts(
            R.string.default_alert_no_internet_error_title,
            R.string.default_alert_no_internet_error_message
    )

    object UnknownError : ItemSearchAlerts(
            com.lorretor.lorsazo_android.R.string.fsla_unknown_error_title,
            com.lorretor.lorsazo_android.R.string.fsla_unknown_error_message
    )
}
