/*
 * Caches CustomerConfig in SharedPreferences under one key per field. save writes every field, and
 * retrieve returns Some only when referrerBonus, refereeBonus, advertMinimum and canRefer are all
 * stored. clear removes those four plus referrerName, so a retrieve after clear yields None.
 * referrerName, sessionTimeout and orderMinimum are optional on read.
 */
package ca.lorsazo.customer.model

import android.content.SharedPreferences

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import arrow.instances.option.applicative.tupled

import ca.lorsazo.customer.extras.extensions.getBooleanOption
import ca.lorsazo.customer.extras.extensions.getIntOption
import ca.lorsazo.customer.extras.extensions.getStringOption
import ca.lorsazo.customer.extras.extensions.putIntOption
import ca.lorsazo.customer.extras.extensions.putStringOption
import ca.lorsazo.customer.services.Cacheable

object CustomerConfigCacheable: Cacheable<SharedPreferences, CustomerConfig> {
    override fun save(storage: SharedPreferences, value: CustomerConfig) {
        // apply() writes to disk asynchronously, but reads from this SharedPreferences see the new
        // values at once.
        storage.edit()
            .putStringOption("referrerName", value.referrerName.toOption())
            .putIntOption("sessionTimeout", value.sessionTimeout.toOption())
            .putInt("referrerBonus", value.referrerBonus)
            .putInt("refereeBonus", value.refereeBonus)
            .putInt("advertMinimum", value.advertMinimum)
            .putInt("orderMinimum", value.orderMinimum)
            .putBoolean("canRefer", value.canRefer)
            .apply()
    }

    /**
     * Optional fields are read up front; whether they are present never decides whether a config
     * is returned.
     */
    override fun retrieve(storage: SharedPreferences): Option<CustomerConfig> {
        val referrerNameOption = storage.getStringOption("referrerName")
        val sessionTimeoutOption = storage.getIntOption("sessionTimeout")

        // tupled gives Some only if all four Options are Some; one absent key makes the whole
        // result None.
        val optionExistingConfig = tupled(
                storage.getIntOption("referrerBonus"),
                storage.getIntOption("refereeBonus"),
                storage.getIntOption("advertMinimum"),
                storage.getBooleanOption("canRefer")
            )

        return when(optionExistingConfig){
            is Some -> {
                // Tuple parts follow the tupled argument order: a referrerBonus, b refereeBonus, c
                // advertMinimum, d canRefer.
                val t = optionExistingConfig.t
                // orderMinimum is optional; a config cached without it comes back with 0.
                Some(CustomerConfig(
                    referrerName = referrerNameOption.orNull(),
                    referrerBonus = t.a,
                    refereeBonus = t.b,
                    advertMinimum = t.c,
                    orderMinimum = storage.getInt("orderMinimum", 0),
                    sessionTimeout = sessionTimeoutOption.orNull(),
                    canRefer = t.d
                ))
            }
            is None -> None
        }
    }

    override fun clear(storage: SharedPreferences) {
        storage.edit()
            .remove("referrerName")
            .remove("referrerBonus")
            .remove("refereeBonus")
            .remove("advertMinimum")
            .remove("canRefer")
            .apply()
    }
}
