/*
 * Models connectivity events as a closed set: Unavailable carries None, while Available, Losing
 * and Lost wrap their Network in Some, and Losing adds timeLeft.
 */
package ca.lorsazo.customer.services.network

import android.net.Network

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

sealed class NetworkChange(val network: Option<Network>) {
    object Unavailable : NetworkChange(None)
    class Available(network: Network) : NetworkChange(network.toOption())
    class Losing(network: Network, val timeLeft: Int) : NetworkChange(network.toOption())
    class Lost(network: Network) : NetworkChange(network.toOption())
}
