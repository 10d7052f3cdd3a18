/*
 * Contract for reading a notification Intent and saving the action it requests.
 */
package ca.lorsazo.customer.services.notification

import android.content.Intent

interface NotificationProcessor {

  fun parseAndSaveAction(intent: Intent)
}
