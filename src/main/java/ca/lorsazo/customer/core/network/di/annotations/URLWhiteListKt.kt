/*
 * Returns the Boolean stored for an ErrorState, or defaultValue (false unless given) when the key
 * is absent.
 */
package ca.lorsazo.customer.core.network.di.annotations

import ca.lorsazo.customer.network.interceptors.error.ErrorState

import java.util.HashMap

fun HashMap<ErrorState, Boolean>.getOrDefaultBoolean(key: ErrorState, defaultValue: Boolean = false): Boolean = get(key) ?: defaultValue
