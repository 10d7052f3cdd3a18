package ca.lorsazo.customer.analytics.payloads

/**
 * Non-String values pass through unchanged; a 120-character string keeps its first 100.
 */
class GtmField<out T>(rawKey: String, rawValue: T) {
    // String values are truncated to 100 characters, keys to 40
    @Suppress("UNCHECKED_CAST")
    val value: T = (rawValue as? String)?.take(100)?.let {
        it as T
    } ?: rawValue
    val key: String = rawKey.take(40)
}
