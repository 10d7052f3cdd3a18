/*
 * Sealed root of the network failures, so they can be thrown and matched exhaustively.
 */
package ca.lorsazo.customer.network.model

sealed class NetworkError : Throwable()
