package ca.lorsazo.customer.kotlin

import ca.lorsazo.customer.core_android.extensions.withinDelta
import ca.lorsazo.customer.extras.extensions.filterNullValues as filterNullMapValues

fun Double.nearlyEquals(other: Double) = withinDelta(other)

fun Float.nearlyEquals(other: Float) = withinDelta(other)

fun Boolean.toInt(): Int = if (this) 1 else 0

fun <K, V> Map<K, V?>.filterNullValues(): Map<K, V> = filterNullMapValues()

/** True when both sides of the pair are present. */
fun Pair<*, *>.isDefined(): Boolean = first != null && second != null

/** The receiver when it is present and passes [predicate], else null. */
inline fun <T : Any> T?.filterAndNonNull(predicate: (T) -> Boolean): T? = this?.takeIf(predicate)

/**
 * The constant of [type] named [value]; [default] when no constant has that name (case-sensitive).
 */
fun <T : Enum<T>> safeValueOf(type: Class<T>, value: String, default: T): T =
    try {
        java.lang.Enum.valueOf(type, value)
    } catch (e: IllegalArgumentException) {
        default
    }

fun <T : Enum<T>> enumValueOfWithDefault(type: Class<T>, value: String, default: T): T =
    safeValueOf(type, value, default)
