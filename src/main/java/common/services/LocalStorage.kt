/*
 * Remembers per-order flags for two one-time user prompts.
 */
package common.services

interface LocalStorage {

    fun setLateConfirmationClicked(orderNumber: String, value: Boolean)

    fun wasLateConfirmationClicked(orderNumber: String): Boolean

    fun setRestrictedItemDialogWasShown(orderNumber: String)

    fun wasRestrictedItemDialogShown(orderNumber: String): Boolean
}
