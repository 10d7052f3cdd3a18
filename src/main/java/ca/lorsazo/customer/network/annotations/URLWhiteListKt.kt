/*
 * Extension that reads a Boolean from an ErrorState map, returning the default, false unless
 * given, for an absent key.
 */
@file:JvmName("URLWhiteListKt")

package ca.lorsazo.customer.network.annotations

import ca.lorsazo.customer.network.interceptors.error.ErrorState

public fun HashMap<ErrorState, Boolean>.getOrDefaultBoolean(
    key: ErrorState,
    defaultValue: Boolean = false
): Boolean = this[key] ?: defaultValue
