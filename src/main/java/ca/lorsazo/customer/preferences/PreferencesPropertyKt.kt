/*
 * Function shorthand for constructing a PreferencesProperty with identical parameters and
 * defaults.
 */
@file:JvmName("PreferencesPropertyKt")

package ca.lorsazo.customer.preferences

fun <T : Any> preference(
    key: String = "",
    defaultValue: T,
    background: Boolean = false
) = PreferencesProperty(key, defaultValue, background)
