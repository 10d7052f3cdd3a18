/*
 * Adds Option getters and putters to SharedPreferences, plus Double storage as raw long bits and
 * enum lookup by name. The Int, Long and Double Option getters treat MIN_VALUE as absent, so a
 * stored MIN_VALUE reads as None.
 */
@file:JvmName("SharedPreferencesExtensionsKt")

package ca.lorsazo.customer.preferences

import android.content.SharedPreferences
import arrow.core.None
import arrow.core.Option
import arrow.core.Some

fun SharedPreferences.getStringOption(key: String) = Option.fromNullable(getString(key, null))
/**
 * None stages nothing, leaving any existing value in place rather than removing it.
 */
fun SharedPreferences.Editor.putStringOption(key: String, value: Option<String>) = when (value) {
    is None -> this
    is Some -> {
        putString(key, value.t)
        this
    }
}

/**
 * Checks contains rather than a marker value, so a stored false gives Some(false) and only a
 * missing key gives None.
 */
fun SharedPreferences.getBooleanOption(key: String) =
    Some(getBoolean(key, false)).filter { contains(key) }

// MIN_VALUE is used as the marker for a missing value
fun SharedPreferences.getIntOption(key: String) =
    Some(getInt(key, Int.MIN_VALUE)).filter { it != Int.MIN_VALUE }

fun SharedPreferences.Editor.putIntOption(key: String, value: Option<Int>) = when (value) {
    is None -> this
    is Some -> {
        putInt(key, value.t)
        this
    }
}

fun SharedPreferences.getLongOption(key: String) =
    Some(getLong(key, Long.MIN_VALUE)).filter { it != Long.MIN_VALUE }

// Doubles are stored as their raw long bits
fun SharedPreferences.getDouble(key: String, double: Double) =
    java.lang.Double.longBitsToDouble(
        getLong(
            key,
            java.lang.Double.doubleToRawLongBits(double)
        )
    )

fun SharedPreferences.Editor.putDouble(key: String, double: Double) =
    putLong(key, java.lang.Double.doubleToRawLongBits(double))

/**
 * Double.MIN_VALUE is the smallest positive double, not the most negative one.
 */
fun SharedPreferences.getDoubleOption(key: String) =
    Some(getDouble(key, Double.MIN_VALUE))
        .filter { it != Double.MIN_VALUE }

/**
 * A missing key, or a stored name that matches no constant, returns default.
 */
inline fun <reified T : Enum<T>> SharedPreferences.getEnum(key: String, default: T): T {
    val name = getString(key, default.name) ?: default.name
    return enumValues<T>().firstOrNull { it.name == name } ?: default
}
