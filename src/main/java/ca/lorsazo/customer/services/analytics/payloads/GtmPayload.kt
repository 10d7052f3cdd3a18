package ca.lorsazo.customer.services.analytics.payloads

import android.os.Bundle

import arrow.core.Option
import arrow.core.Try
import arrow.core.orNull

import ca.lorsazo.customer.extras.extensions.ifPresent

abstract class GtmPayload {

    companion object {
        const val SCORE_MULTIPLIER = 10.0
        const val DEFAULT_DOUBLE = 0.0
        const val DEFAULT_INT = 0
    }

    val bundle = Bundle()
    private var values = listOf<GtmField<*>>()

    abstract fun getName(): String

    /**
     * An Option holding None adds nothing to the bundle. Repeated calls add to the same bundle
     * without clearing it, but values keeps only the latest fields.
     */
    protected fun setFields(vararg fields: GtmField<*>) {
        fields.forEach { gtmEvent ->
            when (gtmEvent.value) {
                // Optional values are only added when present, under the same key
                is Option<*> -> gtmEvent.value.ifPresent { addToBundle(GtmField(gtmEvent.key, it)) }
                else -> addToBundle(gtmEvent)
            }
        }
        values = fields.toList()
    }

    /**
     * Only Int, Double and Float keep their type. Any other value, such as Long or Boolean, is
     * stored as its string, or as null if toString throws.
     */
    private fun addToBundle(field: GtmField<*>) {
        when (field.value) {
            is Int -> bundle.putInt(field.key, field.value.toInt())
            is Double -> bundle.putDouble(field.key, field.value.toDouble())
            is Float -> bundle.putFloat(field.key, field.value.toFloat())
            else -> bundle.putString(field.key, Try { field.value.toString() }.orNull())
        }
    }

}
