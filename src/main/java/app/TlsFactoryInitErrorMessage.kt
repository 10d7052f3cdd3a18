/*
 * Supplies the log text when creating the shared TLS factory fails.
 */
package app

internal val TlsFactoryInitErrorMessage = { "Exception initializing static TLS socket factory." }
