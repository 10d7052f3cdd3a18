/*
 * Adds SharedPreferences readers that return an Option rather than a bare default, stores doubles
 * as raw long bits, looks up enums by name, and adds editor writers that store an Option only when
 * it holds a value.
 */
package ca.lorsazo.customer.user_preferences

import android.content.SharedPreferences

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

fun SharedPreferences.getBooleanOption(key: String): Option<Boolean> {
    val value = this.getBoolean(key, false)
    // The value is read first with false as fallback, but only contains decides between Some and
    // None.
    return if (this.contains(key)) Some(value) else None
}
fun SharedPreferences.getDouble(key: String, default: Double): Double =
    java.lang.Double.longBitsToDouble(getLong(key, java.lang.Double.doubleToRawLongBits(default)))
fun SharedPreferences.getDoubleOption(key: String): Option<Double> {
    val default2: Double = Double.MIN_VALUE
    val value = this.getDouble(key, default2)
    // Double.MIN_VALUE marks a missing key, so a stored value equal to it is also returned as
    // None; the Int and Long variants below use their own MIN_VALUE the same way.
    return if (value != default2) Some(value) else None
}
inline fun <reified T : Enum<T>> SharedPreferences.getEnum(key: String, default: T): T {
    // enumValueOf throws IllegalArgumentException when the stored name matches no constant of T.
    return enumValueOf<T>(this.getString(key, default.name) ?: default.name)
}

fun SharedPreferences.getIntOption(key: String): Option<Int> {
    val default2: Int = Int.MIN_VALUE
    val value = this.getInt(key, default2)
    return if (value != default2) Some(value) else None
}

fun SharedPreferences.getLongOption(key: String): Option<Long> {
    val default2: Long = Long.MIN_VALUE
    val value = this.getLong(key, default2)
    return if (value != default2) Some(value) else None
}

fun SharedPreferences.getStringOption(key: String): Option<String> {
    val value = this.getString(key, null)
    return if (value != null) Some(value) else None
}

fun SharedPreferences.Editor.putDouble(key: String, value: Double): SharedPreferences.Editor =
putLong(key, java.lang.Double.doubleToRawLongBits(value))
fun SharedPreferences.Editor.putIntOption(key: String, value: Option<Int>): SharedPreferences.Editor {
    // None stages nothing, so a value already stored under the key is kept rather than removed.
    when (value) {
        is Some -> {
            putInt(key, value.t)
        }
        is None -> {
        }
    }
    return this
}

fun SharedPreferences.Editor.putStringOption(key: String, value: Option<String>): SharedPreferences.Editor {
    when (value) {
        is Some -> {
            putString(key, value.t)
        }
        is None -> {
        }
    }
    return this
}
