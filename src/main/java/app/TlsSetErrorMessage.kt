/*
 * Supplies the log text when assigning the TLS factory fails.
 */
package app

internal val TlsSetErrorMessage = { "Exception setting TLS socket factory on url connection." }
