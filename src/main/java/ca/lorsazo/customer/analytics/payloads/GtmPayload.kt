/*
 * Turns analytics fields into an Android Bundle and keeps them for later reading; subclasses give
 * the event name and may attach a Snowplow event. Callers build fields with the infix to and pass
 * them to setFields.
 */
package ca.lorsazo.customer.analytics.payloads

import android.os.Bundle
import arrow.core.orNull
import arrow.core.Either
import common.extensions.catch
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.analytics.snowplow.events.SnowplowEvent

abstract class GtmPayload {
    open val snowplowEvent: SnowplowEvent? = null
    val bundle = Bundle()
    var values: List<GtmField<*>> = emptyList()
        private set

    fun setFields(vararg fields: GtmField<*>) {
        fields.forEach { gtmField ->
            val field = gtmField.value
            // None adds nothing to the bundle, and Some is rewrapped through the package's infix
            // to, which truncates its inner string.
            if (field is Option<*>) {
                when (field) {
                    is None -> {}
                    is Some<*> -> addToBundle(gtmField.key to field.t)
                }
            } else {
                addToBundle(gtmField)
            }
        }
        // Kept fields include None ones and are replaced on each call, but bundle keeps keys from
        // earlier calls.
        values = fields.toList()
    }

    private fun addToBundle(field: GtmField<*>) {
        // Int, Double and Float keep their type; any other value, including Long or null, becomes
        // its toString text, or null if toString throws.
        when (field.value) {
            is Int -> bundle.putInt(field.key, field.value)
            is Double -> bundle.putDouble(field.key, field.value)
            is Float -> bundle.putFloat(field.key, field.value)
            else -> bundle.putString(field.key, Either.catch { field.value.toString() }.orNull())
        }
    }

    abstract val name: String

    companion object {
        const val SCORE_MULTIPLIER = 10.0

        const val DEFAULT_INT = 0

        const val DEFAULT_DOUBLE = 0.0
    }
}
