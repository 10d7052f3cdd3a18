/*
 * Contract for reading a notification intent and storing the action it requests.
 */
package ca.lorsazo.customer.features.permissions.notifications.data

import android.content.Intent

interface NotificationProcessor {
    fun parseAndSaveAction(intent: Intent)
}
