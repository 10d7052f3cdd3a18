/*
 * Finds an enum constant by its exact name, and returns the default instead of throwing.
 */
package ca.lorsazo.customer.core_android.extensions

inline fun <reified T : Enum<T>> safeValueOf(type: String, default: T): T {
    return try {
        java.lang.Enum.valueOf(T::class.java, type)
    } catch (e: IllegalArgumentException) {
        default
    }
}
