/*
 * Stores each flag as a set of order numbers under one key, so checking a flag is a membership
 * test.
 */
package common.services

import common.platform.EnumKeyValueStoreKey
import common.platform.KeyValueStore

class LocalStorageImpl(private val keyValueStore: KeyValueStore<Keys>) : LocalStorage {
    /**
     * Works by reading, changing and writing back the whole set. Adding an order that is already
     * present, or removing one that is absent, leaves the set the same.
     */
    override fun setLateConfirmationClicked(orderNumber: String, value: Boolean) {
        val key = Keys.LATE_CONFIRMATION_CLICKED
        val stringSet = keyValueStore.getStringSet(key)
        keyValueStore.setStringSet(
            key,
            if (value) stringSet + orderNumber
            else stringSet - orderNumber
        )
    }

    override fun wasLateConfirmationClicked(orderNumber: String): Boolean {
        return keyValueStore.getStringSet(Keys.LATE_CONFIRMATION_CLICKED).contains(orderNumber)
    }

    /**
     * Has no matching way to clear the flag, so an order stays marked once added.
     */
    override fun setRestrictedItemDialogWasShown(orderNumber: String) {
        val key = Keys.RESTRICTED_ITEM_DIALOG_SHOWN
        keyValueStore.setStringSet(key, keyValueStore.getStringSet(key) + orderNumber)
    }

    override fun wasRestrictedItemDialogShown(orderNumber: String): Boolean {
        return keyValueStore.getStringSet(Keys.RESTRICTED_ITEM_DIALOG_SHOWN).contains(orderNumber)
    }

    enum class Keys : EnumKeyValueStoreKey {
        LATE_CONFIRMATION_CLICKED,
        RESTRICTED_ITEM_DIALOG_SHOWN
    }
}
