package ca.lorsazo.customer.devoptions

import android.content.Context

/**
 * The notification that opens the developer options. The developer tools are not part of this
 * build (its devViewModule is empty), so there is nothing to show: start and stop do nothing.
 */
object DeveloperNotification {
    fun start(context: Context) = Unit

    fun stop(context: Context) = Unit
}
