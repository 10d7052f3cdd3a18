/*
 * Caches a CustomerConfig in SharedPreferences under fixed string keys, providing the Cacheable
 * operations retrieve, save and clear. save writes every field through one editor, and retrieve
 * reads the same keys back. retrieve rebuilds a config only when the four required values are all
 * present, and otherwise returns an empty Option.
 */
package ca.lorsazo.customer.features.profile.model

import android.content.SharedPreferences
import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.core_android.caching.Cacheable
import ca.lorsazo.customer.preferences.getBooleanOption
import ca.lorsazo.customer.preferences.getIntOption
import ca.lorsazo.customer.preferences.getStringOption
import ca.lorsazo.customer.preferences.putIntOption
import ca.lorsazo.customer.preferences.putStringOption
import ca.lorsazo.customer.shim.CustomerConfig
import arrow.instances.option.applicative.tupled

internal object CustomerConfigCacheable : Cacheable<SharedPreferences, CustomerConfig> {

    override fun retrieve(storage: SharedPreferences): Option<CustomerConfig> {
        // Referrer name and session timeout are optional; the remaining values must all be present.
        val referrerName = storage.getStringOption(KEY_REFERRER_NAME)
        val sessionTimeout = storage.getIntOption(KEY_SESSION_TIMEOUT)
        // tupled yields a value only if all four Options are defined, so a single missing key
        // empties the whole result and map never runs. For example, if canRefer was never stored,
        // retrieve returns None even when all three ints are present.
        return tupled(
            storage.getIntOption(KEY_REFERRER_BONUS),
            storage.getIntOption(KEY_REFEREE_BONUS),
            storage.getIntOption(KEY_ADVERT_MINIMUM),
            storage.getBooleanOption(KEY_CAN_REFER)
        ).map {
            // The fourth argument is optional; a config cached without it comes back with 0.
            CustomerConfig(
                it.a, it.b, it.c, storage.getInt(KEY_ORDER_MINIMUM, 0), it.d, referrerName.orNull(), sessionTimeout.orNull()
            )
        }
    }

    override fun save(
        storage: SharedPreferences,
        value: CustomerConfig
    ) {
        // Every write goes through the same editor, so apply() stores them together: memory at
        // once, disk asynchronously.
        storage.edit()
            .putStringOption(KEY_REFERRER_NAME, value.referrerName.toOption())
            .putIntOption(KEY_SESSION_TIMEOUT, value.sessionTimeout.toOption())
            .putInt(KEY_REFERRER_BONUS, value.referrerBonus)
            .putInt(KEY_REFEREE_BONUS, value.refereeBonus)
            .putInt(KEY_ADVERT_MINIMUM, value.advertMinimum)
            .putInt(KEY_ORDER_MINIMUM, value.orderMinimum)
            .putBoolean(KEY_CAN_REFER, value.canRefer)
            .apply()
    }

    override fun clear(storage: SharedPreferences) {
        // These removals share one editor and are applied together.
        storage.edit()
            .remove(KEY_REFERRER_NAME)
            .remove(KEY_REFERRER_BONUS)
            .remove(KEY_REFEREE_BONUS)
            .remove(KEY_ADVERT_MINIMUM)
            .remove(KEY_CAN_REFER)
            .apply()
    }

    /**
     * save, retrieve and clear all use these keys, so renaming one leaves values already stored
     * under the old name unread.
     */
    private const val KEY_REFERRER_NAME = "referrerName"
    private const val KEY_SESSION_TIMEOUT = "sessionTimeout"
    private const val KEY_REFERRER_BONUS = "referrerBonus"
    private const val KEY_REFEREE_BONUS = "refereeBonus"
    private const val KEY_ADVERT_MINIMUM = "advertMinimum"
    private const val KEY_ORDER_MINIMUM = "orderMinimum"
    private const val KEY_CAN_REFER = "canRefer"
}
