package ca.lorsazo.customer.services.analytics.payloads

/**
 * Keys are cut to 40 characters and String values to 100; other value types are kept as they are.
 */
class GtmField<T> (rawKey: String, rawValue: T)  {

    val value = when (rawValue) {
        //Use take as it handles the case where the string is shorter then 100 characters
        is String -> rawValue.take(100) as T
        else -> rawValue
    }

    val key = rawKey.take(40)
}
