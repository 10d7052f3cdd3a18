/*
 * SharedPreferences helpers that store doubles as their raw long bits and read optional values,
 * where a sentinel default or contains marks a missing key.
 */
package ca.lorsazo.customer.extras.extensions

import android.content.SharedPreferences
import arrow.core.Option

fun SharedPreferences.Editor.putDouble(key: String, d: Double): SharedPreferences.Editor {
    // Raw bits keep the exact double, including NaN, so getDouble restores the same value.
    return putLong(key, java.lang.Double.doubleToRawLongBits(d))
}

fun SharedPreferences.getDouble(key: String, d: Double): Double {
    return java.lang.Double.longBitsToDouble(getLong(key, java.lang.Double.doubleToRawLongBits(d)))
}

fun SharedPreferences.getStringOption(key: String): Option<String> = Option.fromNullable(
    getString(
        key,
        null
    )
)

/**
 * Int.MIN_VALUE marks absence, so a stored Int.MIN_VALUE also reads as empty; getLongOption and
 * getDoubleOption do the same with their own minimum constants.
 */
fun SharedPreferences.getIntOption(key: String): Option<Int> = Option.just(getInt(key, Int.MIN_VALUE))
    .filterNot { it == Int.MIN_VALUE }

fun SharedPreferences.getBooleanOption(key: String): Option<Boolean> = Option.just(getBoolean(key, false))
    .filter { contains(key) }

fun SharedPreferences.getLongOption(key: String): Option<Long> = Option.just(getLong(key, Long.MIN_VALUE))
    .filterNot { it == Long.MIN_VALUE }

fun SharedPreferences.Editor.putStringOption(
        key: String,
        value: Option<String>
): SharedPreferences.Editor = apply { value.ifPresent { putString(key, it) } }

fun SharedPreferences.Editor.putIntOption(
        key: String,
        value: Option<Int>
): SharedPreferences.Editor = apply { value.ifPresent { putInt(key, it) } }

fun SharedPreferences.getDoubleOption(key: String): Option<Double> = Option.just(
    getDouble(
        key,
        Double.MIN_VALUE
    )
)
    .filterNot { it == Double.MIN_VALUE }
