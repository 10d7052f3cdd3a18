/*
 * Sealed parent of ConnectionError and HttpError, so a when over it can be checked for
 * exhaustiveness.
 */
package ca.lorsazo.customer.core.network.model

sealed class NetworkError
