/*
 * Prefixes error text, so taggedError("timeout") gives "[SKIP-PAY] Error timeout".
 */
package ca.lorsazo.customer.skippay.concrete.core

fun taggedError(message: String) = "[SKIP-PAY] Error $message"
