/*
 * Each EventData pairs a fixed key with a caller-supplied value, so a subclass only needs the
 * value. Identifier and Url feed Event, and the Gtm types use eventCategory, eventAction and
 * eventLabel keys.
 */
package ca.lorsazo.customer.services.analytics

/**
 * Subclasses override value with their own constructor property and pass the same value to the
 * base constructor.
 */
sealed class EventData<T>(val name: String, open val value: T) {
    data class Identifier(override val value: String) : EventData<String>("category", value)
    data class Url(override val value: String) : EventData<String>("url", value)

    data class GtmCategory(override val value: String) : EventData<String>("eventCategory", value)
    data class GtmAction(override val value: String) : EventData<String>("eventAction", value)
    data class GtmLabel(override val value: String) : EventData<String>("eventLabel", value)
}
